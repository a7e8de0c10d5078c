/*
 * Static logging front end over FMLRelaunchLog. Each level method takes a threshold level held by
 * the caller and forwards the message only if that threshold is at or below the method's own
 * level; config, fine, finer and finest then log at INFO.
 */
package mods.awger;

import cpw.mods.fml.relauncher.FMLRelaunchLog;

import java.util.logging.Level;
import java.util.logging.Logger;

public class logger {
	private static FMLRelaunchLog coreLog = FMLRelaunchLog.log; 
	
	public static void log(Level level, String format, Object... data) {
		FMLRelaunchLog.log(level, format, data);
	}
	public static void log(Level level, Throwable ex, String format, Object... data) {
		FMLRelaunchLog.log(level, ex, format, data);
	}
	public static void severe(Level level, String format, Object... data) {
		// A lower intValue means more verbose: with threshold INFO (800), severe (1000), warning
		// (900) and info (800) pass, while fine (500) is dropped.
		if (level.intValue() <= Level.SEVERE.intValue())
			log(Level.SEVERE, format, data);
	}
	public static void warning(Level level, String format, Object... data) {
		if (level.intValue() <= Level.WARNING.intValue())
			log(Level.WARNING, format, data);
	}
	public static void info(Level level, String format, Object... data) {
		if (level.intValue() <= Level.INFO.intValue())
			log(Level.INFO, format, data);
	}
	public static void config(Level level, String format, Object... data) {
		if (level.intValue() <= Level.CONFIG.intValue())
			log(Level.INFO, format, data);
	}
	public static void fine(Level level, String format, Object... data) {
		if (level.intValue() <= Level.FINE.intValue())
			log(Level.INFO, format, data);
	}
	public static void finer(Level level, String format, Object... data) {
		if (level.intValue() <= Level.FINER.intValue())
			log(Level.INFO, format, data);
	}
	public static void finest(Level level, String format, Object... data) {
		if (level.intValue() <= Level.FINEST.intValue())
			log(Level.INFO, format, data);
	}
	/**
	 * Returns the java.util.logging Logger held by FMLRelaunchLog's shared instance.
	 */
	public static Logger getLogger() {
		return coreLog.getLogger();
	}
}
