// Stand-in for PacketDistributor, so the mod builds and runs here; not the real class.
package net.minecraftforge.network;

import java.util.*;
import java.util.function.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class PacketDistributor<T> {
    public static PacketDistributor<ServerPlayer> PLAYER;
    public static PacketDistributor<Entity> TRACKING_ENTITY;
    public PacketDistributor.PacketTarget with(Supplier<T> a0) { return null; }
    public static class PacketTarget {
    }
}
