/*
 * Base registerRenderers that only logs; ClientProxy overrides it to register renderers.
 */
package mods.awger.smallboat;

import java.util.logging.Level;

import mods.awger.logger;

public class CommonProxy
{
	
	public Level LogLevel = Level.INFO;
	
	public void registerRenderers() {
		logger.fine(LogLevel, "CommonProxy.registerRenderers()");
	}
	
}
