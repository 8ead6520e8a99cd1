/*
 * Shows a radial menu for picking one of three fixed abilities and hands the pick to
 * ClientCompulsionState. A tick counter that m_86600_ advances drives an opening animation, and
 * m_88315_ eases it into the sizes of the overlay, ring and labels. On each draw, m_88315_ also
 * works out which sector the mouse points at and stores it in selectedIndex. When COMPEL_KEY is
 * matched by a key or a mouse button, activateSelected sends that stored index on, and then
 * m_7379_ is called.
 */
package it.quanetec.maleficium.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import it.quanetec.maleficium.client.keybind.CompulsionKeybind;
import it.quanetec.maleficium.client.state.ClientCompulsionState;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;

import org.joml.Matrix4f;

public class CompulsionSelectionScreen extends Screen {
    // Ability IDs, categories and display labels.
    private static final List<String[]> ABILITIES = List.of(
            new String[]{"stop_moving", "Control", "Stop Moving"},
            new String[]{"attack", "Offense", "Attack"},
            new String[]{"memory_erase", "Utility", "Memory Erase"}
    );
    /**
     * Number of m_86600_ calls over which the opening animation runs; the render progress t
     * reaches 1 after this many.
     */
    private static final int OPEN_ANIMATION_TICKS = 10;
    private int openTicks = 0;

    /**
     * Each m_88315_ call sets this again before activateSelected reads it; -1 means no sector is
     * picked.
     */
    private int selectedIndex = -1;

    public CompulsionSelectionScreen() {
        super(Component.m_237113_("Compulsion"));
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Both values are reset so that each pass through m_7856_ replays the animation from a
        // collapsed ring with nothing picked.
        openTicks = 0;
        selectedIndex = -1;
    }

    @Override
    public void m_86600_() {
        super.m_86600_();
        // The counter stops at OPEN_ANIMATION_TICKS, so the render progress can never pass 1.
        if (openTicks < OPEN_ANIMATION_TICKS) openTicks++;
    }

    private boolean canShowNav() {
        return openTicks >= OPEN_ANIMATION_TICKS;
    }

