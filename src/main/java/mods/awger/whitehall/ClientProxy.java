package mods.awger.whitehall;

import cpw.mods.fml.client.registry.RenderingRegistry;

import java.util.logging.Level;

import mods.awger.logger;
import mods.awger.smallboat.CommonProxy;
import mods.awger.smallboat.EntityBoatChest;
import mods.awger.smallboat.EntityBoatPart;

/** ClientProxy is loaded only on the client. Here you add/override only on-client behavior (like renderers) **/
public class ClientProxy extends CommonProxy {
	public Level LogLevel = Level.INFO;
	
    @Override
    public void registerRenderers() {
    	logger.fine(LogLevel, "ClientProxy.registerRenderers()");
    	
    	// Create renderers for client-side rendering
    	RenderWhitehall rwl = new RenderWhitehall();
    	RenderWhitehallParts rpr = new RenderWhitehallParts();
    	// The Whitehall renderer draws its parts through rpr, so the same part renderer instance
    	// is linked here and also registered below.
    	rwl.setRenderBoatPart(rpr);
    	
    	// bind all the renderers between logical objects (EntityBoats) and objects that actually do the rendering
    	RenderingRegistry.registerEntityRenderingHandler(mods.awger.whitehall.EntityWhitehall.class, rwl);
    	RenderingRegistry.registerEntityRenderingHandler(EntityBoatPart.class, rpr);
    	// Chests are drawn by the same part renderer as plain boat parts.
    	RenderingRegistry.registerEntityRenderingHandler(EntityBoatChest.class, rpr);
    }
}
