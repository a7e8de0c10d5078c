/*
 * Builds a transom from five boxes stacked in a 2-unit-thick slab and draws all of them each
 * frame. Each box is centred on z = 0 and is narrower than the one above it.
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
public class ModelTransom extends ModelBase
{
    public Level LogLevel = Level.INFO;
    
    public final static int NUM_BOXES = 5;    
    public ModelRenderer[] Boxes;
    
    
    public ModelTransom()
    {
        logger.fine(LogLevel, "ModelTransom()");
        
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
        final float stern_edge = (blocksize * 2.5f);
        final float bow_edge = (blocksize * -3.5f);
        float top_edge = -(blocksize * 0.5f);
        float x, y, z;
        
        // stern_edge is 2.5 * 16 = 40 and thickness is 2, so every box spans x 38 to 40.
        x = stern_edge - thickness;
        y = top_edge;
        z = -9;
        Boxes[0].func_78790_a(x, y, z, thickness, 8, 18, 0.0f);
        
        // Each y step equals the height of the box above, so the boxes touch. They run y -8 to 0,
        // 0 to 4, 4 to 5, 5 to 6 and 6 to 10, with widths 18, 14, 10, 4 and 2.
        y += 8;
        z = -7;
        Boxes[1].func_78790_a(x, y, z, thickness, 4, 14, 0.0f);
        
        y += 4;
        z = -5;
        Boxes[2].func_78790_a(x, y, z, thickness, 1, 10, 0.0f);

        y += 1;
        z = -2;
        Boxes[3].func_78790_a(x, y, z, thickness, 1, 4, 0.0f);
        
        y += 1;
        z = -1;
        Boxes[4].func_78790_a(x, y, z, thickness, 4, 2, 0.0f);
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
