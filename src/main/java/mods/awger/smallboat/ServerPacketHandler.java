/*
 * Server-side receiver for the small boat's custom payload packets from clients. Each payload
 * starts with two ints and a type byte. The second int identifies a boat in the sender's server
 * world, and the type byte picks which boat method receives the remaining fields.
 */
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

    	// Fields must be read in exactly the order the client wrote them: an int, an int entity
    	// id, a type byte, then the fields for that type.
    	DataInputStream			dis		= new DataInputStream(new ByteArrayInputStream(packet.field_73629_c));
    	byte					type	= 0;
    	
    	byte flags = 0;
    	
    	EntityPlayerMP serverPlayer = (EntityPlayerMP)player;
    	World world = serverPlayer.field_70170_p;
    	WorldServer worldServer = serverPlayer.func_71121_q();
    	
    	try {
    		
    		int itemId = dis.readInt();
    		int pid = dis.readInt();
    		
    		Entity boat = worldServer.func_73045_a(pid);
    		
            // If no entity in the player's server world has this id, handling ends after a log
            // line and the rest of the payload is ignored.
            if (boat == null) {
            	logger.fine(LogLevel, "!! parent object %d not found", pid);
            	return;
            }
            
            type = dis.readByte();
            
			// A type matching no case is ignored. The casts assume the entity found is an
			// EntitySmallBoat; any other entity raises ClassCastException, which the catch below
			// handles.
			switch (type) {
			case EntitySmallBoat.ptSetFlags:	// flags
				((EntitySmallBoat)boat).setFlags(dis.readInt());
				break;
			// A position update carries three doubles and two floats. They go to the boat together
			// with a fixed 3, and then the boat recomputes its client position.
			case EntitySmallBoat.ptSetPosition:	// position update
				double x = dis.readDouble();
				double y = dis.readDouble();
				double z = dis.readDouble();
				float yaw = dis.readFloat();
				float pitch = dis.readFloat();
				
                ((EntitySmallBoat)boat).func_70056_a(x, y, z, yaw, pitch, 3);
                ((EntitySmallBoat)boat).updateClientPosition();

                
				break;
				
			// A mount packet reads a flag byte before its two ids; the chest case reads only the
			// ids.
			case EntitySmallBoat.ptMount:	// mount
	            logger.info(LogLevel, "server.ptMount");
				flags = dis.readByte();
				
				int cid = dis.readInt();
				int eid = dis.readInt();
				
				logger.info(LogLevel, "\tentity %d mounting server.SmallBoat(%d, %d, %02X)", eid, pid, cid, flags);
	            
				((EntitySmallBoat)boat).Mount(cid, eid, flags);
				
				break;
				
			case EntitySmallBoat.ptDismount:	// dismount
	            logger.info(LogLevel, "server.ptDismount");

	            eid = dis.readInt();
				
				logger.info(LogLevel, "\tentity %d dismounting from server.SmallBoat(%d)", eid, pid);

				((EntitySmallBoat)boat).Dismount(eid);
				break;
				
			case EntitySmallBoat.ptOpenChest:	// open chest
				cid = dis.readInt();
				eid = dis.readInt();
				
				logger.info(LogLevel, "\tentity %d opening chest on server.SmallBoat(%d,%d)", eid, pid, cid);
				
				((EntitySmallBoat)boat).OpenChest(cid, eid);
			}
    		
		} catch (Exception e) {
			// A short payload makes the stream throw EOFException. Like a cast failure, this only
			// prints a stack trace, and no reply is sent.
			e.printStackTrace();
		}
    }    
    
}
