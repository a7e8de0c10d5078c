// Stand-in for the host: FML's FMLLog.
package cpw.mods.fml.common;

import cpw.mods.fml.relauncher.FMLRelaunchLog;

import java.util.logging.Level;

public class FMLLog {
    public static void info(String format, Object... data) {
        FMLRelaunchLog.log(Level.INFO, format, data);
    }
}
