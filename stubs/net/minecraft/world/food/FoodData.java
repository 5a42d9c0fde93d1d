// Stand-in for Minecraft's FoodData.
package net.minecraft.world.food;

public class FoodData {
    private float saturationLevel;

    public float getSaturationLevel() {
        return saturationLevel;
    }

    public void setSaturation(float saturationLevel) {
        this.saturationLevel = saturationLevel;
    }
}
