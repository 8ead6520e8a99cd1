package it.quanetec.maleficium.compulsion;

import static org.junit.jupiter.api.Assertions.*;

import it.quanetec.maleficium.client.gui.CompulsionSelectionScreen;
import it.quanetec.maleficium.client.state.ClientCompulsionState;
import it.quanetec.maleficium.subroutine.BloodDrainStun;
import it.quanetec.maleficium.subroutine.VariableManager;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import standin.Host;

class CompulsionTest {
    private final Host host = Host.start();

    private <T extends Mob> T spawn(EntityType<T> type, double x) {
        ServerLevel level = host.server().m_129783_();
        T mob = type.m_20615_(level);
        mob.m_6034_(x, 0, 0);
        level.m_7967_(mob);
        return mob;
    }

    // Holds the compel key, waits for the wheel to open, points at a sector and lets go.
    private void choose(double dx, double dy) {
        Minecraft mc = host.client();
        mc.pressKey(GLFW.GLFW_KEY_V);
        host.tick(8);
        mc.moveMouse(427 + dx, 240 + dy);
        mc.releaseKey(GLFW.GLFW_KEY_V);
    }

    private void click(Mob mob) {
        Minecraft mc = host.client();
        mc.f_91076_ = mob;
        mc.pressMouse(0);
        mc.releaseMouse(0);
        host.tick(1);
    }

    @Test
    void probe() {
        ServerPlayer player = host.join("Compeller", 0);
        VariableManager.setSpecies("vampire", player);
        Mob wolf = spawn(EntityType.f_20499_, 3), cow = spawn(EntityType.f_20557_, 6);
        host.tick(1);
        choose(43, 25);
        click(wolf);
        click(cow);
        System.out.println("PROBE " + host.messages(player) + " target " + wolf.m_5448_());
        for (int i = 0; i < 10; i++) { host.tick(10); System.out.println("PROBE wolf " + wolf.m_20182_() + " cow " + cow.m_21223_() + " alive " + cow.m_6084_() + " goals " + wolf.f_21345_.m_148105_().size()); }
        System.out.println("PROBE tags " + wolf.getPersistentData());
    }
}
