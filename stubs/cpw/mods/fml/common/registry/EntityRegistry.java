// Stand-in for the host: FML's EntityRegistry.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.Loader;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

public class EntityRegistry {
    /** Host: the registered entity classes, with their names. */
    public static final Map<Class<? extends Entity>, String> registered = new LinkedHashMap<Class<? extends Entity>, String>();

    public static void registerModEntity(Class<? extends Entity> entityClass, String name, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        registered.put(entityClass, name);
        Loader.report("entity " + id + " " + name + " (" + entityClass.getName() + ")");
    }

    /** Host: whether the class is a registered mod entity. */
    public static boolean isRegistered(Class<?> entityClass) {
        return registered.containsKey(entityClass);
    }
}
