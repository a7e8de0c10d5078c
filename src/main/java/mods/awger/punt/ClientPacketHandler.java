package mods.awger.punt;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.world.World;

public class ClientPacketHandler
  implements IPacketHandler
{
  public void onPacketData(INetworkManager manager, Packet250CustomPayload packet, Player player)
  {
    // The payload's first byte selects the command. Integers follow big-endian, as DataInputStream
    // reads them.
    DataInputStream dis = new DataInputStream(new ByteArrayInputStream(packet.field_73629_c));

    byte cmd = 0;
    EntityClientPlayerMP cPlayer = (EntityClientPlayerMP)player;
    World world = cPlayer.field_70170_p;
    WorldClient wc = (WorldClient)cPlayer.field_70170_p;
    FMLClientHandler.instance().getClient();
    FMLClientHandler.instance().getServer();
    try
    {
      cmd = dis.readByte();

      switch (cmd) {
      // ptSyncChildren carries a parent id, a part count, then one id per part. Ids are applied in
      // array order and bit 0 of the punt's flags is then cleared. A failed lookup or a count
      // mismatch stops before either step.
      case EntityPunt.ptSyncChildren:
      {
        int id = dis.readInt();
        Entity entity = wc.func_73045_a(id);
        if (entity == null) {
          FMLLog.info("!! parent object %d not found", id);
          break;
        }
        Entity[] parts = entity.func_70021_al();
        if (parts == null) {
          FMLLog.info("!! parent object %d has no children", id);
          break;
        }
        int count = dis.readInt();

        // A count that differs from the local parts array leaves every part id unchanged and the
        // rest of the payload unread.
        if (parts.length != count) {
          FMLLog.info("!! parts count for object %d doesn't match", id);
          break;
        }
        for (int i = 0; i < count; i++) {
          parts[i].field_70157_k = dis.readInt();
        }
        ((EntityPunt)entity).setFlags(((EntityPunt)entity).getFlags() & 0xFFFFFFFE);
        break;
      }
      // ptSetColor carries a parent id, then a colour int for setColor. Any other command byte is
      // ignored.
      case EntityPunt.ptSetColor:
        int id = dis.readInt();
        Entity entity = wc.func_73045_a(id);
        if (entity == null) {
          FMLLog.info("!! parent object %d not found", id);
          break;
        }
        ((EntityPunt)entity).setColor(dis.readInt());
      }

      return;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
}
