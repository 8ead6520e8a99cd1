/*
 * Attaches a PlayerVariables capability to every player, saved and loaded as NBT through Provider.
 * When a player is cloned, the new player gets the old player's values plus two species keys from
 * persistent data. On login, respawn and dimension change, the whole set is sent to the owning
 * client as a PlayerVariablesSyncS2CPacket. Code that changes a field must call
 * syncPlayerVariables itself for the client to see the change.
 */
package it.quanetec.maleficium.network;

import it.quanetec.maleficium.network.packet.PlayerVariablesSyncS2CPacket;
import it.quanetec.maleficium.subroutine.VariableManager;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Per-player variables: saved with the player, copied on clone and sent to that player's client
 * whenever they change.
 */
@Mod.EventBusSubscriber(modid = "maleficium")
public class ModVariables {
    public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY =
            CapabilityManager.get(new CapabilityToken<>() {});

    /**
     * Listens on the mod bus, where RegisterCapabilitiesEvent is posted; the rest of this class
     * listens on the game bus.
     */
    @Mod.EventBusSubscriber(modid = "maleficium", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class Registration {
        @SubscribeEvent
        public static void register(RegisterCapabilitiesEvent event) {
            event.register(PlayerVariables.class);
        }
    }

    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // Each player entity gets its own Provider under the key maleficium:player_variables.
        if (event.getObject() instanceof Player) {
            event.addCapability(new ResourceLocation("maleficium", "player_variables"), new Provider());
        }
    }

    @SubscribeEvent
    public static void onPlayerCloned(PlayerEvent.Clone event) {
        Player original = event.getOriginal();
        Player player = event.getEntity();
        // The old player's capabilities are already invalidated on death, so they are revived to be read.
        original.reviveCaps();
        // Copies every field through a writeNBT/readNBT round trip. If either player lacks the
        // capability, ifPresent skips the copy.
        original.getCapability(PLAYER_VARIABLES_CAPABILITY).ifPresent(oldVars ->
                player.getCapability(PLAYER_VARIABLES_CAPABILITY).ifPresent(newVars ->
                        newVars.readNBT(oldVars.writeNBT())));
        // Invalidated again after the read, so the old player's capabilities are not left live.
        original.invalidateCaps();
        // Forge does not carry persistent data over to the new player, so the species is copied here.
        for (String key : new String[]{VariableManager.SPECIES_KEY, VariableManager.ORIGINAL_VAMPIRE_KEY}) {
            // Only keys the old player has are copied; an absent key stays absent on the new
            // player.
            if (original.getPersistentData().m_128441_(key)) {
                player.getPersistentData().m_128359_(key, original.getPersistentData().m_128461_(key));
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        sync(event.getEntity());
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        sync(event.getEntity());
    }

    @SubscribeEvent
    public static void onPlayerChangeDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        sync(event.getEntity());
    }

    // The client player is a new entity after login, respawn and dimension change, so it gets the values again.
    private static void sync(Player player) {
        // Does nothing on the client, since syncPlayerVariables sends only for a ServerPlayer.
        player.getCapability(PLAYER_VARIABLES_CAPABILITY).ifPresent(vars -> vars.syncPlayerVariables(player));
    }

    /**
     * Plain mutable fields with no bounds checks. karma starts at 100; the other fields start at
     * zero or false.
     */
    public static class PlayerVariables {
        public boolean hasMagic = false;
        public int magicalEnergy = 0;
        public int maleficiumXp = 0;
        public int karma = 100;
        public int darkMagic = 0;

        public void syncPlayerVariables(Entity entity) {
            if (entity instanceof ServerPlayer player) {
                // Sends a full snapshot rather than only the changes, so the client overwrites
                // every field at once.
                ModMessages.sendToClient(new PlayerVariablesSyncS2CPacket(writeNBT()), player);
            }
        }

        /**
         * These key names must match readNBT. They are both the saved format and the format sent
         * to the client.
         */
        public CompoundTag writeNBT() {
            CompoundTag tag = new CompoundTag();
            tag.m_128379_("hasMagic", hasMagic);
            tag.m_128405_("magicalEnergy", magicalEnergy);
            tag.m_128405_("maleficiumXp", maleficiumXp);
            tag.m_128405_("karma", karma);
            tag.m_128405_("darkMagic", darkMagic);
            return tag;
        }

        public void readNBT(CompoundTag tag) {
            hasMagic = tag.m_128471_("hasMagic");
            magicalEnergy = tag.m_128451_("magicalEnergy");
            maleficiumXp = tag.m_128451_("maleficiumXp");
            karma = tag.m_128451_("karma");
            darkMagic = tag.m_128451_("darkMagic");
        }
    }

    private static class Provider implements ICapabilitySerializable<CompoundTag> {
        private final PlayerVariables vars = new PlayerVariables();
        /**
         * One PlayerVariables per provider, handed out through a LazyOptional that nothing here
         * invalidates.
         */
        private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> vars);

        @Override
        public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
            // Any other capability gets an empty optional; the side argument is ignored.
            return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
        }

        @Override
        public CompoundTag serializeNBT() {
            // Forge calls this and deserializeNBT when the player is saved and loaded. They share
            // the format used by the sync packet.
            return vars.writeNBT();
        }

        @Override
        public void deserializeNBT(CompoundTag tag) {
            vars.readNBT(tag);
        }
    }
}
