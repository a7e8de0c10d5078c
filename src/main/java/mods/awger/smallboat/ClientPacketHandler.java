/*
 * Applies boat updates sent from the server to the client's copy of an EntitySmallBoat. Each
 * payload is read in a fixed order: an ignored int, the boat's entity id, a type byte, then fields
 * that depend on the type. The id is resolved in the player's client world before the type is
 * read, and the body goes to a position update, Mount or Dismount on that boat.
 */
package mods.awger.smallboat;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.logging.Level;

import mods.awger.logger;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.world.World;

public class ClientPacketHandler implements IPacketHandler
{

	public Level LogLevel = Level.INFO;
	
    @Override
    public void onPacketData(INetworkManager manager, Packet250CustomPayload packet, Player player)
    {
    	// Every read below consumes this stream in order, so a field read out of sequence shifts
    	// every later value; a short payload throws and is caught at the end.
    	DataInputStream dataStream = new DataInputStream(new ByteArrayInputStream(packet.field_73629_c));
    	
        byte packetType = 0;
        byte mountFlags = EntitySmallBoat.fNone;
        int entityId = 0;
        
        // These casts sit outside the try, so a player or world of another type throws out of the
        // handler instead of being caught.
        EntityClientPlayerMP thePlayer = (EntityClientPlayerMP)player;
        World theWorld = thePlayer.field_70170_p;
        WorldClient theWorldClient = (WorldClient)thePlayer.field_70170_p;
        FMLClientHandler.instance().getClient();
        FMLClientHandler.instance().getServer();

        try
        {   
            // leading int is not used
            dataStream.readInt();
            entityId = dataStream.readInt();
            
        	Entity parentEntity = theWorldClient.func_73045_a(entityId);
        	// When the id is unknown, the handler logs and returns before reading the type byte,
        	// so the rest of the payload is ignored.
        	if(parentEntity == null)
        	{
        		logger.fine(LogLevel, "!! parent object %d not found", entityId);
        		return;
        	}
        	
        	packetType = dataStream.readByte();
        	
        	switch(packetType)
        	{
        	// ptSetPosition carries x, y and z as doubles, then yaw and pitch as floats. The values are
        	// always read, but they are not applied when field_70153_n is this client's player.
        	case EntitySmallBoat.ptSetPosition:
                double x = dataStream.readDouble();
                double y = dataStream.readDouble();
                double z = dataStream.readDouble();
                float yaw = dataStream.readFloat();
                float pitch = dataStream.readFloat();
            	
                if(parentEntity.field_70153_n != thePlayer)
                {
                	((EntitySmallBoat)parentEntity).setPositionAndRotation3(x, y, z, yaw, pitch, 3);
                }
                
        		break;
        	// ptMount carries the part's entity id, then the id of the mounting entity. mountFlags is
        	// always fNone here.
        	case EntitySmallBoat.ptMount:
            {
        		logger.info(LogLevel, "client.ptMount");
        		
        		int childId = dataStream.readInt();
        		int playerId = dataStream.readInt();
        		
        		logger.info(LogLevel, "\tentity %d mounting client.SmallBoat(%d, %d)", playerId, entityId, childId);
        		
        		((EntitySmallBoat)parentEntity).Mount(childId, playerId, mountFlags);
        	}
        		break;
        	// ptDismount carries only the id of the dismounting entity.
        	case EntitySmallBoat.ptDismount:
        	{
        		logger.info(LogLevel, "client.ptDismount");
        		
        		int playerId = dataStream.readInt();
        		
        		logger.info(LogLevel, "\tentity %d dismounting from client.SmallBoat(%d)", playerId, entityId);
        		
        		((EntitySmallBoat)parentEntity).Dismount(playerId);
        	}
        		break;
			// Unknown types are ignored and their body is never read.
			default:
    			break;
        	}
        }
        catch(Exception ex)
        {
        	// This also catches the ClassCastException raised when the id names an entity that is
        	// not an EntitySmallBoat; the packet is then dropped.
        	ex.printStackTrace();
        }
    }
}
