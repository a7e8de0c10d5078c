/*
 * Handles custom payloads that arrive on the server. After the type byte, ptSetFlags sets an
 * EntityPunt's flags and EntityPunt.ptSetPosition moves and turns one. Both look the entity up in
 * the sending player's server world by the int id that follows. Both return early with a log line
 * if it is absent and print any read or cast exception.
 */
package mods.awger.punt;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class ServerPacketHandler implements IPacketHandler
{
	public void onPacketData(INetworkManager manager,
			Packet250CustomPayload packet, Player p)
	{
		// Layouts: ptSetFlags is byte, int id, int flags; ptSetPosition is byte, int id, then
		// doubles x, y, z, then floats yaw and pitch.
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(packet.field_73629_c));

		byte type = 0;
		EntityPlayerMP player = (EntityPlayerMP)p;
		World w = player.field_70170_p;
		WorldServer ws = player.func_71121_q();

		try {
			type = dis.readByte();

			switch (type) {
			// The two case constants must differ for the switch to compile; any other type byte
			// matches no case and nothing happens.
			case PacketHandler.ptSetFlags:
				{
					int pid = dis.readInt();
					Entity parent = ws.func_73045_a(pid);

					if (parent == null) {
						FMLLog.info("!! parent object %d not found", pid);
						return;
					}

					((EntityPunt)parent).setFlags(dis.readInt());
				}
				break;
			case EntityPunt.ptSetPosition:
				{
					int pid = dis.readInt();
					Entity parent = ws.func_73045_a(pid);

					if (parent == null) {
						FMLLog.info("!! parent object %d not found", pid);
						return;
					}
					double x, y, z;
					x = dis.readDouble();
					y = dis.readDouble();
					z = dis.readDouble();

					((EntityPunt)parent).func_70107_b(x, y, z);

					// The position has already been applied through func_70107_b; the angles are
					// read next and passed to setPositionAndRotation3 together with the same x, y,
					// z and 3.
					float yaw, pitch;

					yaw = dis.readFloat();
					pitch = dis.readFloat();

					((EntityPunt)parent).setPositionAndRotation3(x, y, z, yaw, pitch, 3);
				}

				break;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
