// Stand-in for Forge's EventBus, so the mod builds and runs here; not the real class.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    private record Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Type generic, Consumer<Event> call) {
        boolean accepts(Event event) {
            return type.isInstance(event) && (generic == null || !(event instanceof GenericEvent<?> g) || g.getGenericType() == generic);
        }
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Set<Object> registered = Collections.newSetFromMap(new IdentityHashMap<>());

    @Override
    public synchronized void register(Object target) {
        if (!registered.add(target)) return;
        boolean isClass = target instanceof Class<?>;
        for (Class<?> c = isClass ? (Class<?>) target : target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
                // This stub quietly skips a method whose parameter count is not one, where Forge
                // throws IllegalArgumentException, and it takes private methods too, where Forge
                // looks only at public ones.
                if (sub == null || Modifier.isStatic(m.getModifiers()) != isClass || m.getParameterCount() != 1) continue;
                m.setAccessible(true);
                Object owner = isClass ? null : target;
                add(new Listener(sub.priority(), sub.receiveCanceled(), m.getParameterTypes()[0],
                        genericOf(m.getGenericParameterTypes()[0]), e -> invoke(m, owner, e)));
            }
            if (isClass) break;
        }
    }

    private static Type genericOf(Type param) {
        if (!(param instanceof ParameterizedType p) || !GenericEvent.class.isAssignableFrom((Class<?>) p.getRawType())) return null;
        Type arg = p.getActualTypeArguments()[0];
        if (arg instanceof ParameterizedType pa) return pa.getRawType();
        return arg instanceof Class<?> ? arg : null;
    }

    private static void invoke(Method m, Object owner, Event event) {
        try {
            m.invoke(owner, event);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException r) throw r;
            if (e.getCause() instanceof Error r) throw r;
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
        add(new Listener(priority, receiveCanceled, eventType, null, e -> consumer.accept((T) e)));
    }

    // Kept in priority order (stable, so registration order within a priority), so posting only filters.
    private synchronized void add(Listener listener) {
        listeners.add(listener);
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    @Override
    public boolean post(Event event) {
        for (Listener l : listeners) {
            if (l.accepts(event) && (!event.isCanceled() || l.receiveCanceled())) l.call().accept(event);
        }
        return event.isCancelable() && event.isCanceled();
    }
}
