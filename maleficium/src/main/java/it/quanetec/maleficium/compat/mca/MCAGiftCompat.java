package it.quanetec.maleficium.compat.mca;

/**
 * Empty placeholder. The gift behavior lives in {@link DaylightRingGiftHandler}.
 */
@Deprecated
public final class MCAGiftCompat {
    /**
     * Private constructor keeps this empty class from being instantiated.
     */
    private MCAGiftCompat() {}
}
