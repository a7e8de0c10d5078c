package mods.awger.smallboat;

import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.logging.Level;

import mods.awger.logger;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class ServerPacketHandler implements IPacketHandler {

	public Level LogLevel = Level.INFO;
	
    @Override
    public void onPacketData(INetworkManager manager, Packet250CustomPayload packet, Player player) {

    	DataInputStream			dis		= new DataInputStream(new ByteArrayInputStream(packet.field_73629_c));
    	byte					type	= 0;
    	
    	byte flags = 0;
    	
    	EntityPlayerMP serverPlayer = (EntityPlayerMP)player;
    	World world = serverPlayer.field_70170_p;
    	WorldServer w1 = serverPlayer.func_71121_q();
    	
    	try {
    		
    		int channel = dis.readInt();
    		int pid = dis.readInt();
    		
    		Entity e1 = w1.func_73045_a(pid);
    		
            if (e1 == null) {
            	logger.fine(LogLevel, "!! parent object %d not found", pid);
            	return;
            }
            
            type = dis.readByte();
            
			switch (type) {
			case 2:	// flags
				int i = dis.readInt();
				((EntitySmallBoat)e1).setFlags(i);
				break;
			case 3:	// position update
				double x = dis.readDouble();
				double y = dis.readDouble();
				double z = dis.readDouble();
				float yaw = dis.readFloat();
				float pitch = dis.readFloat();
				
                ((EntitySmallBoat)e1).func_70056_a(x, y, z, yaw, pitch, 3);
                ((EntitySmallBoat)e1).updateClientPosition();

                
				break;
				
			case 4:	// mount
	            logger.info(LogLevel, "server.ptMount");
				flags = dis.readByte();
				
				int cid = dis.readInt();
				int eid = dis.readInt();
				
				logger.info(LogLevel, "\tentity %d mounting server.SmallBoat(%d, %d, %02X)", eid, pid, cid, flags);
	            
				((EntitySmallBoat)e1).Mount(cid, eid, flags);
				
				break;
				
			case 5:	// dismount
	            logger.info(LogLevel, "server.ptDismount");

	            eid = dis.readInt();
				
				logger.info(LogLevel, "\tentity %d dismounting from server.SmallBoat(%d)", eid, pid);

				((EntitySmallBoat)e1).Dismount(eid);
				break;
				
			case 6:	// open chest
				cid = dis.readInt();
				eid = dis.readInt();
				
				logger.info(LogLevel, "\tentity %d opening chest on server.SmallBoat(%d,%d)", eid, pid, cid);
				
				((EntitySmallBoat)e1).OpenChest(cid, eid);
			}
    		
		} catch (Exception e) {
			e.printStackTrace();
		}
    }    
    
}
