/*
 * Mod entry point: the constructor runs once when the mod loads. It attaches each deferred
 * register to the mod event bus so that blocks, items, block entities, effects, sounds and the
 * loot modifier codec get registered. It then registers the common config spec, calls
 * ModMessages.register(), and runs MCA and Tough As Nails compat setup only when those mods are
 * present. Last, it subscribes this instance to the Forge event bus so that onRegisterCommands
 * adds the command tree.
 */
package it.quanetec.maleficium;

import com.mojang.serialization.Codec;

import it.quanetec.maleficium.block.ModBlocks;
import it.quanetec.maleficium.block.entity.ModBlockEntities;
import it.quanetec.maleficium.command.MaleficiumCommand;
import it.quanetec.maleficium.compat.mca.MCACompat;
import it.quanetec.maleficium.compat.tan.TaNCompat;
import it.quanetec.maleficium.config.MaleficiumCommonConfigs;
import it.quanetec.maleficium.effect.ModEffects;
import it.quanetec.maleficium.item.ModItems;
import it.quanetec.maleficium.loot.AddItemModifier;
import it.quanetec.maleficium.network.ModMessages;
import it.quanetec.maleficium.sound.ModSounds;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

@Mod("maleficium")
public class RegistryHandler {
    /**
     * Evaluated once when the class is initialised; true only if a mod with id "curios" is loaded
     * at that moment.
     */
    public static boolean isCuriosLoaded = ModList.get().isLoaded("curios");

    public RegistryHandler() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.register(bus);
        ModItems.register(bus);
        ModBlockEntities.register(bus);
        ModEffects.register(bus);
        ModSounds.register(bus);

        // A register local to this constructor whose single entry "add_item" supplies
        // AddItemModifier.CODEC lazily; entries must be added before the register is attached to
        // the bus, as the next two lines do.
        DeferredRegister<Codec<? extends IGlobalLootModifier>> lootModifiers =
                DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "maleficium");
        lootModifiers.register("add_item", () -> AddItemModifier.CODEC);
        lootModifiers.register(bus);

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, MaleficiumCommonConfigs.SPEC);
        ModMessages.register();

        // MCACompat and TaNCompat are only initialised when their mod is present, so neither runs
        // in a game without it.
        if (ModList.get().isLoaded("mca")) MCACompat.init();
        if (ModList.get().isLoaded("toughasnails")) TaNCompat.init();

        // Registering the instance, not the class, is what lets the non-static onRegisterCommands
        // receive RegisterCommandsEvent from the Forge bus rather than the mod bus.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        // Adds the mod's command tree to the dispatcher each time commands are registered.
        MaleficiumCommand.register(event.getDispatcher());
    }
}
