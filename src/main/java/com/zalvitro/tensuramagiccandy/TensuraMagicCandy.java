/*
 * Registers eight edible candy items and a creative tab that lists them, using NeoForge deferred
 * registers held in static fields. The constructor attaches both registers to the mod event bus,
 * which is what makes the static entries become real items and a real tab. Every candy applies its
 * effect in finishUsingItem on the logical server only, then passes to the base Item to finish
 * eating. Magic candies restore a share of maximum magicules and the infused tiers also raise max
 * EP, sugar candy gives speed and saturation, and void candy sets current magicules to a fixed
 * share of the maximum.
 */
package com.zalvitro.tensuramagiccandy;

import io.github.manasmods.tensura.storage.TensuraStorages;
import io.github.manasmods.tensura.storage.ep.IExistence;
import io.github.manasmods.tensura.util.EnergyHelper;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(TensuraMagicCandy.MOD_ID)
public final class TensuraMagicCandy {
    public static final String MOD_ID = "tensura_magic_candy";

    /**
     * Zero nutrition and saturation, so eating changes no hunger by itself, and alwaysEdible lets
     * a full player still eat. It is shared by all six magic candies and the void candy.
     */
    private static final FoodProperties CANDY_FOOD = new FoodProperties.Builder()
            .alwaysEdible()
            .nutrition(0)
            .saturationModifier(0.0F)
            .build();