    private static boolean isInsideCircle(double mouseX, double mouseY, int cx, int cy, int r) {
        double dx = mouseX - cx;
        double dy = mouseY - cy;
        return dx * dx + dy * dy <= r * r;
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ / 2;
        // Example: dimensions 480 by 270 give min(85, 270 / 4 = 67) = 67, so the ring shrinks on
        // small windows and is capped at 85 on large ones.
        int baseRadius = Math.min(85, Math.min(this.f_96543_, this.f_96544_) / 4);

        // partialTick adds the fraction between counter steps, which keeps the motion smooth; the
        // clamp keeps the eased factor within 0..1.
        float t = (openTicks + partialTick) / (float) OPEN_ANIMATION_TICKS;
        if (t < 0f) t = 0f;
        if (t > 1f) t = 1f;
        float eased = easeOutCubic(t);

        // The ring radius is kept at least 1 even when eased is 0 at the first frame.
        int radius = Math.max(1, (int) (baseRadius * eased));
        // With a 480 by 270 window when fully open: min(67 + 50, 135 - 10) = 117.
        int overlayRadius = Math.min(radius + 50, Math.min(this.f_96543_, this.f_96544_) / 2 - 10);

        drawFilledCircle(guiGraphics, centerX, centerY, overlayRadius, withAlpha(0xFF1A0A0A, 0.72f * eased));

        // Angle-based selection using moving mouse
        int num = ABILITIES.size();
        double angleStep = (Math.PI * 2.0) / num;
        double dx = mouseX - centerX;
        double dy = mouseY - centerY;
        double dist = Math.sqrt(dx * dx + dy * dy);
        selectedIndex = -1;
        // Nothing can be picked before 65% of the animation, or within 18 units of the center, so
        // a mouse resting in the middle gives -1.
        if (t >= 0.65f && dist > 18) {
            double angle = Math.atan2(dy, dx); // -PI..PI, 0 at +X
            // Sectors begin half a step before straight up, so sector 0 is centered on the top;
            // with 3 abilities this is -PI/2 - PI/3 = -5PI/6.
            double sectorStart = -Math.PI / 2 - angleStep / 2; // start ring rotated by -90deg and centered
            double relativeAngle = (angle - sectorStart);
            while (relativeAngle < 0) relativeAngle += Math.PI * 2.0;
            while (relativeAngle >= Math.PI * 2.0) relativeAngle -= Math.PI * 2.0;
            // Example: with the mouse straight above the center, angle = -PI/2, relativeAngle =
            // PI/3, and PI/3 / (2PI/3) = 0.5 truncates to index 0.
            int idx = (int) (relativeAngle / angleStep);
            if (idx >= 0 && idx < num) {
                selectedIndex = idx;
            }
        }

        double sectorStart = -Math.PI / 2 - angleStep / 2; // highlight area centered on label angle
        // Leaves a hole of up to 16 units in the ring, which matches the 18-unit dead zone used
        // for picking.
        float innerRadius = Math.max(0f, 16f * eased);
        for (int i = 0; i < num; i++) {
            double startA = sectorStart + i * angleStep;
            double endA = startA + angleStep;
            int baseColor = (i % 2 == 0) ? 0xFF3A1515 : 0xFF2A1010;
            float baseAlpha = (i == selectedIndex) ? 0.38f : 0.18f;
            int argb = withAlpha(baseColor, baseAlpha * eased);
            if (i == selectedIndex) {
                // The picked sector drops the alternating base color for a brighter red at a
                // higher alpha.
                argb = withAlpha(0xFFAA2222, 0.42f * eased);
            }
            drawRingSector(guiGraphics, centerX, centerY, innerRadius, overlayRadius, startA, endA, argb);
        }

        for (int i = 0; i < num; i++) {
            String[] data = ABILITIES.get(i);
            String label = data[2];
            String category = data[1];

            // Label i sits at the same angle as the center of sector i, so the highlighted wedge
            // always contains its own label.
            double angle = (i * angleStep) - Math.PI / 2;
            int x = (int) (centerX + radius * Math.cos(angle));
            int y = (int) (centerY + radius * Math.sin(angle));

            int color = (i == selectedIndex) ? 0xFFFFAA : 0xFFCCAA;
            guiGraphics.m_280137_(this.f_96547_, label, x, y, color);

            guiGraphics.m_280168_().m_85836_();
            // The origin is moved 11 units below the label and scaled to 0.65, so drawing at (0,
            // 0) puts the category under the label in smaller text.
            guiGraphics.m_280168_().m_252880_(x, y + 11, 0.0F);
            guiGraphics.m_280168_().m_85841_(0.65f, 0.65f, 0.65f);
            int catColor = (i == selectedIndex) ? 0xFF8866 : 0x886666;
            guiGraphics.m_280137_(this.f_96547_, category, 0, 0, catColor);
            guiGraphics.m_280168_().m_85849_();
        }

        // These headings are placed by the animated radius, so they move outward together with the
        // labels.
        guiGraphics.m_280137_(this.f_96547_, "Compulsion", centerX, centerY - radius - 26, 0xFFAA2222);
        guiGraphics.m_280137_(this.f_96547_, "Vampire Ability", centerX, centerY - radius - 14, 0x664444);
        guiGraphics.m_280137_(this.f_96547_, ("1 / 1"), centerX, centerY + 2, 0x664444);
    }

    /**
     * Example: t = 0.5 gives 1 - 0.5^3 = 0.875, so most of the growth happens early and slows near
     * the end.
     */
    private static float easeOutCubic(float t) {
        float inv = 1f - t;
        return 1f - inv * inv * inv;
    }

    private static int withAlpha(int rgb, float alpha) {
        // The alpha byte of rgb is always replaced; a non-positive alpha gives 0, and 0.72 gives
        // (int)(183.6) = 183.
        if (alpha <= 0f) return 0x00;
        if (alpha >= 1f) alpha = 1f;
        int a = (int) (alpha * 0xFF);
        return (a << 24) | (rgb & 0x00FFFFFF);
    }

