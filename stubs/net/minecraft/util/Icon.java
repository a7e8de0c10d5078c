// Stand-in for the host: Minecraft 1.5.2's Icon: the item texture a name resolved to.
package net.minecraft.util;

public class Icon {
    /** Host: the texture file on the class path. */
    public final String path;

    public Icon(String path) {
        this.path = path;
    }
}
