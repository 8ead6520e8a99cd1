/*
 * Applies a per-tick burn to vampire players and to vampire MCA villagers. Each tick handler
 * filters by species and its own exemptions, then asks hasDaylightRing, and only then calls
 * shouldBurn with the entity's own level. hasDaylightRing tries cheap hand checks first, then
 * Curios slots for players, then several inventory lookups for non-players, and stops at the first
 * one that finds the ring.
 */
package it.quanetec.maleficium.event.species.vampire;

import it.quanetec.maleficium.RegistryHandler;
import it.quanetec.maleficium.item.ModItems;
import it.quanetec.maleficium.subroutine.SpeciesCheck;

import java.lang.reflect.Method;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.world.Container;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import top.theillusivec4.curios.api.CuriosApi;

@Mod.EventBusSubscriber(modid = "maleficium")
public class VampireBurnEvent {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        if (player == null) return;

        if (!SpeciesCheck.isOnlyVampire(player)) return;

        if (player.m_7500_() || player.m_5833_()) return;

        if (hasDaylightRing(player)) return;

        // The burn call passes 1 and is repeated each tick for as long as every condition keeps
        // holding.
        if (shouldBurn(player.m_9236_(), player)) player.m_20254_(1);
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.m_9236_().f_46443_) return;

        // Only MCA villagers pass here; other non-player entities never burn through this handler.
        if (!SpeciesCheck.isMCAVillager(entity)) return;

        if (!SpeciesCheck.isOnlyVampire(entity)) return;

        if (hasDaylightRing(entity)) return;

        if (shouldBurn(entity.m_9236_(), entity)) entity.m_20254_(1);
    }

    public static boolean hasDaylightRing(LivingEntity entity) {
        ItemStack mainHandItem = entity.m_21205_();
        ItemStack offHandItem = entity.m_21206_();

        // if they have it in their main/off hand, they get a pass
        if (mainHandItem.m_150930_(ModItems.DAYLIGHT_RING.get()) || offHandItem.m_150930_(ModItems.DAYLIGHT_RING.get())) return true;

        // if they have a daylight ring in their Curios slots, they'll be ignored
        if (entity instanceof Player player) {
            // Returning false here matches falling through for a player, since every later check
            // either excludes players or needs a Villager.
            if (!RegistryHandler.isCuriosLoaded) return false;

            boolean hasRing = CuriosApi.getCuriosHelper().findEquippedCurio(ModItems.DAYLIGHT_RING.get(), player)
                    .isPresent();
            if (hasRing) return true;
        }

        // check for entities exposing an item handler capability
        if (!(entity instanceof Player)) {
            // An AtomicBoolean acts as a mutable holder the lambda can write to; the break leaves
            // only the slot loop, and the flag is read once the capability callback returns.
            AtomicBoolean hasRing = new AtomicBoolean(false);
            entity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(itemHandler -> {
                for (int i = 0; i < itemHandler.getSlots(); i++) {
                    if (itemHandler.getStackInSlot(i).m_150930_(ModItems.DAYLIGHT_RING.get())) {
                        hasRing.set(true);
                        break;
                    }
                }
            });

            if (hasRing.get()) return true;
        }

        // checks for basic villagers
        if (entity instanceof Villager villager) {
            // The inventory is queried with a one-element set holding only the ring item.
            boolean hasRing = villager.m_35311_().m_18949_(Set.of(ModItems.DAYLIGHT_RING.get()));
            if (hasRing) return true;
        }

        // check for non-player entities exposing a getInventory method
        if (!(entity instanceof Player)) {
            // they must have the daylight ring in their inventory
            try {
                // Reflection covers entity classes that expose a public getInventory method
                // without a shared type; a missing method or a failed call is swallowed and falls
                // through to false.
                Method getInventoryMethod = entity.getClass().getMethod("getInventory");
                Object inventory = getInventoryMethod.invoke(entity);

                // A result that is not a Container is ignored.
                if (inventory instanceof Container container) {
                    boolean hasRing = container.m_18949_(Set.of(ModItems.DAYLIGHT_RING.get()));
                    if (hasRing) return true;
                }
            }
            catch (Exception ignored) {
            }
        }

        return false;
    }

    private static boolean shouldBurn(Level level, LivingEntity entity) {
        // check if entity is in the Overworld
        if (!level.m_46472_().equals(Level.f_46428_)) return false;

        // vampires only burn during the daytime
        long timeOfDay = level.m_46468_() % 24000L;
        // The window wraps past the end of the 24000-tick cycle: a time of 47000 gives 23000,
        // which is outside it, while 24100 gives 100, which counts as daytime.
        boolean daytime = (timeOfDay >= 23460 || timeOfDay <= 12542);
        if (!daytime) return false;

        // Checks if the sky is clear
        if (level.m_46470_() || level.m_46471_()) return false;

        // check if the vampire is under open sky
        return level.m_45527_(entity.m_20183_());
    }
}
