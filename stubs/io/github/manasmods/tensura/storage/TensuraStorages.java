// Stand-in for the Tensura API's TensuraStorages: one existence an entity, whose EP is max magicules plus max aura.
package io.github.manasmods.tensura.storage;

import io.github.manasmods.tensura.storage.ep.IExistence;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.world.entity.LivingEntity;

public final class TensuraStorages {
    private static final Map<LivingEntity, IExistence> EXISTENCES = new WeakHashMap<>();

    public static IExistence getExistenceFrom(LivingEntity entity) {
        return EXISTENCES.computeIfAbsent(entity, key -> new Existence());
    }

    private static final class Existence implements IExistence {
        private double magicule;
        private double maxMagicule;
        private double maxAura;
        private boolean dirty;

        public double getMagicule() {
            return magicule;
        }

        public void setMagicule(double magicule) {
            this.magicule = magicule;
        }

        public double getMaxMagicule() {
            return maxMagicule;
        }

        public double getMaxEP() {
            return maxMagicule + maxAura;
        }

        public void increaseMaxEP(double amount) {
            maxMagicule += amount / 2;
            maxAura += amount / 2;
        }

        public void markDirty() {
            dirty = true;
        }

        public boolean isDirty() {
            return dirty;
        }
    }
}
