// Stand-in for the host: Minecraft 1.5.2's EntityClientPlayerMP, the client's own player.
package net.minecraft.client.entity;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayer;

public class EntityClientPlayerMP extends EntityPlayer {
    public EntityClientPlayerMP(WorldClient world) {
        super(world);
    }
}
