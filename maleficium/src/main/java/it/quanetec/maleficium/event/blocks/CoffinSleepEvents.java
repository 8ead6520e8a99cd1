package it.quanetec.maleficium.event.blocks;

import it.quanetec.maleficium.block.ModBlocks;
import it.quanetec.maleficium.block.custom.CoffinBlock;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.SleepingTimeCheckEvent;
import net.minecraftforge.event.level.SleepFinishedTimeEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "maleficium")
public class CoffinSleepEvents {

    /**
     * Game-time offset within the 24000-tick day at which a coffin sleep ends.
     */
    public static final long NIGHT_TIME = 13000L;

    /**
     * Controlla se il giocatore può dormire nella bara.
     * Nella bara si può dormire solo di giorno.
     */
    @SubscribeEvent
    public static void onSleepingTimeCheck(SleepingTimeCheckEvent event) {
        Player player = event.getEntity();
        Optional<BlockPos> sleepingPos = event.getSleepingLocation();
        
        if (sleepingPos.isEmpty()) return;
        
        BlockState bedState = player.m_9236_().m_8055_(sleepingPos.get());
        
        // Controlla se è una bara
        if (!(bedState.m_60734_() instanceof CoffinBlock) && 
            !bedState.m_60713_(ModBlocks.COFFIN.get())) {
            return;
        }
        
        // ALLOW and DENY replace the vanilla rule, so coffins invert bed timing: day only.
        if (player.m_9236_().m_46461_()) {
            event.setResult(Event.Result.ALLOW);
        } else {
            event.setResult(Event.Result.DENY);
        }
    }

    /**
     * Porta il tempo al prossimo tramonto quando finisce il sonno.
     * Funziona se TUTTI i giocatori che dormono sono nelle bare.
     */
    @SubscribeEvent
    public static void onSleepFinished(SleepFinishedTimeEvent event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        
        boolean allSleepersInCoffins = true;
        boolean anySleeperInCoffin = false;
        
        for (ServerPlayer player : level.m_6907_()) {
            // Controlla solo i giocatori che stanno dormendo
            if (!player.m_5803_()) continue;
            
            // Controlla se sono in un letto
            Optional<BlockPos> sleepingPos = player.m_21257_();
            // Sleepers with no recorded bed position are ignored and do not block the coffin time
            // skip.
            if (sleepingPos.isEmpty()) continue;
            
            BlockState bedState = level.m_8055_(sleepingPos.get());
            
            // Se non sono in una bara, fallisce
            if (!(bedState.m_60734_() instanceof CoffinBlock) && 
                !bedState.m_60713_(ModBlocks.COFFIN.get())) {
                allSleepersInCoffins = false;
                continue;
            }
            
            anySleeperInCoffin = true;
        }
        
        // Se tutti i dormienti sono in bara, porta il tempo al prossimo tramonto
        if (anySleeperInCoffin && allSleepersInCoffins) {
            long currentTime = level.m_46468_();
            // Example: currentTime 30000 gives 24000 + 13000 = 37000; at currentTime 38000 it
            // gives 37000, which is not after now, so the check below moves it to 61000.
            long nextNightfall = currentTime - (currentTime % 24000L) + NIGHT_TIME;
            
            if (nextNightfall <= currentTime) {
                nextNightfall += 24000L;
            }
            
            // Despite the name, setTimeAddition receives the target absolute day time, not a
            // delta.
            event.setTimeAddition(nextNightfall);
        }
    }
}
