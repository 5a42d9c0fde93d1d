// Stand-in for the Tensura API's IExistence: an entity's magicules and aura.
package io.github.manasmods.tensura.storage.ep;

public interface IExistence {
    double getMagicule();

    void setMagicule(double magicule);

    double getMaxMagicule();

    double getMaxEP();

    void increaseMaxEP(double amount);

    void markDirty();

    boolean isDirty();
}
