// Stand-in for the Tensura API's EnergyHelper.
package io.github.manasmods.tensura.util;

import io.github.manasmods.tensura.storage.TensuraStorages;
import io.github.manasmods.tensura.storage.ep.IExistence;
import net.minecraft.world.entity.LivingEntity;

public final class EnergyHelper {
    public static double getMaxMagicule(LivingEntity entity) {
        return TensuraStorages.getExistenceFrom(entity).getMaxMagicule();
    }

    public static double getMaxEP(LivingEntity entity) {
        return TensuraStorages.getExistenceFrom(entity).getMaxEP();
    }

    public static void gainMagicule(LivingEntity entity, double amount, GainType type) {
        IExistence existence = TensuraStorages.getExistenceFrom(entity);
        existence.setMagicule(Math.min(existence.getMaxMagicule(), existence.getMagicule() + amount));
    }

    public static void increaseMaxEP(LivingEntity entity, double amount) {
        TensuraStorages.getExistenceFrom(entity).increaseMaxEP(amount);
    }

    public enum GainType {
        NORMAL
    }
}
