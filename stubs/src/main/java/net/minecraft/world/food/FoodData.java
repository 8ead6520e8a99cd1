// Stand-in for Minecraft's FoodData, so the mod builds and runs here; not the real class.
package net.minecraft.world.food;

/**
 * Nothing drains food here, unlike Minecraft's exhaustion.
 */
public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;

    public int m_38702_() { return foodLevel; }
    public void m_38705_(int level) { foodLevel = level; }
    public float m_38722_() { return saturationLevel; }
    public void m_38717_(float saturation) { saturationLevel = saturation; }
    public void m_38707_(int food, float saturationModifier) {
        foodLevel = Math.min(food + foodLevel, 20);
        saturationLevel = Math.min(saturationLevel + food * saturationModifier * 2.0F, foodLevel);
    }
    public boolean m_38721_() { return foodLevel < 20; }
}
