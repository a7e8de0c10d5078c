/*
 * On the client, builds the hull renderer and one parts renderer, gives the hull renderer that
 * parts renderer, and registers them for the hoy, part and chest entities.
 */
package mods.awger.hoy;

import cpw.mods.fml.client.registry.RenderingRegistry;

import java.util.logging.Level;

import mods.awger.logger;
import mods.awger.smallboat.CommonProxy;
import mods.awger.smallboat.EntityBoatChest;
import mods.awger.smallboat.EntityBoatPart;

public class ClientProxy extends CommonProxy {	
	public Level LogLevel = Level.INFO;
			
	@Override
	public void registerRenderers() {
		logger.fine(LogLevel, "ClientProxy.registerRenderers()");
		RenderHoy rh = new RenderHoy();
		RenderHoyParts phr = new RenderHoyParts();
		// The same phr instance is registered twice below, so hull and parts draw through one
		// object.
		rh.setRenderBoatPart(phr);
		RenderingRegistry.registerEntityRenderingHandler(EntityHoy.class, rh);
		RenderingRegistry.registerEntityRenderingHandler(EntityBoatPart.class, phr);	
		RenderingRegistry.registerEntityRenderingHandler(EntityBoatChest.class, phr);

	}

}