    /**
     * Holds the same values as CANDY_FOOD, but is a separate instance used only by the sugar
     * candy.
     */
    private static final FoodProperties SUGAR_CANDY_FOOD = new FoodProperties.Builder()
            .alwaysEdible()
            .nutrition(0)
            .saturationModifier(0.0F)
            .build();

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MOD_ID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MOD_ID);

    public static final DeferredItem<SugarCandyItem> SUGAR_CANDY = ITEMS.registerItem(
            "sugar_candy",
            SugarCandyItem::new,
            new Item.Properties().stacksTo(64).food(SUGAR_CANDY_FOOD)
    );

    /**
     * The second argument is a fraction of maximum magicules (0.03 is 3%); an epGain of 0 means no
     * EP gain, no glint and the "Restores Magicules only" tooltip.
     */
    public static final DeferredItem<MagicCandyItem> LOW_QUALITY_MAGIC_CANDY = candy("low_quality_magic_candy", 0.03D, 0);
    public static final DeferredItem<MagicCandyItem> MEDIUM_QUALITY_MAGIC_CANDY = candy("medium_quality_magic_candy", 0.06D, 0);
    public static final DeferredItem<MagicCandyItem> HIGH_QUALITY_MAGIC_CANDY = candy("high_quality_magic_candy", 0.10D, 0);

    /**
     * Infused tiers have a positive epGain, which turns on both the max EP increase and the
     * enchantment glint.
     */
    public static final DeferredItem<MagicCandyItem> INFUSED_LOW_QUALITY_MAGIC_CANDY = candy("infused_low_quality_magic_candy", 0.12D, 100);
    public static final DeferredItem<MagicCandyItem> INFUSED_MEDIUM_QUALITY_MAGIC_CANDY = candy("infused_medium_quality_magic_candy", 0.16D, 250);
    public static final DeferredItem<MagicCandyItem> INFUSED_HIGH_QUALITY_MAGIC_CANDY = candy("infused_high_quality_magic_candy", 0.20D, 500);

    public static final DeferredItem<VoidCandyItem> VOID_CANDY = ITEMS.registerItem(
            "void_candy",
            VoidCandyItem::new,
            new Item.Properties().stacksTo(64).food(CANDY_FOOD)
    );

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAGIC_CANDY_TAB = CREATIVE_TABS.register(
            "magic_candy",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup." + MOD_ID))
                    .icon(() -> LOW_QUALITY_MAGIC_CANDY.get().getDefaultInstance())
                    .displayItems((parameters, output) -> {
                        // The order of these accept calls is the order the items appear in the
                        // tab.
                        output.accept(SUGAR_CANDY.get());
                        output.accept(LOW_QUALITY_MAGIC_CANDY.get());
                        output.accept(MEDIUM_QUALITY_MAGIC_CANDY.get());
                        output.accept(HIGH_QUALITY_MAGIC_CANDY.get());
                        output.accept(INFUSED_LOW_QUALITY_MAGIC_CANDY.get());
                        output.accept(INFUSED_MEDIUM_QUALITY_MAGIC_CANDY.get());
                        output.accept(INFUSED_HIGH_QUALITY_MAGIC_CANDY.get());
                        output.accept(VOID_CANDY.get());
                    })
                    .build()
    );

    /**
     * Without these two register calls the deferred entries are never created, and the get() calls
     * in the tab would fail.
     */
    public TensuraMagicCandy(IEventBus modBus, ModContainer container) {
        ITEMS.register(modBus);
        CREATIVE_TABS.register(modBus);
    }

    /**
     * The factory lambda captures magiculePercent and epGain, so each registered id builds an item
     * with its own values, while all share CANDY_FOOD and a stack size of 64.
     */
    private static DeferredItem<MagicCandyItem> candy(String id, double magiculePercent, int epGain) {
        return ITEMS.registerItem(
                id,
                properties -> new MagicCandyItem(properties, magiculePercent, epGain),
                new Item.Properties().stacksTo(64).food(CANDY_FOOD)
        );
    }

    public static final class MagicCandyItem extends Item {
        private final double magiculePercent;
        private final int epGain;

        public MagicCandyItem(Properties properties, double magiculePercent, int epGain) {
            super(properties);
            this.magiculePercent = magiculePercent;
            this.epGain = epGain;
        }

        @Override
        public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity consumer) {
            // The effects run only on the server side; the client still goes through the base
            // consumption below.
            if (!level.isClientSide()) {
                // For example, a maximum of 1000 with the 0.06 tier gives 60.0; Math.max keeps a
                // negative product at 0, and the check below then skips the gain call.
                double restoreAmount = Math.max(0.0D, EnergyHelper.getMaxMagicule(consumer) * this.magiculePercent);
                if (restoreAmount > 0.0D) {
                    EnergyHelper.gainMagicule(consumer, restoreAmount, EnergyHelper.GainType.NORMAL);
                }

                if (this.epGain > 0) {
                    // The whole epGain that the tooltip shows is added to max EP; for
                    // example, an epGain of 100 adds 100.0 to max EP.
                    EnergyHelper.increaseMaxEP(consumer, this.epGain);
                }
            }

            // The base Item finishes the food consumption and returns the resulting stack.
            return super.finishUsingItem(stack, level, consumer);
        }

        @Override
        public boolean isFoil(ItemStack stack) {
            // Only infused candies (epGain above 0) always glint; others fall back to the base
            // rule.
            return this.epGain > 0 || super.isFoil(stack);
        }

        @Override
        public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
            super.appendHoverText(stack, context, tooltip, flag);

            // Rounding rather than truncating keeps a product that lands just under a whole
            // number, such as 6.9999, shown as 7 rather than 6.
            int percent = (int) Math.round(this.magiculePercent * 100.0D);
            tooltip.add(Component.literal("Restores " + percent + "% of maximum Magicules")
                    .withStyle(ChatFormatting.AQUA));

            if (this.epGain > 0) {
                tooltip.add(Component.literal("Permanently grants +" + this.epGain + " EP")
                        .withStyle(ChatFormatting.LIGHT_PURPLE));
            } else {
                tooltip.add(Component.literal("Restores Magicules only")
                        .withStyle(ChatFormatting.GRAY));
            }
        }
    }

    public static final class SugarCandyItem extends Item {
        public SugarCandyItem(Properties properties) {
            super(properties);
        }

        @Override
        public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity consumer) {
            if (!level.isClientSide()) {
                // 100 ticks is 5 seconds at 20 ticks per second, and amplifier 0 is Speed I,
                // matching the tooltip.
                consumer.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 100, 0));

                // Only players have food data, so other living entities get just the speed effect.
                if (consumer instanceof Player player) {
                    FoodData foodData = player.getFoodData();
                    // Saturation is capped at 20.0; for example 19.8 plus 0.5 gives 20.3, stored
                    // as 20.0.
                    foodData.setSaturation(Math.min(20.0F, foodData.getSaturationLevel() + 0.5F));
                }
            }

            return super.finishUsingItem(stack, level, consumer);
        }

        @Override
        public int getUseDuration(ItemStack stack, LivingEntity entity) {
            // A use time of 12 ticks for eating this item.
            return 12;
        }

        @Override
        public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
            super.appendHoverText(stack, context, tooltip, flag);
            tooltip.add(Component.literal("+0.5 Saturation").withStyle(ChatFormatting.GOLD));
            tooltip.add(Component.literal("Speed I for 5 seconds").withStyle(ChatFormatting.AQUA));
        }
    }

    public static final class VoidCandyItem extends Item {
        /**
         * Fraction of maximum magicules left after eating: 0.01 is 1%.
         */
        private static final double REMAINING_MAGICULE_PERCENT = 0.01D;

        public VoidCandyItem(Properties properties) {
            super(properties);
        }

        @Override
        public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity consumer) {
            if (!level.isClientSide()) {
                // For example, a maximum of 5000 gives 50.0. The value is set, not subtracted, so
                // a consumer holding fewer than 50 magicules is raised to 50.
                double safeMagiculeLevel = Math.max(0.0D, EnergyHelper.getMaxMagicule(consumer) * REMAINING_MAGICULE_PERCENT);
                IExistence existence = TensuraStorages.getExistenceFrom(consumer);
                // The existence storage is written directly here instead of through EnergyHelper,
                // so it is marked dirty right after.
                existence.setMagicule(safeMagiculeLevel);
                existence.markDirty();
            }

            return super.finishUsingItem(stack, level, consumer);
        }

        @Override
        public int getUseDuration(ItemStack stack, LivingEntity entity) {
            // Same 12-tick use time as the sugar candy.
            return 12;
        }

        @Override
        public boolean isFoil(ItemStack stack) {
            // Void candy always glints, whatever the stack holds.
            return true;
        }

        @Override
        public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
            super.appendHoverText(stack, context, tooltip, flag);
            tooltip.add(Component.literal("Sets current Magicules to 1% of maximum")
                    .withStyle(ChatFormatting.DARK_PURPLE));
            tooltip.add(Component.literal("Emergency protection against Magicule overflow")
                    .withStyle(ChatFormatting.GRAY));
        }
    }
}
