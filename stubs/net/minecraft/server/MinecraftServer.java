// Stand-in for the host: Minecraft 1.5.2's integrated server: one world and the player in it.
package net.minecraft.server;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldServer;

public class MinecraftServer {
    public final WorldServer world = new WorldServer();
    public final EntityPlayerMP player = new EntityPlayerMP(world);

    public MinecraftServer() {
        world.func_72838_d(player);
    }
}
