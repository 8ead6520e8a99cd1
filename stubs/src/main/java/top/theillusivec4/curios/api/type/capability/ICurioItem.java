// Stand-in for Curios' ICurioItem, so the mod builds and runs here; not the real class.
package top.theillusivec4.curios.api.type.capability;

/**
 * This interface is empty here. Curios' ICurioItem declares many default hooks.
 */
public interface ICurioItem {
}
