// Stand-in for the host: Minecraft 1.5.2's INetworkManager (the connection a packet came on).
package net.minecraft.network;

public interface INetworkManager {
}