    private static void drawFilledCircle(GuiGraphics guiGraphics, int centerX, int centerY, int radius, int argb) {
        // Unlike drawRingSector, this does not skip fully transparent colors; it only returns
        // early when the radius is not positive.
        if (radius <= 0) return;
        float a = ((argb >>> 24) & 0xFF) / 255.0f;
        float r = ((argb >>> 16) & 0xFF) / 255.0f;
        float g = ((argb >>> 8) & 0xFF) / 255.0f;
        float b = (argb & 0xFF) / 255.0f;

        Matrix4f matrix = guiGraphics.m_280168_().m_85850_().m_252922_();
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableCull();
        RenderSystem.disableDepthTest();
        RenderSystem.setShader(GameRenderer::m_172811_);

        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder buffer = tesselator.m_85915_();
        buffer.m_166779_(VertexFormat.Mode.TRIANGLE_FAN, DefaultVertexFormat.f_85815_);
        buffer.m_252986_(matrix, centerX, centerY, 0).m_85950_(r, g, b, a).m_5752_();
        int segments = 64;
        // The loop includes i == segments, so the 65th rim vertex repeats the first one and closes
        // the fan around the center vertex.
        for (int i = 0; i <= segments; i++) {
            double angle = (Math.PI * 2.0) * ((double) i / (double) segments);
            float x = (float) (centerX + radius * Math.cos(angle));
            float y = (float) (centerY + radius * Math.sin(angle));
            buffer.m_252986_(matrix, x, y, 0).m_85950_(r, g, b, a).m_5752_();
        }
        BufferUploader.m_231202_(buffer.m_231175_());
        RenderSystem.enableDepthTest();
        RenderSystem.enableCull();
    }

    private static void drawRingSector(GuiGraphics guiGraphics, int centerX, int centerY, float innerRadius, float outerRadius, double startAngle, double endAngle, int argb) {
        // Nothing is drawn for an empty or reversed arc, an inner radius at or beyond the outer
        // one, or a zero alpha, which covers every sector on the first frame.
        if (outerRadius <= 0 || endAngle <= startAngle) return;
        if (innerRadius < 0) innerRadius = 0;
        if (innerRadius >= outerRadius) return;
        float a = ((argb >>> 24) & 0xFF) / 255.0f;
        if (a <= 0f) return;
        float r = ((argb >>> 16) & 0xFF) / 255.0f;
        float g = ((argb >>> 8) & 0xFF) / 255.0f;
        float b = (argb & 0xFF) / 255.0f;

        Matrix4f matrix = guiGraphics.m_280168_().m_85850_().m_252922_();
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableCull();
        RenderSystem.disableDepthTest();
        RenderSystem.setShader(GameRenderer::m_172811_);

        // Determine segment count based on arc length for smoothness
        double arc = endAngle - startAngle;
        // Example: one of three sectors spans a third of the circle, giving ceil(42 / 3) = 14
        // segments and 30 strip vertices; very small arcs still get at least 6.
        int segments = Math.max(6, (int) Math.ceil(42.0 * (arc / (Math.PI * 2.0))));

        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder buffer = tesselator.m_85915_();
        buffer.m_166779_(VertexFormat.Mode.TRIANGLE_STRIP, DefaultVertexFormat.f_85815_);
        // Each step adds an outer vertex and then an inner vertex, so the strip builds quads that
        // fill the band between the two radii.
        for (int i = 0; i <= segments; i++) {
            double t = (double) i / (double) segments;
            double angle = startAngle + (endAngle - startAngle) * t;
            float ox = (float) (centerX + outerRadius * Math.cos(angle));
            float oy = (float) (centerY + outerRadius * Math.sin(angle));
            float ix = (float) (centerX + innerRadius * Math.cos(angle));
            float iy = (float) (centerY + innerRadius * Math.sin(angle));
            buffer.m_252986_(matrix, ox, oy, 0).m_85950_(r, g, b, a).m_5752_();
            buffer.m_252986_(matrix, ix, iy, 0).m_85950_(r, g, b, a).m_5752_();
        }
        BufferUploader.m_231202_(buffer.m_231175_());
        RenderSystem.enableDepthTest();
        RenderSystem.enableCull();
    }

    @Override
    public boolean m_7920_(int keyCode, int scanCode, int modifiers) {
        // Matching COMPEL_KEY here commits the current pick and returns true, so the key never
        // reaches the parent handler.
        if (CompulsionKeybind.COMPEL_KEY.m_90832_(keyCode, scanCode)) {
            activateSelected();
            this.m_7379_();
            return true;
        }
        return super.m_7920_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        // This does the same for a mouse button bound to COMPEL_KEY.
        if (CompulsionKeybind.COMPEL_KEY.m_90830_(button)) {
            activateSelected();
            this.m_7379_();
            return true;
        }
        return super.m_6348_(mouseX, mouseY, button);
    }

    /**
     * With no sector under the mouse, the stored choice is cleared instead of being left
     * unchanged.
     */
    private void activateSelected() {
        if (selectedIndex >= 0 && selectedIndex < ABILITIES.size()) {
            String abilityId = ABILITIES.get(selectedIndex)[0];
            ClientCompulsionState.select(abilityId);
        } else {
            ClientCompulsionState.clear();
        }
    }
}
