/*
 * Defines a model made of one 18-unit cube centred on the model origin and draws it at the given
 * scale.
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
public class ModelPart extends ModelBase
{
    public Level LogLevel = Level.INFO;
    
    public final static int NUM_BOXES = 1;    
    public ModelRenderer[] boatSides;
    
    public ModelPart()
    {
        logger.fine(LogLevel, "ModelPart()");
        
        // The array length here is the literal 1, while both loops run to NUM_BOXES. The two must
        // change together, or the render loop runs past the end of the array.
        boatSides = new ModelRenderer[1];
        boatSides[0] = new ModelRenderer(this, 0, 8);
            
        for(int i = 1; i < NUM_BOXES; i++)
        {
            boatSides[i] = new ModelRenderer(this, 0, 0);
        }

        final byte width = 18;
        final byte length = 16*3;
        final byte height = 8;
        final byte thickness = 2;
        final byte draft = 4;
        final float right_edge = (float)(width / 2);
        final float left_edge = -right_edge;
        final float stern_edge = (float)(length / 2);
        final float bow_edge = -stern_edge;
        
        // width / 2f is float division, so the cube spans -9 to 9 on x, y and z.
        boatSides[0].func_78790_a(-width / 2f, -width / 2f, -width / 2f, width, width, width, 0.0F);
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
