// Stand-in for Minecraft's Level, so the mod builds and runs here; not the real class.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
    public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the_nether"));
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    public final boolean f_46443_;
    public final List<SoundEvent> sounds = new ArrayList<>();
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    protected long gameTime;
    protected long dayTime;
    protected float rainLevel;
    protected float thunderLevel;

    protected Level(ResourceKey<Level> dimension, boolean clientSide) { this.dimension = dimension; f_46443_ = clientSide; }
    public ResourceKey<Level> m_46472_() { return dimension; }
    public boolean m_5776_() { return f_46443_; }
    /**
     * Always null in this stub, while Minecraft's server-side Level returns its running server.
     */
    public MinecraftServer m_7654_() { return null; }
    public RegistryAccess m_9598_() { return RegistryAccess.BUILTIN; }
    private boolean hasSky() { return dimension == f_46428_; }
    public int m_141937_() { return hasSky() ? -64 : 0; }
    public int m_151558_() { return hasSky() ? 320 : 256; }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }
    /**
     * Flags are ignored, so no neighbour updates, client sync or block callbacks happen, unlike
     * Minecraft, which acts on them.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old.equals(state)) return false;
        if (state.m_60795_()) blocks.remove(pos); else blocks.put(pos, state);
        BlockEntity be = blockEntities.get(pos);
        if (old.m_60734_() == state.m_60734_() && be != null) {
            be.m_155250_(state);
        } else {
            blockEntities.remove(pos);
            BlockEntity created = state.m_60734_() instanceof EntityBlock block ? block.m_142194_(pos, state) : null;
            if (created != null) m_151523_(created);
        }
        return true;
    }
    /**
     * dropBlock is ignored and nothing drops, unlike Minecraft, which drops the block's loot when
     * it is true.
     */
    public boolean m_46961_(BlockPos pos, boolean dropBlock) { return !m_8055_(pos).m_60795_() && m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); }
    public void m_151523_(BlockEntity blockEntity) {
        blockEntity.m_142339_(this);
        blockEntities.put(blockEntity.m_58899_(), blockEntity);
    }
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}
    public void m_46747_(BlockPos pos) { blockEntities.remove(pos); }
    /**
     * Sky is judged by scanning stored blocks in the same column at or above pos for a full-cube
     * shape, not by Minecraft's heightmap, so any partial block such as a bed never blocks the sky
     * here.
     */
    public boolean m_45527_(BlockPos pos) {
        if (!hasSky()) return false;
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockPos p = e.getKey();
            if (p.m_123341_() == pos.m_123341_() && p.m_123343_() == pos.m_123343_() && p.m_123342_() >= pos.m_123342_() && e.getValue().m_60808_(this, p) == Shapes.m_83144_()) return false;
        }
        return true;
    }
    /**
     * Samples points about 0.01 blocks apart and tests each against the bounding box of the
     * block's shape, unlike Minecraft's exact ray test, so the face comes from the previous cell
     * and thin or hollow shapes can be misjudged.
     */
    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.m_45702_(), to = context.m_45693_(), step = to.m_82546_(from);
        int steps = Math.max(1, (int) Math.ceil(step.m_82553_() / 0.01));
        BlockPos cell = null, previous = null;
        for (int i = 0; i <= steps; i++) {
            Vec3 at = from.m_82549_(step.m_82490_((double) i / steps));
            BlockPos pos = BlockPos.m_274561_(at.f_82479_, at.f_82480_, at.f_82481_);
            if (!pos.equals(cell)) { previous = cell; cell = pos; }
            VoxelShape shape = m_8055_(pos).m_60808_(this, pos);
            if (!shape.m_83281_() && shape.m_83215_().m_82386_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()).m_82390_(at)) {
                return new BlockHitResult(at, face(previous, pos), pos, previous == null);
            }
        }
        return BlockHitResult.m_82426_(to, Direction.UP, BlockPos.m_274561_(to.f_82479_, to.f_82480_, to.f_82481_));
    }
    private static Direction face(BlockPos from, BlockPos hit) {
        if (from == null) return Direction.UP;
        int dx = from.m_123341_() - hit.m_123341_(), dy = from.m_123342_() - hit.m_123342_(), dz = from.m_123343_() - hit.m_123343_();
        return dy != 0 ? (dy > 0 ? Direction.UP : Direction.DOWN) : dx != 0 ? (dx > 0 ? Direction.EAST : Direction.WEST) : (dz > 0 ? Direction.SOUTH : Direction.NORTH);
    }

    public long m_46467_() { return gameTime; }
    public long m_46468_() { return dayTime; }
    public boolean m_46461_() {
        if (!hasSky()) return false;
        double d = ((dayTime % 24000L) / 24000.0 - 0.25) % 1.0;
        if (d < 0) d += 1;
        double angle = (d * 2.0 + (0.5 - Math.cos(d * Math.PI) / 2.0)) / 3.0;
        double light = Math.min(1, Math.max(0, 1.0 - (Math.cos(angle * Math.PI * 2) * 2.0 + 0.5)));
        light = 1.0 - light;
        light *= 1.0 - rainLevel * 5.0 / 16.0;
        light *= 1.0 - thunderLevel * rainLevel * 5.0 / 16.0;
        return (int) ((1.0 - light) * 11.0) < 4;
    }
    public boolean m_46471_() { return hasSky() && rainLevel > 0.2F; }
    public boolean m_46470_() { return hasSky() && thunderLevel * rainLevel > 0.9F; }

    /**
     * Plays nothing and only appends to sounds, a list Minecraft's Level does not have.
     */
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(except, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }
    /**
     * Entity events are dropped here, unlike Minecraft, which delivers them.
     */
    public void m_7605_(Entity entity, byte event) {}

    public boolean m_7967_(Entity entity) {
        if (entities.contains(entity) || m_6815_(entity.m_19879_()) != null) return false;
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) return false;
        entities.add(entity);
        return true;
    }
    public void removeEntity(Entity entity) { entities.remove(entity); }
    protected List<Entity> entities() { return entities; }
    public Entity m_6815_(int id) {
        for (Entity e : entities) if (e.m_19879_() == id) return e;
        return null;
    }
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities) {
            if (type.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box) && filter.test(type.cast(e))) found.add(type.cast(e));
        }
        return found;
    }
    public List<? extends Player> m_6907_() {
        List<Player> players = new ArrayList<>();
        for (Entity e : entities) if (e instanceof Player p && !e.m_213877_()) players.add(p);
        return players;
    }
}
