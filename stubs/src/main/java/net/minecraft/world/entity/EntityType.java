// Stand-in for Minecraft's EntityType, so the mod builds and runs here; not the real class.
package net.minecraft.world.entity;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.entity.projectile.Snowball;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Unlike Minecraft, tag checks always answer false, and creating an entity calls the stored
 * factory directly, so the player type, whose factory is null, throws instead of giving null.
 */
public class EntityType<T extends Entity> {
    public static final EntityType<Cow> f_20557_ = register("cow", "Cow", Cow::new, MobCategory.CREATURE);
    public static final EntityType<ItemEntity> f_20461_ = register("item", "Item", ItemEntity::new, MobCategory.MISC);
    public static final EntityType<SmallFireball> f_20527_ = register("small_fireball", "Small Fireball", SmallFireball::new, MobCategory.MISC);
    public static final EntityType<Snowball> f_20477_ = register("snowball", "Snowball", Snowball::new, MobCategory.MISC);
    public static final EntityType<Villager> f_20492_ = register("villager", "Villager", Villager::new, MobCategory.MISC);
    public static final EntityType<Wolf> f_20499_ = register("wolf", "Wolf", Wolf::new, MobCategory.CREATURE);
    public static final EntityType<Zombie> f_20501_ = register("zombie", "Zombie", Zombie::new, MobCategory.MONSTER);
    public static final EntityType<Player> f_20532_ = register("player", "Player", null, MobCategory.MISC);
    final String name;
    private final EntityType.EntityFactory<T> factory;
    private final MobCategory category;

    public EntityType(String name, EntityType.EntityFactory<T> factory, MobCategory category) {
        this.name = name; this.factory = factory; this.category = category;
    }

    private static <T extends Entity> EntityType<T> register(String id, String name, EntityType.EntityFactory<T> factory, MobCategory category) {
        EntityType<T> type = new EntityType<>(name, factory, category);
        ForgeRegistries.ENTITY_TYPES.register(id, type);
        return type;
    }

    public T m_20615_(Level level) { return factory.m_20721_(this, level); }
    public boolean m_204039_(TagKey<EntityType<?>> tag) { return false; }
    public MobCategory m_20674_() { return category; }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }
}
