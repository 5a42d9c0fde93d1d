// Stand-in for Minecraft's Item: a food item takes 32 ticks to eat and uses up one.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.Level;

public class Item {
    private final Properties properties;

    public Item(Properties properties) {
        this.properties = properties;
    }

    public ItemStack getDefaultInstance() {
        return new ItemStack(this, 1);
    }

    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        // Only shrinks the stack; Minecraft's eating also applies the food's nutrition and
        // saturation.
        if (properties.food != null) {
            stack.shrink(1);
        }
        return stack;
    }

    public boolean isFoil(ItemStack stack) {
        return false;
    }

    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
    }

    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return properties.food != null ? 32 : 0;
    }

    public interface TooltipContext {
    }

    public static class Properties {
        private FoodProperties food;

        /**
         * Ignored here; Minecraft caps the stack size.
         */
        public Properties stacksTo(int maxStackSize) {
            return this;
        }

        public Properties food(FoodProperties food) {
            this.food = food;
            return this;
        }
    }
}
