// Stand-in for KeyMapping, so the mod builds and runs here; not the real class.
package net.minecraft.client;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.Component;

public class KeyMapping implements Comparable<KeyMapping> {
    public KeyMapping(String a0, int a1, String a2) {}
    public boolean m_90830_(int a0) { return false; }
    public boolean m_90832_(int a0, int a1) { return false; }
    public boolean m_90857_() { return false; }
    public Component m_90863_() { return null; }
    public int compareTo(KeyMapping o) { return 0; }
}
