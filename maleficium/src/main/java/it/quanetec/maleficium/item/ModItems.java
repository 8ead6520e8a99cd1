/*
 * Declares the mod's items on one deferred register in the maleficium namespace. register hands
 * that register to the mod event bus, and Forge builds each item from its supplier when the item
 * registry fires. The constants are RegistryObject handles that resolve only after that point.
 * Most entries are plain items. The daylight ring chooses its class when this class loads, based
 * on which companion mods are present.
 */
package it.quanetec.maleficium.item;

import it.quanetec.maleficium.RegistryHandler;
import it.quanetec.maleficium.compat.mca.DaylightRingCuriosMCAItem;
import it.quanetec.maleficium.compat.mca.DaylightRingMCAItem;
import it.quanetec.maleficium.item.custom.AncientScrollItem;
import it.quanetec.maleficium.item.custom.BloodBottleItem;
import it.quanetec.maleficium.item.custom.DaylightRingItem;
import it.quanetec.maleficium.item.custom.IronDaggerItem;
import it.quanetec.maleficium.sound.ModSounds;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * Every constant below registers into this. It must be attached to the event bus through
     * register before the registries fire.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "maleficium");

    public static final RegistryObject<Item> BLOOD_BOTTLE = ITEMS.register("blood_bottle", BloodBottleItem::new);
    public static final RegistryObject<Item> ANCIENT_SCROLL = ITEMS.register("ancient_scroll", AncientScrollItem::new);
    public static final RegistryObject<Item> IRON_DAGGER = ITEMS.register("iron_dagger", IronDaggerItem::new);

    // The MCA variants are only named in the branch that runs, so their MCA and Curios types are
    // never loaded without those mods.
    public static final RegistryObject<Item> DAYLIGHT_RING = ITEMS.register("daylight_ring",
            !ModList.get().isLoaded("mca") ? DaylightRingItem::new
                    : RegistryHandler.isCuriosLoaded ? DaylightRingCuriosMCAItem::new : DaylightRingMCAItem::new);

    /**
     * Crafting materials with default properties and no behaviour of their own, like the three
     * entries after this one.
     */
    public static final RegistryObject<Item> CRUSHED_SUNFLOWER = ITEMS.register("crushed_sunflower",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> MORTAR_AND_PESTLE = ITEMS.register("mortar_and_pestle",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> MORA_MISERIUM = ITEMS.register("mora_miserium",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> WHITE_OAK_STAKE = ITEMS.register("white_oak_stake",
            () -> new Item(new Item.Properties()));

    // Comparator output 15; length in ticks.
    public static final RegistryObject<Item> A_THOUSAND_YEARS_DISC = ITEMS.register("a_thousand_years_disc",
            () -> new RecordItem(15, ModSounds.A_THOUSAND_YEARS,
                    new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE), 5700));

    /**
     * Call once with the mod event bus during mod construction, so the entries are in place when
     * the item registry event arrives.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
