// Stand-in for the host: Minecraft 1.5.2's NBTBase, the common type of tags.
package net.minecraft.nbt;

public abstract class NBTBase {
}
