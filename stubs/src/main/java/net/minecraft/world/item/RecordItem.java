// Stand-in for Minecraft's RecordItem, so the mod builds and runs here; not the real class.
package net.minecraft.world.item;

import java.util.function.Supplier;
import net.minecraft.sounds.SoundEvent;

public class RecordItem extends Item {
    private final Supplier<SoundEvent> sound;
    private final int lengthInTicks;

    /**
     * comparatorValue is dropped in this stub.
     */
    public RecordItem(int comparatorValue, Supplier<SoundEvent> sound, Item.Properties properties, int lengthInTicks) {
        super(properties);
        this.sound = sound;
        this.lengthInTicks = lengthInTicks;
    }

    public SoundEvent m_43051_() { return sound.get(); }
    public int getLengthInTicks() { return lengthInTicks; }
}
