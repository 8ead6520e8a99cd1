/*
 * A bed block, always black, that only opens its sleeping behaviour to vampires. A player must
 * pass three gates in a fixed order: vampire species, not incapacitated by desiccation, and
 * daytime. The first failed gate shows its own message and ends the interaction. Only a player who
 * passes all three reaches the inherited BedBlock handling.
 */
package it.quanetec.maleficium.block.custom;

import it.quanetec.maleficium.subroutine.DesiccationHelper;
import it.quanetec.maleficium.subroutine.SpeciesCheck;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class CoffinBlock extends BedBlock {

    public CoffinBlock(BlockBehaviour.Properties pProperties) {
        // The dye colour is fixed here, so callers only supply block properties.
        super(DyeColor.BLACK, pProperties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // When the f_46443_ flag is set, the method returns CONSUME before any gate runs, so no
        // refusal message is produced in that case.
        if (level.f_46443_) return InteractionResult.CONSUME;

        // Gate: only vampires can use the coffin
        if (!SpeciesCheck.isAnyVampire(player)) {
            player.m_5661_(Component.m_237113_("§4Only vampires can rest in a coffin."), true);
            // A refusal returns SUCCESS, so the interaction counts as handled and the bed
            // behaviour in super is never reached.
            return InteractionResult.SUCCESS;
        }

        // This runs after the species gate, so a non-vampire always gets the species message, even
        // if incapacitated.
        if (DesiccationHelper.isIncapacitated(player)) {
            player.m_5661_(Component.m_237113_("§4You are too weak to enter the coffin."), true);
            return InteractionResult.SUCCESS;
        }

        // Gate: only during the day (sun up)
        if (!level.m_46461_()) {
            player.m_5661_(Component.m_237113_("§4You can only rest in a coffin during the day."), true);
            return InteractionResult.SUCCESS;
        }

        // Delegate to standard bed behavior
        return super.m_6227_(state, level, pos, player, hand, hit);
    }
}
