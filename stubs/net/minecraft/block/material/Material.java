// Stand-in for the host: Minecraft 1.5.2's Material, reduced to what the mod and the world ask of it.
package net.minecraft.block.material;

public class Material {
    public static final Material air = new Material(false);
    /** water */
    public static final Material field_76244_g = new Material(false);
    /** Host: blocks that stop entities. */
    public static final Material solid = new Material(true);
    /** Host: thin blocks that entities pass through (snow layers, plants). */
    public static final Material thin = new Material(false);

    private final boolean isSolid;

    private Material(boolean isSolid) {
        this.isSolid = isSolid;
    }

    public boolean isSolid() {
        return isSolid;
    }
}
