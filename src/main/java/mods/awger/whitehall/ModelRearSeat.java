/*
 * Builds a flat seat from nine 1-unit-tall boxes at y -1 and draws all of them each frame. Four
 * pairs of planks come from addMirrorZ, each pair reflected about z = 8 and stepping toward
 * negative x. One box from addBox then fills the strip between the pairs, and the constructor logs
 * if fewer slots were filled than NUM_BOXES.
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
public class ModelRearSeat extends ModelBase
{
    public Level LogLevel = Level.INFO;
    
    // TODO: make one of these for each seat
    
    public final static int NUM_BOXES = 9;    
    public ModelRenderer[] Boxes;
    
    
    public ModelRearSeat()
    {
        logger.fine(LogLevel, "ModelRearSeat()");
        
        Boxes = new ModelRenderer[NUM_BOXES];
        Boxes[0] = new ModelRenderer(this, 0, 8);
        for(int i = 1; i < NUM_BOXES; i++)
        {
            Boxes[i] = new ModelRenderer(this, 0, 0);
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
        int idx = 0;
        final int l = 32;
        final int d = 4;
        float x, y, z;
        
        x = ((float)blocksize / 2f) - (thickness * 2);
        y = draft - 9;
        z = -1;
        
        // In this first pair, z -1 with size 4 covers -1 to 3. Its mirror starts at 1 - 4 + 16 =
        // 13 and covers 13 to 17.
        idx = addMirrorZ(idx, x, y, z, 2, 1, 4);
        
        // Each x step equals the next box's width, so the planks meet end to end from x -24 up to
        // 6. Every pair keeps its inner edges at z 3 and z 13.
        x -= 8.0f;
        z -= 1.0f;
        
        idx = addMirrorZ(idx, x, y, z, 8, 1, 5);
        
        x -= 10.0f;
        z -= 1.0f;
        
        idx = addMirrorZ(idx, x, y, z, 10, 1, 6);
        
        x -= 10.0f;
        z -= 1.0f;
        
        idx = addMirrorZ(idx, x, y, z, 10, 1, 7);
        
        // With x 0, z 3 and depth 10, this box runs from z 3 to 13, which is exactly the gap left
        // between each mirrored pair.
        x = ((float)blocksize / 2f) - (thickness * 4);
        z = 3;
        
        idx = addBox(idx, x, y, z, 6, 1, 10);
        
        // idx comes out at 9 here. A count above NUM_BOXES would throw on the array store before
        // reaching this log.
        if(idx != NUM_BOXES)
        {
            logger.finer(LogLevel, "\t** created %d boxes (%d extra)", idx, NUM_BOXES-idx);
        }
    }

    
    private int addBox(int index, float x, float y, float z, int xSize, int ySize, int zSize)
    {
        Boxes[index++].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0F);
        return index;
    }
    
    
    private int addMirrorZ(int startIndex, float x, float y, float z, int xSize, int ySize, int zSize)
    {
        int index = startIndex;
        Boxes[index++].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0F);
        // This reflects about z = 8, not 0, so the span z to z + zSize maps to 16 - z - zSize to
        // 16 - z.
        z = (z * -1.0f) - zSize + 16.0f;  // flip thickness, the reflect over the centerline
        Boxes[index++].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0F);
        return index;
    }

    
    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {

        for(int i = 0; i < NUM_BOXES; i++)
        {
            this.Boxes[i].func_78785_a(scale);
        }
    }
}
