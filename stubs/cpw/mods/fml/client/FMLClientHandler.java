// Stand-in for the host: FML's FMLClientHandler: the running client, and its integrated server.
package cpw.mods.fml.client;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;

public class FMLClientHandler {
    private static final FMLClientHandler INSTANCE = new FMLClientHandler();

    private Minecraft client;

    public static FMLClientHandler instance() {
        return INSTANCE;
    }

    public Minecraft getClient() {
        return client;
    }

    public MinecraftServer getServer() {
        return client.server;
    }

    /** Host: the game now running. */
    public void setClient(Minecraft client) {
        this.client = client;
    }
}
