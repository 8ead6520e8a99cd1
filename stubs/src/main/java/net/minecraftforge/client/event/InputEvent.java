// Stand-in for Forge's InputEvent, so the mod builds and runs here; not the real class.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public abstract class InputEvent extends Event {
    @Cancelable
    public static class InteractionKeyMappingTriggered extends InputEvent {
        /**
         * Forge also keeps the key mapping and hand.
         */
        private final int button;

        // button: 0 attack, 1 use item, 2 pick block
        public InteractionKeyMappingTriggered(int button, KeyMapping keyMapping, InteractionHand hand) { this.button = button; }

        public boolean isAttack() { return button == 0; }
        public boolean isPickBlock() { return button == 2; }
    }
}
