// Stand-in for MCA's EntitiesMCA, so the mod builds and runs here; not the real class.
package forge.net.mca.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.ForgeRegistries;

public interface EntitiesMCA {
    EntityType<VillagerEntityMCA> MALE_VILLAGER = register("male_villager");
    EntityType<VillagerEntityMCA> FEMALE_VILLAGER = register("female_villager");

    private static EntityType<VillagerEntityMCA> register(String name) {
        EntityType<VillagerEntityMCA> type = new EntityType<>("Villager", VillagerEntityMCA::new, MobCategory.CREATURE);
        ForgeRegistries.ENTITY_TYPES.register("mca:" + name, type);
        return type;
    }
}
