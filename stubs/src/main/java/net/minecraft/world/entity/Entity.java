// Stand-in for Entity, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.extensions.IForgeEntity;
import net.minecraftforge.common.util.LazyOptional;

public abstract class Entity implements ICapabilityProvider, IForgeEntity {
    public int f_19797_;
    public boolean f_19812_;
    public boolean f_19864_;
    public <T> LazyOptional<T> getCapability(Capability<T> a0) { return null; }
    public CompoundTag getPersistentData() { return null; }
    public int getTeamColor() { return 0; }
    public void m_146870_() {  }
    public int m_146888_() { return 0; }
    public void m_146917_(int a0) {  }
    public int m_19879_() { return 0; }
    public HitResult m_19907_(double a0, float a1, boolean a2) { return null; }
    public boolean m_20049_(String a0) { return false; }
    public Pose m_20089_() { return null; }
    public boolean m_20096_() { return false; }
    public void m_20124_(Pose a0) {  }
    public UUID m_20148_() { return null; }
    public Vec3 m_20154_() { return null; }
    public Vec3 m_20182_() { return null; }
    public BlockPos m_20183_() { return null; }
    public Vec3 m_20184_() { return null; }
    public double m_20185_() { return 0; }
    public double m_20186_() { return 0; }
    public double m_20188_() { return 0; }
    public double m_20189_() { return 0; }
    public AABB m_20191_() { return null; }
    public MinecraftServer m_20194_() { return null; }
    public float m_20205_() { return 0; }
    public void m_20254_(int a0) {  }
    public void m_20256_(Vec3 a0) {  }
    public float m_20270_(Entity a0) { return 0; }
    public double m_20275_(double a0, double a1, double a2) { return 0; }
    public double m_20280_(Entity a0) { return 0; }
    public void m_20334_(double a0, double a1, double a2) {  }
    public RandomSource m_217043_() { return null; }
    public DamageSources m_269291_() { return null; }
    public boolean m_5833_() { return false; }
    public void m_6034_(double a0, double a1, double a2) {  }
    public boolean m_6047_() { return false; }
    public void m_6074_() {  }
    public boolean m_6084_() { return false; }
    public EntityType<?> m_6095_() { return null; }
    public boolean m_6469_(DamageSource a0, float a1) { return false; }
    public void m_6858_(boolean a0) {  }
    public Component m_7755_() { return null; }
    public Level m_9236_() { return null; }
}
