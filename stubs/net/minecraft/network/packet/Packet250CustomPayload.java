// Stand-in for the host: Minecraft 1.5.2's Packet250CustomPayload.
package net.minecraft.network.packet;

public class Packet250CustomPayload {
    public String field_73630_a;
    public byte[] field_73629_c;
    public int field_73628_b;
}
