// Stand-in for Minecraft's DamageSources, so the mod builds and runs here; not the real class.
package net.minecraft.world.damagesource;

import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource source(String type, Entity attacker) {
        ResourceKey<DamageType> key = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("minecraft", type));
        Holder<DamageType> holder = new Holder<>() {
            public Optional<ResourceKey<DamageType>> m_203543_() { return Optional.of(key); }
            public DamageType m_203334_() { return new DamageType(type); }
        };
        return new DamageSource(holder, attacker);
    }

    /**
     * Gives player_attack when the attacker is a Player, whereas Minecraft's mobAttack always uses
     * mob_attack.
     */
    public DamageSource m_269333_(LivingEntity mob) { return source(mob instanceof Player ? "player_attack" : "mob_attack", mob); }
    public DamageSource m_269425_() { return source("magic", null); }
}
