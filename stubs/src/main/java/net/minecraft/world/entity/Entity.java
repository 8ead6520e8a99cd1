// Stand-in for Minecraft's Entity, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity;

import java.util.*;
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
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.common.extensions.IForgeEntity;

public abstract class Entity extends CapabilityProvider<Entity> implements IForgeEntity {
    private static int nextId = 1;
    private static final DamageSources DAMAGE_SOURCES = new DamageSources();
    private final EntityType<?> type;
    private Level level;
    private int id = nextId++;
    private UUID uuid = UUID.randomUUID();
    private final RandomSource random = RandomSource.m_216327_();
    private final CompoundTag persistentData = new CompoundTag();
    private final Set<String> tags = new HashSet<>();
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private Pose pose = Pose.STANDING;
    private boolean removed, shiftKeyDown, sprinting;
    protected boolean onGround = true;
    protected float width = 0.6F, height = 1.8F;
    private int remainingFireTicks, ticksFrozen;
    public int f_19797_;
    public boolean f_19812_;
    public boolean f_19864_;

    public Entity(EntityType<?> type, Level level) {
        super(Entity.class);
        this.type = type;
        this.level = level;
        gatherCapabilities();
    }

    public void m_8119_() {
        f_19797_++;
        // Adds motion straight onto the position with no collision, friction or gravity, unlike
        // Minecraft, whose movement goes through move().
        if (m_20184_().f_82479_ != 0 || m_20184_().f_82480_ != 0 || m_20184_().f_82481_ != 0)
            m_6034_(x + deltaMovement.f_82479_, y + deltaMovement.f_82480_, z + deltaMovement.f_82481_);
        if (remainingFireTicks > 0) {
            // Ignores fire immunity, whereas Minecraft counts fire down by 4 a tick for
            // fire-immune entities and deals them no burn damage.
            if (remainingFireTicks % 20 == 0) m_6469_(m_269291_().source("on_fire", null), 1.0F);
            remainingFireTicks--;
        }
    }

    public CompoundTag getPersistentData() { return persistentData; }
    /**
     * Writes only UUID, ForgeData and ForgeCaps; Minecraft also saves position, motion, rotation,
     * fire ticks and more.
     */
    public CompoundTag m_20240_(CompoundTag tag) {
        tag.m_128362_("UUID", uuid);
        tag.m_128365_("ForgeData", persistentData.m_6426_());
        tag.m_128365_("ForgeCaps", serializeCaps());
        return tag;
    }
    public void m_20258_(CompoundTag tag) {
        uuid = tag.m_128342_("UUID");
        persistentData.m_128391_(tag.m_128469_("ForgeData"));
        deserializeCaps(tag.m_128469_("ForgeCaps"));
    }
    /**
     * Always white in this stub, while Minecraft returns the colour of the entity's scoreboard
     * team when it has one.
     */
    public int getTeamColor() { return 0xFFFFFF; }
    public void m_146870_() { removed = true; invalidateCaps(); }
    public boolean m_213877_() { return removed; }
    public int m_146888_() { return ticksFrozen; }
    public void m_146917_(int ticks) { ticksFrozen = ticks; }
    public int m_19879_() { return id; }
    public void m_20234_(int id) { this.id = id; }
    /**
     * Ignores partialTicks and hitFluids and passes no block or fluid mode, unlike Minecraft,
     * which picks the fluid mode from hitFluids.
     */
    public HitResult m_19907_(double distance, float partialTicks, boolean hitFluids) {
        Vec3 from = new Vec3(x, m_20188_(), z);
        Vec3 look = m_20154_();
        Vec3 to = new Vec3(from.f_82479_ + look.f_82479_ * distance, from.f_82480_ + look.f_82480_ * distance, from.f_82481_ + look.f_82481_ * distance);
        return level.m_45547_(new net.minecraft.world.level.ClipContext(from, to, null, null, this));
    }
    public boolean m_20049_(String tag) { return tags.add(tag); }
    public Set<String> m_19880_() { return tags; }
    public Pose m_20089_() { return pose; }
    public boolean m_20096_() { return onGround; }
    public void m_20124_(Pose pose) { this.pose = pose; }
    public UUID m_20148_() { return uuid; }
    public void m_20084_(UUID uuid) { this.uuid = uuid; }
    public Vec3 m_20154_() {
        double f = Math.toRadians(xRot), g = Math.toRadians(-yRot);
        return new Vec3(Math.sin(g) * Math.cos(f), -Math.sin(f), Math.cos(g) * Math.cos(f));
    }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public Vec3 m_20184_() { return deltaMovement; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20188_() { return y + m_20192_(); }
    public float m_20192_() { return height * 0.85F; }
    public double m_20189_() { return z; }
    public AABB m_20191_() { return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }
    public MinecraftServer m_20194_() { return level.m_7654_(); }
    public float m_20205_() { return width; }
    public void m_20254_(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }
    public int m_20094_() { return remainingFireTicks; }
    public boolean m_6060_() { return remainingFireTicks > 0; }
    public void m_20095_() { remainingFireTicks = 0; }
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }
    public void m_20334_(double dx, double dy, double dz) { deltaMovement = new Vec3(dx, dy, dz); }
    public float m_20270_(Entity other) { return (float) Math.sqrt(m_20280_(other)); }
    public double m_20275_(double px, double py, double pz) { return (x - px) * (x - px) + (y - py) * (y - py) + (z - pz) * (z - pz); }
    public double m_20280_(Entity other) { return m_20275_(other.x, other.y, other.z); }
    public RandomSource m_217043_() { return random; }
    public DamageSources m_269291_() { return DAMAGE_SOURCES; }
    public boolean m_5833_() { return false; }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean down) { shiftKeyDown = down; }
    public boolean m_6047_() { return shiftKeyDown; }
    public void m_6074_() { m_146870_(); }
    public boolean m_6084_() { return !removed; }
    public EntityType<?> m_6095_() { return type; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public boolean m_20142_() { return sprinting; }
    public void m_6858_(boolean sprinting) { this.sprinting = sprinting; }
    public Component m_7755_() { return Component.m_237113_(type == null ? getClass().getSimpleName() : type.name); }
    public void m_213846_(Component message) { }
    public Level m_9236_() { return level; }
    public void setLevel(Level level) { this.level = level; }
}
