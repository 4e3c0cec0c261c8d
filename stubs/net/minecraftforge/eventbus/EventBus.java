// Stand-in for Forge.
package net.minecraftforge.eventbus;

import java.util.*;
import java.util.function.Consumer;

public class EventBus {
    private final List<Consumer> listeners = new ArrayList<>();
    public <T> void addListener(Consumer<T> listener) { listeners.add(listener); }
    /**
     * Calls listeners in the order added, ignoring priority; Forge runs higher priorities first.
     */
    public void post(Object event) { listeners.forEach(listener -> listener.accept(event)); }
    public void register(Object target) {
        for (java.lang.reflect.Method method : target.getClass().getMethods()) if (method.isAnnotationPresent(net.minecraftforge.eventbus.api.SubscribeEvent.class)) addListener(event -> {
            if (method.getParameterTypes()[0].isInstance(event)) try { method.invoke(target, event); } catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
        });
    }
}
