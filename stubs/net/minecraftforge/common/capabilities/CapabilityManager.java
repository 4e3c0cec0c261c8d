// Stand-in for Forge.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.util.*;
import sun.misc.Unsafe;

public enum CapabilityManager {
    INSTANCE;
    private final List<Field> fields = new ArrayList<>();
    public void injectCapabilities(Class<?> modClass) { fields.addAll(Arrays.asList(modClass.getDeclaredFields())); }
    /**
     * Registering the same type twice just rewrites the fields again, whereas Forge throws.
     */
    public <T> void register(Class<T> type, Capability.IStorage<T> storage, java.util.function.Supplier<? extends T> factory) {
        Capability<T> capability = new Capability<T>() {
            public String getName() { return type.getName(); }
            public IStorage<T> getStorage() { return storage; }
            public T getDefaultInstance() { return factory.get(); }
        };
        try {
            Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            Unsafe unsafe = (Unsafe)theUnsafe.get(null);
            for (Field field : fields) if (field.isAnnotationPresent(CapabilityInject.class) && field.getAnnotation(CapabilityInject.class).value() == type) unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), capability);
        } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
    }
}
