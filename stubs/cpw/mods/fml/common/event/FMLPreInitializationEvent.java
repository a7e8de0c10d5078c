// Stand-in for the host: FML's pre-initialization event.
package cpw.mods.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {
    private final File configFile;

    public FMLPreInitializationEvent(File configFile) {
        this.configFile = configFile;
    }

    /** The mod's config file: <config dir>/<modid>.cfg. */
    public File getSuggestedConfigurationFile() {
        return configFile;
    }
}
