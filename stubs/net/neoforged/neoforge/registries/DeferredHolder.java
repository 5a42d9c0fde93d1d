// Stand-in for NeoForge's DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final String id;
    private final Supplier<?> supplier;
    private T value;

    DeferredHolder(String id, Supplier<?> supplier) {
        this.id = id;
        this.supplier = supplier;
    }

    /**
     * Returns a String, where NeoForge returns a ResourceLocation.
     */
    public String getId() {
        return id;
    }

    @Override
    public T get() {
        if (value == null) {
            throw new IllegalStateException("Not registered yet: " + id);
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    void bind() {
        value = (T) supplier.get();
    }
}
