// Stand-in for the host: Minecraft 1.5.2's PlayerCapabilities.
package net.minecraft.entity.player;

public class PlayerCapabilities {
    /** creative mode */
    public boolean field_75098_d;
}
