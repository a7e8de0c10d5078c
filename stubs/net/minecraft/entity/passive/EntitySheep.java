// Stand-in for the host: Minecraft 1.5.2's EntitySheep; only its fleece colour table is used.
package net.minecraft.entity.passive;

public class EntitySheep {
    /** RGB of the 16 wool colours, by wool damage: white, orange, magenta, light blue, yellow, lime, pink, grey,
     * light grey, cyan, purple, blue, brown, green, red, black. */
    public static final float[][] field_70898_d = {
        {1.0F, 1.0F, 1.0F}, {0.9F, 0.5F, 0.2F}, {0.7F, 0.3F, 0.8F}, {0.4F, 0.6F, 0.9F},
        {0.9F, 0.9F, 0.2F}, {0.5F, 0.8F, 0.1F}, {0.95F, 0.5F, 0.65F}, {0.3F, 0.3F, 0.3F},
        {0.6F, 0.6F, 0.6F}, {0.3F, 0.5F, 0.6F}, {0.5F, 0.25F, 0.7F}, {0.2F, 0.3F, 0.7F},
        {0.4F, 0.3F, 0.2F}, {0.4F, 0.5F, 0.2F}, {0.6F, 0.2F, 0.2F}, {0.1F, 0.1F, 0.1F}};
}
