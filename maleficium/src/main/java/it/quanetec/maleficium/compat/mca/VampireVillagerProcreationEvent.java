package it.quanetec.maleficium.compat.mca;

/**
 * Empty placeholder. The procreation-block behavior lives in {@link MCAProcreationHandler}.
 */
@Deprecated
public final class VampireVillagerProcreationEvent {
    /**
     * Private constructor keeps this empty class from being instantiated.
     */
    private VampireVillagerProcreationEvent() {}
}
