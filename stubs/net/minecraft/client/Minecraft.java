// Stand-in for the host: Minecraft 1.5.2's client, running a single-player game: its integrated
// server has a world and the server's player; the client has its own world and player, with the
// same entity id, joined to the server's world.
package net.minecraft.client;

import cpw.mods.fml.client.FMLClientHandler;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.server.MinecraftServer;

public class Minecraft {
    public EntityClientPlayerMP field_71439_g;
    public WorldClient field_71441_e;
    /** Host: the integrated server. */
    public final MinecraftServer server = new MinecraftServer();

    /** Host: starts a new game; FMLClientHandler hands out this client from now on. */
    public Minecraft() {
        field_71441_e = new WorldClient();
        server.world.join(field_71441_e);
        field_71439_g = new EntityClientPlayerMP(field_71441_e);
        field_71439_g.field_70157_k = server.player.field_70157_k;
        field_71441_e.func_72838_d(field_71439_g);
        FMLClientHandler.instance().setClient(this);
    }

    /** Host: one game tick, the server's world first. */
    public void tick() {
        server.world.tick();
        field_71441_e.tick();
    }
}
