/*
 * Overrides registerRenderers to build both renderers, link the part renderer into the boat
 * renderer, and register them, so boats use SmallBoatRenderer while parts and chests share one
 * BoatPartRenderer instance.
 */
package mods.awger.smallboat;

import cpw.mods.fml.client.registry.RenderingRegistry;

import java.util.logging.Level;

import mods.awger.logger;

public class ClientProxy extends CommonProxy
{
	
	public Level LogLevel = Level.INFO;
	
	@Override
	public void registerRenderers()
	{
		logger.fine(LogLevel, "ClientProxy.registerRenderers()");
		
		SmallBoatRenderer renderSmallBoat = new SmallBoatRenderer();
		BoatPartRenderer renderBoatPart = new BoatPartRenderer();
		
		renderSmallBoat.setRenderBoatPart(renderBoatPart);
		
		RenderingRegistry.registerEntityRenderingHandler(EntitySmallBoat.class, renderSmallBoat);
		RenderingRegistry.registerEntityRenderingHandler(EntityBoatPart.class, renderBoatPart);
		RenderingRegistry.registerEntityRenderingHandler(EntityBoatChest.class, renderBoatPart);
	}
	
}
