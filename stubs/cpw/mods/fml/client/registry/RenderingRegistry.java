// Stand-in for the host: FML's RenderingRegistry: the renderer of each entity class.
package cpw.mods.fml.client.registry;

import cpw.mods.fml.common.Loader;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;

public class RenderingRegistry {
    /** Host: the renderers by entity class; a later registration replaces an earlier one. */
    public static final Map<Class<? extends Entity>, Render> renderers = new HashMap<Class<? extends Entity>, Render>();

    public static void registerEntityRenderingHandler(Class<? extends Entity> entityClass, Render renderer) {
        renderers.put(entityClass, renderer);
        Loader.report("renderer " + renderer.getClass().getSimpleName() + " for " + entityClass.getName());
    }
}
