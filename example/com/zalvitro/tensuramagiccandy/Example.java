// Does the host's part (NeoForge's loader, a server-side player) to start the mod; see README.md.
package com.zalvitro.tensuramagiccandy;

import io.github.manasmods.tensura.storage.TensuraStorages;
import io.github.manasmods.tensura.util.EnergyHelper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Drives the mod as the game host would: loads it, prints the creative tab and its tooltips, then
 * feeds candy to a player built from the command line.
 */
public final class Example {
    public static Map<String, Item> load() {
        IEventBus modBus = BusBuilder.builder().build();
        new TensuraMagicCandy(modBus, new ModContainer());
        // Posting the event binds every holder; before it, a holder's get() throws
        // IllegalStateException.
        modBus.post(new RegisterEvent());
        // LinkedHashMap keeps registration order; keys are full ids such as MOD_ID +
        // ":sugar_candy".
        Map<String, Item> items = new LinkedHashMap<>();
        TensuraMagicCandy.ITEMS.getEntries().forEach(holder -> items.put(holder.getId(), holder.get()));
        return items;
    }

    public static List<Component> tooltip(Item item) {
        List<Component> tooltip = new ArrayList<>();
        // Context and flag are null, so the tooltip comes from the item's default one-item stack
        // alone.
        item.appendHoverText(item.getDefaultInstance(), null, tooltip, null);
        return tooltip;
    }

    public static Player player(double maxMagicule, double magicule) {
        Player player = new Player();
        // Max EP is split evenly between magicules and aura, so doubling makes max magicules equal
        // maxMagicule: player(2000, 0) has 4000 EP and 2000 max magicules. Magicules are set
        // directly, not clamped to that maximum.
        EnergyHelper.increaseMaxEP(player, 2 * maxMagicule);
        TensuraStorages.getExistenceFrom(player).setMagicule(magicule);
        return player;
    }

    public static void main(String[] args) {
        Map<String, Item> items = load();
        // Reverse map turns the tab's Item objects back into ids for printing.
        Map<Item, String> ids = new HashMap<>();
        items.forEach((id, item) -> ids.put(item, id));
        CreativeModeTab tab = TensuraMagicCandy.MAGIC_CANDY_TAB.get();
        System.out.println("Tab " + tab.title().text() + ", icon " + ids.get(tab.icon().get().getItem()));
        for (Item item : tab.getDisplayItems()) {
            System.out.println(ids.get(item) + (item.isFoil(item.getDefaultInstance()) ? " (glints)" : ""));
            tooltip(item).forEach(line -> System.out.println("  " + line.text() + " [" + line.style() + "]"));
        }

        // args[0] is max magicules, args[1] current magicules, the rest item names without the
        // MOD_ID prefix; fewer than two args throws.
        Player player = player(Double.parseDouble(args[0]), Double.parseDouble(args[1]));
        for (int i = 2; i < args.length; i++) {
            Item item = items.get(TensuraMagicCandy.MOD_ID + ":" + args[i]);
            if (item == null) {
                System.out.println(args[i] + ": not a registered item, skipped");
                continue;
            }
            // Each candy comes from a fresh one-item stack on a server-side level, so player state
            // carries over between candies but the stack count does not.
            ItemStack stack = item.getDefaultInstance();
            int ticks = item.getUseDuration(stack, player);
            item.finishUsingItem(stack, new Level(false), player);
            System.out.println(args[i] + " eaten in " + ticks + " ticks: magicules "
                    + TensuraStorages.getExistenceFrom(player).getMagicule() + " / " + EnergyHelper.getMaxMagicule(player)
                    + ", max EP " + EnergyHelper.getMaxEP(player) + ", saturation " + player.getFoodData().getSaturationLevel()
                    + ", effects " + player.getActiveEffects() + ", " + stack.getCount() + " left in the stack");
        }
    }
}
