// Stand-in for the host: Minecraft 1.5.2's RenderBlocks.
package net.minecraft.client.renderer;

import net.minecraft.block.Block;

import org.lwjgl.opengl.GL11;

public class RenderBlocks {
    /** Draws the block as a unit cube about the origin, with the block's own texture ("block:id"). */
    public void func_78600_a(Block block, int metadata, float brightness) {
        String bound = GL11.texture;
        GL11.texture = "block:" + block.field_71990_ca;
        GL11.drawBox(-0.5D, -0.5D, -0.5D, 0.5D, 0.5D, 0.5D);
        GL11.texture = bound;
    }
}
