package it.quanetec.maleficium.compat.mca;

import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;

import org.slf4j.Logger;

/**
 * Registers Maleficium → MCA Reborn compatibility handlers on the Forge event bus.
 */
public final class MCACompat {
    private static final Logger LOGGER = LogUtils.getLogger();

    private MCACompat() {}

    /**
     * Only the procreation handler is registered here; the log message also reports the ring gift
     * behavior, which comes from the ring items' own gift hook.
     */
    public static void init() {
        // Vampire ↔ MCA villager procreation override.
        MinecraftForge.EVENT_BUS.register(MCAProcreationHandler.class);
        LOGGER.info(
                "MCA Reborn compatibility enabled: vampires cannot procreate; daylight rings are always accepted as gifts.");
    }
}
