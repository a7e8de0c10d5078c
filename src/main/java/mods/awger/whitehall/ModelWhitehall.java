/*
 * Builds the hull sides from 66 boxes in three horizontal bands and draws all of them each frame.
 * Each band is a run of planks laid end to end along x from -54 to 40. Every plank is placed by
 * addMirrorZ, which writes the plank and its reflection across z = 0 into consecutive slots and
 * returns the next free index. The constructor threads idx through all calls and logs if fewer
 * slots were filled than NUM_BOXES.
 */
package mods.awger.whitehall;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.logging.Level;

import mods.awger.logger;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

@SideOnly(Side.CLIENT)
public class ModelWhitehall extends ModelBase
{
    public Level LogLevel = Level.INFO;
    
    /**
     * The count is 24 + 22 + 20, from 12, 11 and 10 mirrored pairs in the three bands. Adding or
     * removing a pair means changing this count.
     */
    public final static int NUM_BOXES = 66;    
    public ModelRenderer[] boatSides;
    
    
    public ModelWhitehall()
    {
        logger.fine(LogLevel, "ModelWhitehall()");
        
        boatSides = new ModelRenderer[NUM_BOXES];
        boatSides[0] = new ModelRenderer(this, 0, 8);
            
        for(int i = 1; i < NUM_BOXES; i++)
        {
            boatSides[i] = new ModelRenderer(this, 0, 0);
        }

        final int blocksize = 16;
        final int width = blocksize * 2;
        final int length = blocksize * 6;
        final int height = blocksize * 2;
        final int thickness = 2;
        final int draft = blocksize / 2;
        final float right_edge = (float)(width / 2);
        final float left_edge = -right_edge;
        final float stern_edge = (float)(length / 2);
        final float bow_edge = -stern_edge;
        float x, y, z;
        int idx = 0;
        
        // -(16 * 3.5) + 2 is -54, and this band's y is 8 - 15 = -7. The first pair covers z 1 to 3
        // and, mirrored, -3 to -1.
        x = -(blocksize * 3.5f) + thickness;
        y = draft - 15;
        z = thickness / 2;
        idx = addMirrorZ(idx, x, y, z, thickness, 5, thickness);
        
        // Each x step equals the previous plank's xSize, so the planks meet end to end. In this
        // band the widths 2, 2, 2, 4, 4, 8, 8, 32, 10, 10, 8, 4 add to 94, ending at x 40.
        x += thickness;
        y += 0;
        z += thickness / 2;
        idx = addMirrorZ(idx, x, y, z, thickness, 6, thickness);
    
        x += thickness;
        y += 0;
        z += thickness;
        idx = addMirrorZ(idx, x, y, z, thickness, 7, thickness);
        
        x += thickness;
        y += 1;
        z += thickness;
        idx = addMirrorZ(idx, x, y, z, 4, 8, thickness);
        
        x += 4;
        y += 0;
        z += thickness;
        idx = addMirrorZ(idx, x, y, z, 4, 9, thickness);
        
        x += 4;
        y += 0;
        z += thickness;
        idx = addMirrorZ(idx, x, y, z, 8, 9, thickness);
        
        x += 8;
        y += 0;
        z += thickness;
        idx = addMirrorZ(idx, x, y, z, 8, 9, thickness);
      
        x += 8;
        y += 1;
        z += thickness;
        // This is the widest point: z 14 plus thickness 2 puts the outer face at 16 on each side,
        // half of the 32 width. The planks that follow step z back in to 9.
        idx = addMirrorZ(idx, x, y, z, 32, 8, thickness);
        
        x += 32;
        z -= thickness;
        idx = addMirrorZ(idx, x, y, z, 10, 8, thickness);
        
        x += 10;
        y -= 1;
        z -= 1;
        idx = addMirrorZ(idx, x, y, z, 10, 8, thickness);
        
        x += 10;
        y -= 1;
        z -= 1;
        idx = addMirrorZ(idx, x, y, z, 8, 8, thickness);
    
        x += 8;
        y -= 1;
        z -= 1;
        idx = addMirrorZ(idx, x, y, z, 4, 8, thickness);
        
        
        /***** Draft = 10 *****/
        
        
        x = -(blocksize * 3.5f) + thickness;
        // This band also starts at -54 with widths summing to 94, and its half-width peaks at z 12
        // on the 32-long plank.
        y = draft - 10;
        z = thickness / 2;
        idx = addMirrorZ(idx, x, y, z, thickness * 2, 4, thickness);
        
        x += thickness * 2;
        y += 1;
        z += thickness / 2;
        idx = addMirrorZ(idx, x, y, z, thickness, 4, thickness);
    
        x += thickness;
        y += 1;
        z += thickness;
        idx = addMirrorZ(idx, x, y, z, thickness, 4, thickness);
        
        x += thickness;
        y += 1;
        z += thickness;
        idx = addMirrorZ(idx, x, y, z, 6, 3, thickness);
        
        x += 6;
        y += 1;
        z += thickness;
        idx = addMirrorZ(idx, x, y, z, 8, 2, thickness);
        
        x += 8;
        y += 1;
        z += thickness;
        idx = addMirrorZ(idx, x, y, z, 8, 3, thickness);
      
        x += 8;
        y += 0;
        z += thickness;
        idx = addMirrorZ(idx, x, y, z, 32, 4, thickness);
        
        x += 32;
        y += 0;
        z -= thickness;
        idx = addMirrorZ(idx, x, y, z, 10, 2, thickness);
       
        x += 10;
        y -= 1;
        z -= 0;
        idx = addMirrorZ(idx, x, y, z, 10, 2, thickness);
        
        x += 10;
        y -= 1;
        z -= 1;
        idx = addMirrorZ(idx, x, y, z, 8, 2, thickness);
    
        x += 8;
        y -= 1;
        z -= 2;
        // This last plank is 3 deep instead of thickness, so at z 7 it spans 7 to 10 and mirrors
        // to -10 to -7.
        idx = addMirrorZ(idx, x, y, z, 4, 2, 3);
        
        
        /***** Draft = 6 *****/
        
        
        x = -(blocksize * 3.5f) + thickness;
        // In the top band at y 2, the first pair is 6 long and only 1 deep, and the 40-long plank
        // at z 10 is its widest.
        y = draft - 6;
        z = thickness / 2;
        idx = addMirrorZ(idx, x, y, z, thickness * 3, 4, 1);
        
        x += thickness * 3;
        y += 1;
        z += 1;
        idx = addMirrorZ(idx, x, y, z, 2, 4, thickness);
    
        x += 2;
        y += 1;
        z += 2;
        idx = addMirrorZ(idx, x, y, z, 2, 4, thickness);
        
        x += 2;
        y += 0;
        z += 2;
        idx = addMirrorZ(idx, x, y, z, 4, 4, thickness);
        
        x += 4;
        y += 0;
        z += 2;
        idx = addMirrorZ(idx, x, y, z, 8, 4, thickness);
        
        x += 8;
        y += 2;
        z += 2;
        idx = addMirrorZ(idx, x, y, z, 40, 2, thickness);
      
        x += 40;
        y -= 1;
        z -= 0;
        idx = addMirrorZ(idx, x, y, z, 10, 2, thickness);
       
        x += 10;
        y -= 1;
        z -= 1;
        idx = addMirrorZ(idx, x, y, z, 10, 2, thickness);
        
        x += 10;
        y -= 1;
        z -= 1;
        idx = addMirrorZ(idx, x, y, z, 8, 2, thickness);
    
        x += 8;
        y -= 1;
        z -= 1;
        idx = addMirrorZ(idx, x, y, z, 4, 2, thickness);
        
        
        // idx is 66 here. Too many calls would throw on the array store before reaching this
        // check.
        if(idx != NUM_BOXES)
        {
            logger.finer(LogLevel, "\t** created %d boxes (%d extra)", idx, NUM_BOXES-idx);
        }
    }

    
    private int addMirrorZ(int startIndex, float x, float y, float z, int xSize, int ySize, int zSize)
    {
        int index = startIndex;
        boatSides[index++].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0F);
        // The span z to z + zSize becomes -z - zSize to -z, so z 1 with size 2 maps to -3 to -1.
        z = (z * -1) - zSize;  // flip thickness, the reflect over the centerline
        boatSides[index++].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0F);
        return index;
    }


    /**
     * Applies the same reflection as addMirrorZ, but the caller chooses both slots and no index is
     * returned.
     */
    private void MirrorZ(int port_index, int starboard_index, float x, float y, float z, int xSize, int ySize, int zSize)
    {
        boatSides[port_index].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0F);
        z = (z * -1) - zSize; // flip thickness, the reflect over the centerline
        boatSides[starboard_index].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0F);
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {

        for(int i = 0; i < NUM_BOXES; i++)
        {
            this.boatSides[i].func_78785_a(scale);
        }
    }
}
