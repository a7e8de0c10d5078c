// Stand-in for the host: Minecraft 1.5.2's CreativeTabs.
package net.minecraft.creativetab;

public class CreativeTabs {
    /** transport */
    public static final CreativeTabs field_78029_e = new CreativeTabs("transportation");

    public final String label;

    public CreativeTabs(String label) {
        this.label = label;
    }
}
