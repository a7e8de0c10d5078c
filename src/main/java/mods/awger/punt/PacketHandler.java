/*
 * Decodes custom payload packets whose first byte selects a message type, and routes each packet
 * to a server or a client routine by FML's effective side. On the server, ptSyncChildren
 * overwrites field_70157_k on each part of a parent entity with ids read from the packet. On the
 * client, ptSetFlags passes an int to an EntityPunt's setFlags. Both routines read the payload in
 * a fixed order, stop with a log line when the parent or its parts are missing, and print any
 * exception instead of passing it on.
 */
package mods.awger.punt;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;
import cpw.mods.fml.relauncher.Side;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class PacketHandler implements IPacketHandler
{
	/**
	 * Message type codes written as the first payload byte; ServerPacketHandler also switches on
	 * ptSetFlags, so both handlers share the value.
	 */
	public static final byte ptSyncChildren = 1;
	public static final byte ptSetFlags = 2;

	@Override
	public void onPacketData(INetworkManager manager,
							 Packet250CustomPayload packet, Player p) {
		FMLLog.info("common.onPacketData()");
		// This block only logs; the checks below pick the handler by effective side, and a side
		// that matches neither branch reaches no handler.
		if (FMLCommonHandler.instance().getSide() == Side.CLIENT) {
			FMLLog.info("Side == CLIENT");
		} else if (FMLCommonHandler.instance().getEffectiveSide() == Side.SERVER) {
			FMLLog.info("Side == SERVER");
		} else {
			FMLLog.info("Side == UNKNOWN");
		}

		if (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT) {
			FMLLog.info("EffectiveSide == CLIENT");
			handleClient(manager, packet, p);
		} else if (FMLCommonHandler.instance().getEffectiveSide() == Side.SERVER) {
			FMLLog.info("EffectiveSide == SERVER");
			handleServer(manager, packet, p);
		} else {
			FMLLog.info("EffectiveSide == UNKNOWN");
		}
	}

	public void handleServer(INetworkManager manager,
							 Packet250CustomPayload packet, Player p)
	{
		// Server payload layout for ptSyncChildren: byte type, int parent id, int count, then
		// count ints, one per part in array order.
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(packet.field_73629_c));

		byte type = 0;
		EntityPlayerMP player = (EntityPlayerMP)p;
		World w = player.field_70170_p;
		WorldServer ws = player.func_71121_q();

		FMLLog.info("      World.isRemote == %b", w.field_72995_K);
		FMLLog.info("WorldServer.isRemote == %b", ws.field_72995_K);

		try {
			type = dis.readByte();

			switch (type) {
			case ptSyncChildren:
				int pid = dis.readInt();
				Entity parent;

				parent = ws.func_73045_a(pid);

				if (parent == null) {
					FMLLog.info("!! parent object %d not found", pid);
					return;
				}

				Entity[] parts = parent.func_70021_al();
				if (parts == null) {
					FMLLog.info("!! parent object %d has no children", pid);
					return;
				}
				
				// The count must equal the length of the parent's part array, so a packet with 3
				// ids only applies to a parent with exactly 3 parts; otherwise nothing is changed.
				int count = dis.readInt();
				if (parts.length != count) {
					FMLLog.info("!! parts count for object %d doesn't match", pid);
					return;
				}

				// Ids are assigned by index, so part i takes the i-th int; a part that is not an
				// EntityBoatPart fails the cast in the log line and lands in the catch, leaving
				// parts 0 to i-1 already updated.
				for (int i = 0; i < count; i++) {
					int cid = dis.readInt();
					FMLLog.info("	updating %s(%d) to %d", ((EntityBoatPart)parts[i]).Name, parts[i].field_70157_k, cid);
					parts[i].field_70157_k = cid;
				}
				break;
			}

		} catch (Exception e) {
			// A short payload ends in an EOFException and a wrong entity type in a
			// ClassCastException; both are printed here and the packet is dropped.
			e.printStackTrace();
		}

	}

	public void handleClient(INetworkManager manager,
							 Packet250CustomPayload packet, Player p)
	{
		// Client payload layout for ptSetFlags: byte type, int entity id, int flags; any other
		// type byte is read and then ignored.
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(packet.field_73629_c));

		byte type = 0;
		EntityClientPlayerMP player = (EntityClientPlayerMP)p;
		World w = player.field_70170_p;
		WorldClient wc = (WorldClient)player.field_70170_p;

		Minecraft mc = FMLClientHandler.instance().getClient();

		FMLLog.info("      World.isRemote == %b", w.field_72995_K);
		FMLLog.info("WorldClient.isRemote == %b", wc.field_72995_K);

		try {
			type = dis.readByte();

			switch (type) {
			case ptSetFlags:
				{
					int pid = dis.readInt();
					Entity parent = player.field_70170_p.func_73045_a(pid);

					if (parent == null) {
						FMLLog.info("!! parent object %d not found", pid);
						return;
					}

					// The flags are read only after the entity is found, and the entity must be an
					// EntityPunt or the cast fails into the catch below.
					int flags = dis.readInt();
					FMLLog.info("	setting Punt(%d).Flags to %d", pid, flags);

					((EntityPunt)parent).setFlags(flags);
				}
				break;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
