/*
 * Defines a sword-based dagger that fills a glass bottle with blood. When a player sneaks with the
 * bottle in the off hand, hitting a target that can have blood turns one bottle into a blood
 * bottle tagged with that target. A target can have blood if it is a player or if
 * BloodRules.canHaveBlood accepts it. Using the dagger does the same with the player's own blood
 * and costs 2 damage. Both paths act only on the server, share hasGlassBottleInOffHand, and use up
 * one bottle before placing the new one.
 */
package it.quanetec.maleficium.item.custom;

import it.quanetec.maleficium.capability.blood.BloodRules;
import it.quanetec.maleficium.item.ModItems;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;

public class IronDaggerItem extends SwordItem {
    public IronDaggerItem() {
        super(Tiers.STONE, 3, -2.4f, new Item.Properties()
                .m_41487_(1)
                .m_41503_(250));
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (attacker instanceof Player player) {
            // On the client the hit goes straight to the superclass, so the bottle is swapped only
            // once, on the server.
            if (player.m_9236_().m_5776_()) {
                return super.m_7579_(stack, target, attacker);
            }

            if (player.m_6047_() && hasGlassBottleInOffHand(player)) {
                if (target instanceof Player || BloodRules.canHaveBlood(target)) {
                    ItemStack offHandItem = player.m_21206_();
                    if (offHandItem.m_41720_() == Items.f_42590_) {
                        ItemStack bloodBottle = new ItemStack(ModItems.BLOOD_BOTTLE.get());
                        BloodBottleItem.setBloodEntity(bloodBottle, target);

                        offHandItem.m_41774_(1);
                        // If the off hand held a single bottle, shrinking by one empties it and
                        // the blood bottle takes that slot. Otherwise the blood bottle goes to the
                        // inventory, and it is dropped at the player when that add fails.
                        if (offHandItem.m_41619_()) {
                            player.m_21008_(InteractionHand.OFF_HAND, bloodBottle);
                        } else if (!player.m_150109_().m_36054_(bloodBottle)) {
                            player.m_36176_(bloodBottle, false);
                        }
                    }
                }
            }
        }
        // Every path returns the superclass result, so bottling never changes the outcome of the
        // hit.
        return super.m_7579_(stack, target, attacker);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack dagger = player.m_21120_(hand);

        // Bottling and self-damage happen only once, on the server; the client claims a sneak-use
        // with a glass bottle in the off hand, so the bottle is not also used.
        if (level.m_5776_()) {
            return player.m_6047_() && hasGlassBottleInOffHand(player)
                    ? InteractionResultHolder.m_19092_(dagger, true) : InteractionResultHolder.m_19098_(dagger);
        }

        // This is the same sneak-and-bottle condition the client branch claims on.
        if (player.m_6047_() && hasGlassBottleInOffHand(player)) {
            ItemStack offHandItem = player.m_21206_();

            if (offHandItem.m_41720_() == Items.f_42590_ && offHandItem.m_41613_() > 0) {
                ItemStack bloodBottle = new ItemStack(ModItems.BLOOD_BOTTLE.get());
                BloodBottleItem.setBloodEntity(bloodBottle, player);

                offHandItem.m_41774_(1);

                // Unlike the hit path, this never refills the off-hand slot, even when the last
                // bottle was used; the blood bottle goes to the inventory or is dropped.
                if (!player.m_150109_().m_36054_(bloodBottle)) {
                    player.m_36176_(bloodBottle, false);
                }

                // Self-bottling costs 2 damage unless the player's abilities flag f_35937_ is set,
                // and the bottle is made either way.
                if (!player.m_150110_().f_35937_) {
                    player.m_6469_(player.m_269291_().m_269425_(), 2.0f);
                }

                return InteractionResultHolder.m_19092_(dagger, false);
            }
        }

        return InteractionResultHolder.m_19098_(dagger);
    }

    private boolean hasGlassBottleInOffHand(Player player) {
        ItemStack offHandItem = player.m_21206_();
        return offHandItem.m_41720_() == Items.f_42590_;
    }
}
