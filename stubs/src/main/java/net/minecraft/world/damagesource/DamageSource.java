// Stand-in for Minecraft's DamageSource, so the mod builds and runs here; not the real class.
package net.minecraft.world.damagesource;

import java.util.Set;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private static final Set<String> FIRE = Set.of("in_fire", "on_fire", "lava", "hot_floor", "fireball", "unattributed_fireball");
    private final Holder<DamageType> type;
    private final Entity causingEntity, directEntity;

    public DamageSource(Holder<DamageType> type, Entity directEntity, Entity causingEntity) {
        this.type = type; this.directEntity = directEntity; this.causingEntity = causingEntity;
    }
    public DamageSource(Holder<DamageType> type, Entity entity) { this(type, entity, entity); }
    public DamageSource(Holder<DamageType> type) { this(type, null, null); }

    public Holder<DamageType> m_269150_() { return type; }
    public Entity m_7639_() { return causingEntity; }
    public Entity m_7640_() { return directEntity; }
    public boolean m_276093_(ResourceKey<DamageType> key) { return type.m_203543_().map(k -> k.m_135782_().equals(key.m_135782_())).orElse(false); }
    /**
     * Knows only the is_fire tag, checked against a fixed list of type paths, so any other tag
     * gives false here; Minecraft checks the registry's tag contents.
     */
    public boolean m_269533_(TagKey<DamageType> tag) {
        String path = type.m_203543_().map(k -> k.m_135782_().m_135815_()).orElse("");
        return tag.f_203868_().m_135815_().equals("is_fire") && FIRE.contains(path);
    }
    public String m_19385_() { return type.m_203543_().map(k -> k.m_135782_().m_135815_()).orElse("generic"); }
}
