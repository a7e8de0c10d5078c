// Stand-in for the host: FML's PacketDispatcher, with the channel registry the loader fills. A packet
// to the server goes to the server-side handlers of its channel with the server's player; a packet to
// all players goes to the client-side handlers with the client's player. No handler: it is logged.
package cpw.mods.fml.common.network;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.packet.Packet250CustomPayload;

public class PacketDispatcher {
    /** Host: the handlers by side and channel. */
    public static final Map<Side, Map<String, List<IPacketHandler>>> handlers = new EnumMap<Side, Map<String, List<IPacketHandler>>>(Side.class);

    static {
        for (Side side : Side.values())
            handlers.put(side, new LinkedHashMap<String, List<IPacketHandler>>());
    }

    /** Host: registers a handler on a channel of one side. */
    public static void register(Side side, String channel, IPacketHandler handler) {
        if (!handlers.get(side).containsKey(channel))
            handlers.get(side).put(channel, new ArrayList<IPacketHandler>());
        handlers.get(side).get(channel).add(handler);
    }

    public static void sendPacketToServer(Packet250CustomPayload packet) {
        deliver(Side.SERVER, packet, FMLClientHandler.instance().getServer().player);
    }

    public static void sendPacketToAllPlayers(Packet250CustomPayload packet) {
        deliver(Side.CLIENT, packet, FMLClientHandler.instance().getClient().field_71439_g);
    }

    private static void deliver(Side side, Packet250CustomPayload packet, Player player) {
        List<IPacketHandler> receivers = handlers.get(side).get(packet.field_73630_a);
        if (receivers == null) {
            FMLLog.info("no %s handler for channel %s", side, packet.field_73630_a);
            return;
        }
        FMLCommonHandler common = FMLCommonHandler.instance();
        Side was = common.effectiveSide;
        common.effectiveSide = side;
        try {
            for (IPacketHandler handler : receivers)
                handler.onPacketData(null, packet, player);
        } finally {
            common.effectiveSide = was;
        }
    }
}
