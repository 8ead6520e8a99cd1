// Stand-in for Forge's IConditionBuilder, so the mod builds and runs here; not the real class.
package net.minecraftforge.common.crafting.conditions;

/**
 * Empty here; Forge's version supplies helpers such as modLoaded.
 */
public interface IConditionBuilder {
}
