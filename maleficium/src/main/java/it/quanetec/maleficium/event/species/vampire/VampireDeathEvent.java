package it.quanetec.maleficium.event.species.vampire;

import it.quanetec.maleficium.data.OriginalVampireData;
import it.quanetec.maleficium.effect.ModEffects;
import it.quanetec.maleficium.item.ModItems;
import it.quanetec.maleficium.subroutine.DesiccationHelper;
import it.quanetec.maleficium.subroutine.SpeciesCheck;
import it.quanetec.maleficium.subroutine.VariableManager;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "maleficium")
public class VampireDeathEvent {
    /**
     * Damage that would kill a vampire without meeting the death conditions leaves it at 1 HP and
     * starts the desiccation process; each hit while desiccating shortens it. A killed vampire
     * (kill(), /kill, Give Up) dies.
     */
    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent event) {
        LivingEntity entity = event.getEntity();
        // Hits that meet the death conditions, and the one damage type tested here, pass through
        // unchanged, so they can kill.
        if (entity.m_9236_().f_46443_ || !SpeciesCheck.isAnyVampire(entity) || meetsVampireDeathConditions(event)
                || event.getSource().m_276093_(DamageTypes.f_286979_)) {
            return;
        }
        // Shortening is checked before the lethal test, so the hit that starts desiccation does
        // not also shorten it.
        if (DesiccationHelper.isDesiccating(entity)) {
            DesiccationHelper.shortenDesiccationProcess(entity, DesiccationHelper.DESICCATION_SHORTEN_PER_HIT);
        }
        // Damage equal to current health counts as lethal. Example: 6 damage at 6 HP becomes 0, so
        // health stays at 6.
        if (event.getAmount() >= entity.m_21223_()) {
            event.setAmount(0.0F);
            DesiccationHelper.startDesiccationProcess(entity, DesiccationHelper.DEFAULT_DESICCATION_DURATION);
        }
    }

    /**
     * A player who dies in the original vampire transition becomes an original vampire; one who
     * dies with vampire blood in the system becomes a vampire. Both live on at full health.
     */
    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // Only a non-vampire player can be turned; existing vampires are left to this death.
        if (!(event.getEntity() instanceof ServerPlayer player) || SpeciesCheck.isAnyVampire(player)) return;
        MobEffect transition = ModEffects.ORIGINAL_VAMPIRE_TRANSITION_EFFECT.get();
        MobEffect blood = ModEffects.VAMPIRE_BLOOD_EFFECT.get();
        // Transition is checked first, so a player with both effects becomes an original vampire.
        if (player.m_21023_(transition)) {
            VariableManager.setSpecies("original_vampire", player);
            OriginalVampireData.get(player.m_20194_().m_129783_()).addOriginalVampire(player.m_20148_().toString());
        } else if (player.m_21023_(blood)) {
            VariableManager.setSpecies("vampire", player);
        } else {
            return;
        }
        // Canceling keeps the player alive. Both effects are removed so a later death cannot turn
        // the player again.
        event.setCanceled(true);
        player.m_21195_(transition);
        player.m_21195_(blood);
        player.m_21153_(player.m_21233_());
    }

    /**
     * True when the damage can kill a vampire: dealt by an attacker holding the white oak stake,
     * or fire damage to a vampire that is not an original.
     */
    public static boolean meetsVampireDeathConditions(LivingDamageEvent event) {
        DamageSource source = event.getSource();
        if (source.m_7639_() instanceof LivingEntity attacker
                && attacker.m_21205_().m_150930_(ModItems.WHITE_OAK_STAKE.get())) {
            return true;
        }
        // The stake test ignores species and so applies to originals too; fire spares originals.
        return source.m_269533_(DamageTypeTags.f_268745_) && !SpeciesCheck.isOriginalVampire(event.getEntity());
    }
}
