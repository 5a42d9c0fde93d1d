// Stand-in for Minecraft's ChatFormatting.
package net.minecraft;

public enum ChatFormatting {
    /**
     * Holds only five formatting codes; Minecraft's ChatFormatting has many more.
     */
    AQUA, LIGHT_PURPLE, GRAY, GOLD, DARK_PURPLE
}
