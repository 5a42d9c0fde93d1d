// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.effect.MobEffectInstance;

public class LivingEntity {
    private final Map<String, MobEffectInstance> activeEffects = new LinkedHashMap<>();

    public void addEffect(MobEffectInstance effect) {
        // Replaces same-type effects; Minecraft updates the existing one.
        activeEffects.put(effect.effect(), effect);
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return activeEffects.values();
    }
}
