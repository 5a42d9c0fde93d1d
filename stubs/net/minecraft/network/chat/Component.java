// Stand-in for Minecraft's Component: a translatable one shows its key.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Component(String text, ChatFormatting style) {
    public static Component literal(String text) {
        return new Component(text, null);
    }

    public static Component translatable(String key) {
        return new Component(key, null);
    }

    /**
     * Replaces the whole style; Minecraft applies the format onto the existing style.
     */
    public Component withStyle(ChatFormatting style) {
        return new Component(text, style);
    }
}
