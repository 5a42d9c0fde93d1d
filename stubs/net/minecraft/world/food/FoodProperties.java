// Stand-in for Minecraft's FoodProperties: marks an item as food.
package net.minecraft.world.food;

public final class FoodProperties {
    public static class Builder {
        public Builder alwaysEdible() {
            return this;
        }

        /**
         * Ignores the value; Minecraft's builder stores it.
         */
        public Builder nutrition(int nutrition) {
            return this;
        }

        public Builder saturationModifier(float saturationModifier) {
            return this;
        }

        public FoodProperties build() {
            return new FoodProperties();
        }
    }
}
