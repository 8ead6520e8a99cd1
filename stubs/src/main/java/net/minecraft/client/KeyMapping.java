// Stand-in for Minecraft's KeyMapping, so the mod builds and runs here; not the real class.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

public class KeyMapping implements Comparable<KeyMapping> {
    private static final List<KeyMapping> ALL = new ArrayList<>();
    private final String name;
    private final String category;
    private final InputConstants.Key key;
    private boolean isDown;
    private int clickCount;

    public KeyMapping(String name, int keyCode, String category) {
        this(name, InputConstants.Type.KEYSYM, keyCode, category);
    }

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.key = type.m_84895_(keyCode);
        this.category = category;
        ALL.add(this);
    }

    public static void m_90837_(InputConstants.Key key, boolean down) {
        for (KeyMapping mapping : ALL) if (mapping.key.equals(key)) mapping.m_7249_(down);
    }

    public static void m_90835_(InputConstants.Key key) {
        for (KeyMapping mapping : ALL) if (mapping.key.equals(key)) mapping.clickCount++;
    }

    public static void m_90847_() {
        for (KeyMapping mapping : ALL) mapping.m_90866_();
    }

    public boolean m_90857_() { return isDown; }

    public void m_7249_(boolean down) { isDown = down; }

    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    private void m_90866_() {
        clickCount = 0;
        isDown = false;
    }

    public InputConstants.Key getKey() { return key; }

    /**
     * Ignores scancode, while Minecraft matches on it when keysym is the unknown key and the
     * mapping is bound to a scancode.
     */
    public boolean m_90832_(int keysym, int scancode) {
        return key.m_84868_() == InputConstants.Type.KEYSYM && key.m_84873_() == keysym;
    }

    public boolean m_90830_(int button) {
        return key.m_84868_() == InputConstants.Type.MOUSE && key.m_84873_() == button;
    }

    public String m_90860_() { return name; }

    public String m_90858_() { return category; }

    public Component m_90863_() {
        int code = key.m_84873_();
        if (key.m_84868_() == InputConstants.Type.MOUSE) return Component.m_237113_("Button " + (code + 1));
        // Builds fixed English labels, while Minecraft shows the key's localized name.
        return Component.m_237113_(switch (code) {
            case 340 -> "Left Shift";
            case 341 -> "Left Control";
            case 342 -> "Left Alt";
            case 32 -> "Space";
            default -> code > 32 && code < 97 ? String.valueOf((char) code) : "Key " + code;
        });
    }

    @Override
    public int compareTo(KeyMapping other) {
        int byCategory = category.compareTo(other.category);
        return byCategory != 0 ? byCategory : name.compareTo(other.name);
    }
}
