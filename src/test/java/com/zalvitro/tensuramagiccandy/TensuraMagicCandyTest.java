/*
 * Loads the mod once in @BeforeAll, which binds every registered holder, then eats candy on fresh
 * players from Example.player(max, current), whose maximum magicules equal max, and checks the
 * magicules, max EP, saturation, effects, tooltips, glint and stack counts that result.
 */
package com.zalvitro.tensuramagiccandy;

import static com.zalvitro.tensuramagiccandy.TensuraMagicCandy.*;
import static org.junit.jupiter.api.Assertions.*;

import io.github.manasmods.tensura.storage.TensuraStorages;
import io.github.manasmods.tensura.util.EnergyHelper;
import java.util.List;
import java.util.Map;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TensuraMagicCandyTest {
    /**
     * Server side; the plain candy test uses a client-side level to show nothing is restored
     * there.
     */
    private static final Level SERVER = new Level(false);
    private static Map<String, Item> items;

    @BeforeAll
    static void load() {
        items = Example.load();
    }

    /**
     * Eats one from the stack and returns the player's magicules afterwards.
     */
    private static double eat(ItemStack stack, Level level, Player player) {
        stack.getItem().finishUsingItem(stack, level, player);
        return TensuraStorages.getExistenceFrom(player).getMagicule();
    }

    @Test
    void loadingRegistersTheItemsAndTheTabInOrder() {
        assertEquals(List.of("sugar_candy", "low_quality_magic_candy", "medium_quality_magic_candy",
                        "high_quality_magic_candy", "infused_low_quality_magic_candy", "infused_medium_quality_magic_candy",
                        "infused_high_quality_magic_candy", "void_candy").stream().map(name -> MOD_ID + ":" + name).toList(),
                List.copyOf(items.keySet()));
        // The tab's items must equal the registered ones, in the same order.
        assertEquals(List.copyOf(items.values()), MAGIC_CANDY_TAB.get().getDisplayItems());
        assertEquals(MOD_ID + ":magic_candy", MAGIC_CANDY_TAB.getId());
        assertSame(LOW_QUALITY_MAGIC_CANDY.get(), MAGIC_CANDY_TAB.get().icon().get().getItem());
    }

    @Test
    void plainCandyRestoresAShareOfTheMaximumOnTheServerOnly() {
        MagicCandyItem candy = MEDIUM_QUALITY_MAGIC_CANDY.get();
        Player player = Example.player(2000, 0);
        ItemStack stack = new ItemStack(candy, 2);
        // Medium quality restores 6% of 2000 = 120, using one of the two candies.
        assertEquals(120, eat(stack, SERVER, player));
        assertEquals(1, stack.getCount());
        assertEquals(4000, EnergyHelper.getMaxEP(player));
        assertFalse(candy.isFoil(stack));
        assertEquals(List.of("Restores 6% of maximum Magicules", "Restores Magicules only"),
                Example.tooltip(candy).stream().map(Component::text).toList());

        // On a client-side level magicules stay at 120, yet the stack still drops to 0.
        assertEquals(120, eat(stack, new Level(true), player));
        assertEquals(0, stack.getCount());
        // With a maximum of 0 the share is 0, so nothing is restored.
        assertEquals(0, eat(candy.getDefaultInstance(), SERVER, Example.player(0, 0)));
    }

    @Test
    void infusedCandyAlsoRaisesMaxEP() {
        MagicCandyItem candy = INFUSED_LOW_QUALITY_MAGIC_CANDY.get();
        Player player = Example.player(2000, 0);
        // From max 2000: 240 magicules, and +100 EP takes 4000 to 4100.
        assertEquals(240, eat(candy.getDefaultInstance(), SERVER, player));
        assertEquals(4100, EnergyHelper.getMaxEP(player));
        assertTrue(candy.isFoil(candy.getDefaultInstance()));
        assertEquals("Permanently grants +100 EP", Example.tooltip(candy).get(1).text());
    }

    @Test
    void sugarCandyGivesSpeedAndSaturationUpTo20() {
        SugarCandyItem candy = SUGAR_CANDY.get();
        Player player = new Player();
        ItemStack stack = new ItemStack(candy, 2);
        // Sugar candy is eaten in 12 ticks, not the default 32 for food.
        assertEquals(12, candy.getUseDuration(stack, player));
        eat(stack, SERVER, player);
        // One candy gives speed for 100 ticks at amplifier 0 and 0.5 saturation from 0.
        assertEquals(List.of(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 100, 0)), List.copyOf(player.getActiveEffects()));
        assertEquals(0.5F, player.getFoodData().getSaturationLevel());
        // From 19.8, adding 0.5 would give 20.3, so the result is capped at 20.
        player.getFoodData().setSaturation(19.8F);
        eat(stack, SERVER, player);
        assertEquals(20.0F, player.getFoodData().getSaturationLevel());
    }

    @Test
    void voidCandySetsMagiculesToOnePercentOfTheMaximum() {
        VoidCandyItem candy = VOID_CANDY.get();
        assertEquals(12, candy.getUseDuration(candy.getDefaultInstance(), null));
        assertTrue(candy.isFoil(candy.getDefaultInstance()));
        // Above or below the target, magicules end at 1% of 5000 = 50, and the existence is marked
        // dirty.
        for (double magicule : new double[] {4000, 10}) {
            Player player = Example.player(5000, magicule);
            assertEquals(50, eat(candy.getDefaultInstance(), SERVER, player));
            assertTrue(TensuraStorages.getExistenceFrom(player).isDirty());
        }
    }
}
