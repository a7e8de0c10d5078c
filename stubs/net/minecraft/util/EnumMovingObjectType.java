// Stand-in for the host: Minecraft 1.5.2's EnumMovingObjectType.
package net.minecraft.util;

public enum EnumMovingObjectType {
    TILE, ENTITY
}
