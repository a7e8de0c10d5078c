/*
 * Builds a small client-side lower-hull model of three stacked boxes in Boxes[0..2] and draws all
 * NUM_BOXES slots on each render call. The constructor places the boxes in order with a running y
 * and z. MirrorZ offers a mirrored two-slot placement, with both indexes chosen by the caller.
 */
package mods.awger.hoy;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.logging.Level;

import mods.awger.logger;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

@SideOnly(Side.CLIENT)
public class ModelLowerHull extends ModelBase
{
    public 	Level LogLevel = Level.INFO;

    public static final int NUM_BOXES = 10;
    public ModelRenderer[] Boxes;

    public ModelLowerHull()
    {
        logger.fine(LogLevel, "ModelLowerHull()");
        Boxes = new ModelRenderer[NUM_BOXES];
        for (int i=0; i<NUM_BOXES; i++)
            Boxes[i] = new ModelRenderer(this, 0, 0);

        int blocksize = 16;
        int width = blocksize * 3;
        int length = blocksize * 12;
        int height = blocksize * 3;
        int thickness = 2;
        int draft = blocksize / 2 ;

        //	we're going to use an origin at the center of the hull
        float right_edge = width/2;
        float left_edge = -right_edge;

        float stern_edge = length/2;
        float bow_edge = -stern_edge;

        // bottom
        int l=blocksize;		// left-right
        int h=8;		// up-down
        // The first box starts at x = -8, y = -8, z = -5 and spans 16 × 8 × 2.
        float x=blocksize/-2.0F;
        float y=blocksize/-2.0F;
        float z=(blocksize/-2.0F)+3;
        Boxes[0].func_78790_a(x, y, z, l, h, thickness, 0);

        // fwd up
        y+=h;
        // y was advanced by the old h before h changes, so each box starts where the last one
        // ends: y -8..0, then 0..4, then 4..6, each step 2 further out on z.
        h=4;
        z+=2;
        Boxes[1].func_78790_a(x, y, z, l, h, thickness, 0);

        y+=h;
        h=2;
        z+=2;
        // The top box is twice as thick, spanning z -1..3.
        Boxes[2].func_78790_a(x, y, z, l, h, thickness*2, 0);
    }	// method

    private void MirrorZ(int port_index, int starboard_index, float x, float y, float z, int xSize, int ySize, int zSize)
    {
        Boxes[port_index].func_78790_a(x, y, z, xSize, ySize, zSize, 0);
        z = z*-1.0F - zSize;
        Boxes[starboard_index].func_78790_a(x, y, z, xSize, ySize, zSize, 0);
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        for (int i=0; i<NUM_BOXES; i++)
            Boxes[i].func_78785_a(scale);
    }
}
