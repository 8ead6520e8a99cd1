// Stand-in for Mojang's InputConstants, so the mod builds and runs here; not the real class.
package com.mojang.blaze3d.platform;

import java.util.Objects;

public class InputConstants {
    public enum Type {
        KEYSYM, MOUSE;

        /**
         * Keys here hold only a type and a value, with no name, and a new one is made each call;
         * the real Type reuses one Key per value.
         */
        public InputConstants.Key m_84895_(int value) { return new Key(this, value); }
    }

    public static final class Key {
        private final Type type;
        private final int value;

        private Key(Type type, int value) {
            this.type = type;
            this.value = value;
        }

        public Type m_84868_() { return type; }

        public int m_84873_() { return value; }

        @Override
        public boolean equals(Object other) {
            return other instanceof Key key && key.type == type && key.value == value;
        }

        @Override
        public int hashCode() { return Objects.hash(type, value); }
    }
}
