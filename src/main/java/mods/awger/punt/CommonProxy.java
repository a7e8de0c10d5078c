/*
 * Base proxy whose registerRenderers only logs; ClientProxy overrides it with real registrations.
 */
package mods.awger.punt;

import cpw.mods.fml.common.FMLLog;

public class CommonProxy
{
  public void registerRenderers()
  {
    FMLLog.info("CommonProxy.registerRenderers()");
  }
}
