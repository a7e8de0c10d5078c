/*
 * Builds the punt and boat-part renderers on the client and registers each for its entity class.
 * The punt renderer is handed the same boat-part renderer instance.
 */
package mods.awger.punt;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.FMLLog;

public class ClientProxy extends CommonProxy
{
  public void registerRenderers()
  {
    FMLLog.info("ClientProxy.registerRenderers()");

    RenderPunt renderPunt = new RenderPunt();
    RenderBoatPart renderBoatPart = new RenderBoatPart();

    renderPunt.setRenderBoatPart(renderBoatPart);

    RenderingRegistry.registerEntityRenderingHandler(EntityPunt.class, renderPunt);
    RenderingRegistry.registerEntityRenderingHandler(EntityBoatPart.class, renderBoatPart);
  }
}
