// Stand-in for Minecraft's Minecraft (the client), so the mod builds and runs here; not the real class.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.platform.Window;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class Minecraft {
    private static Minecraft instance;
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public Screen f_91080_;
    public Entity f_91076_;
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    private final Window f_90990_ = new Window();
    private final Set<Integer> heldKeys = new HashSet<>();
    private double mouseX, mouseY;
    public GuiGraphics lastFrame = new GuiGraphics();
    public final List<ResourceLocation> drawnOverlays = new ArrayList<>();

    public Minecraft() {
        instance = this;
        KeyMapping.m_90847_();
    }

    public static Minecraft m_91087_() { return instance; }

    public Window m_91268_() { return f_90990_; }

    public void setLocalPlayer(ServerPlayer serverPlayer) {
        f_91073_ = new ClientLevel((ServerLevel) serverPlayer.m_9236_());
        f_91074_ = new LocalPlayer(this, f_91073_, serverPlayer);
        f_91073_.localPlayer = f_91074_;
    }

    /**
     * Sets the new screen without calling removed() on the screen it replaces, which Minecraft
     * does before switching.
     */
    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) {
            KeyMapping.m_90847_();
            screen.m_6575_(this, f_90990_.m_85445_(), f_90990_.m_85446_());
        }
    }

    /**
     * Always false here, while Minecraft returns true for a glowing entity, or for a player while
     * the local spectator holds the spectator outline key.
     */
    public boolean m_91314_(Entity entity) { return false; }

    public void m_91398_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91074_ != null) f_91074_.mirrorServer();
        if (f_91080_ != null) f_91080_.m_86600_();
        else handleKeybinds();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        // Renders once per tick, while Minecraft renders from its frame loop, apart from the game
        // tick.
        renderFrame();
    }

    private void handleKeybinds() {
        while (f_91066_.f_92096_.m_90859_()) click(0, f_91066_.f_92096_);
        while (f_91066_.f_92095_.m_90859_()) click(1, f_91066_.f_92095_);
    }

    private void click(int button, KeyMapping mapping) {
        if (f_91074_ == null) return;
        if (MinecraftForge.EVENT_BUS.post(new InputEvent.InteractionKeyMappingTriggered(button, mapping, InteractionHand.MAIN_HAND))) return;
        ServerPlayer player = f_91074_.serverPlayer();
        if (f_91076_ == null) {
            if (button == 1 && player.m_21205_().m_41619_()) MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickEmpty(f_91074_, InteractionHand.MAIN_HAND));
            return;
        }
        if (button == 0) player.m_5706_(f_91076_);
        else player.m_36157_(f_91076_, InteractionHand.MAIN_HAND);
    }

    public void renderFrame() {
        lastFrame = new GuiGraphics();
        drawnOverlays.clear();
        if (f_91074_ != null) {
            for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
                if (!MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(f_90990_, lastFrame, 0.0F, overlay.type()))) {
                    drawnOverlays.add(overlay.id());
                }
            }
        }
        if (f_91080_ != null) f_91080_.m_88315_(lastFrame, (int) mouseX, (int) mouseY, 0.0F);
    }

    public boolean isKeyDown(int key) { return heldKeys.contains(key); }

    public void pressKey(int key) {
        heldKeys.add(key);
        if (f_91080_ != null) {
            f_91080_.m_7933_(key, 0, 0);
        } else {
            InputConstants.Key input = InputConstants.Type.KEYSYM.m_84895_(key);
            KeyMapping.m_90837_(input, true);
            KeyMapping.m_90835_(input);
        }
    }

    public void releaseKey(int key) {
        heldKeys.remove(key);
        if (f_91080_ != null) f_91080_.m_7920_(key, 0, 0);
        else KeyMapping.m_90837_(InputConstants.Type.KEYSYM.m_84895_(key), false);
    }

    public void moveMouse(double x, double y) {
        mouseX = x;
        mouseY = y;
        renderFrame();
    }

    public void pressMouse(int button) {
        if (f_91080_ != null) {
            f_91080_.m_6375_(mouseX, mouseY, button);
        } else {
            InputConstants.Key input = InputConstants.Type.MOUSE.m_84895_(button);
            KeyMapping.m_90837_(input, true);
            KeyMapping.m_90835_(input);
        }
    }

    public void releaseMouse(int button) {
        if (f_91080_ != null) f_91080_.m_6348_(mouseX, mouseY, button);
        else KeyMapping.m_90837_(InputConstants.Type.MOUSE.m_84895_(button), false);
    }

    public void scroll(double delta) {
        if (f_91080_ != null) f_91080_.m_6050_(mouseX, mouseY, delta);
    }
}
