// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;

public final class Registries {
    /**
     * A plain string here; in Minecraft this is a ResourceKey for the tab registry.
     */
    public static final String CREATIVE_MODE_TAB = "minecraft:creative_mode_tab";
}
