package it.quanetec.maleficium.compat.tan;

import com.mojang.logging.LogUtils;

import it.quanetec.maleficium.subroutine.SpeciesCheck;

import net.minecraftforge.common.MinecraftForge;

import org.slf4j.Logger;

import toughasnails.api.temperature.TemperatureHelper;
import toughasnails.api.temperature.TemperatureLevel;

/**
 * Optional integration with Tough as Nails.
 * <ul>
 *   <li>Registers a temperature modifier that treats vampires as NEUTRAL.</li>
 *   <li>Forces vampires to NEUTRAL/hydrated every tick and strips the Thirst
 *       potion effect.</li>
 *   <li>Cancels environmental hyperthermia/thirst damage.</li>
 * </ul>
 */
public final class TaNCompat {
    private static final Logger LOGGER = LogUtils.getLogger();

    private TaNCompat() {}

    /**
     * Call only when Tough as Nails is loaded, since this touches its API classes directly.
     */
    public static void init() {
        // Vampires always report a neutral temperature; other players keep the computed one.
        TemperatureHelper.registerPlayerTemperatureModifier(
                (player, current) -> SpeciesCheck.isAnyVampire(player)
                        ? TemperatureLevel.NEUTRAL
                        : current);

        // Handlers are static methods, so the class itself is registered rather than an instance.
        MinecraftForge.EVENT_BUS.register(TaNVampireHandler.class);

        // Logged once per call, so calling init twice would also register the modifier and handler
        // twice.
        LOGGER.info("Tough as Nails compatibility enabled: vampires ignore temperature and thirst.");
    }
}
