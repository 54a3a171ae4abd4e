/*
 * register and get share the class lock, so both maps only change under it. get returns null for
 * an unregistered type; otherwise it builds the class through its no-arg constructor on first use
 * and caches it by canonical name.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's service registry: RouteRegistry registers an implementation class under its interface's
 * name; get creates it once, handing it the application when it holds one.
 */
public final class ServiceLocator {

    private static final Map<String, Class<?>> implementations = new HashMap<>();
    private static final Map<String, Object> instances = new HashMap<>();

    private ServiceLocator() {
    }

    public static synchronized void register(String interfaceName, Class<?> implClass) {
        implementations.put(interfaceName, implClass);
        // Drops the cached instance so the next get builds the new class; holders of the old
        // instance keep it.
        instances.remove(interfaceName);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(Class<T> type) {
        // Lookups use the canonical name, so register must be given that same name or get returns
        // null.
        String name = type.getCanonicalName();
        Object instance = instances.get(name);
        if (instance == null) {
            Class<?> implClass = implementations.get(name);
            if (implClass == null) {
                return null;
            }
            try {
                // A failing constructor throws IllegalStateException and caches nothing, so the
                // next get tries again.
                instance = implClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            if (instance instanceof AppContextProvider) {
                ((AppContextProvider) instance).setApplication(AppBootstrap.getApplication());
            }
            instances.put(name, instance);
        }
        return (T) instance;
    }

    public static <T> T getService(Class<T> type) {
        return get(type);
    }
}
