// Stand-in for the host: FML's FMLRelaunchLog, on java.util.logging's "ForgeModLoader" logger.
package cpw.mods.fml.relauncher;

import java.util.logging.Level;
import java.util.logging.Logger;

public class FMLRelaunchLog {
    public static FMLRelaunchLog log = new FMLRelaunchLog();

    private final Logger logger = Logger.getLogger("ForgeModLoader");

    /**
     * FML configures its log files first; this stub only logs.
     */
    public static void log(Level level, String format, Object... data) {
        log.logger.log(level, String.format(format, data));
    }

    public static void log(Level level, Throwable ex, String format, Object... data) {
        log.logger.log(level, String.format(format, data), ex);
    }

    public Logger getLogger() {
        return logger;
    }
}
