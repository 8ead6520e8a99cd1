// Stand-in for Level, so the mod builds and runs here; not the real class.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level implements LevelAccessor {
    public static ResourceKey<Level> f_46428_;
    public RandomSource f_46441_;
    public boolean f_46443_;
    public int m_141937_() { return 0; }
    public void m_151523_(BlockEntity a0) {  }
    public int m_151558_() { return 0; }
    public boolean m_45527_(BlockPos a0) { return false; }
    public boolean m_46461_() { return false; }
    public long m_46467_() { return 0; }
    public long m_46468_() { return 0; }
    public boolean m_46470_() { return false; }
    public boolean m_46471_() { return false; }
    public ResourceKey<Level> m_46472_() { return null; }
    public boolean m_46597_(BlockPos a0, BlockState a1) { return false; }
    public boolean m_5776_() { return false; }
    public void m_6263_(Player a0, double a1, double a2, double a3, SoundEvent a4, SoundSource a5, float a6, float a7) {  }
    public void m_7260_(BlockPos a0, BlockState a1, BlockState a2, int a3) {  }
    public void m_7605_(Entity a0, byte a1) {  }
    public BlockEntity m_7702_(BlockPos a0) { return null; }
    public BlockState m_8055_(BlockPos a0) { return null; }
}
