/*
 * Builds a mast from three boxes sized by the mast height and draws it each frame, turned by the
 * parent boat's tack angle. The constructor fixes the box shapes at the origin. Render reads
 * speed, maximum speed and tack angle from the entity's Parent, sets an angle on the third box
 * from them, and lowers only that box as speed rises, all inside one pushed GL matrix.
 */
package mods.awger.whitehall;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.logging.Level;

import mods.awger.logger;
import mods.awger.smallboat.EntityBoatPart;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class ModelMast extends ModelBase
{
    public Level LogLevel = Level.INFO;
    
    public final static int NUM_BOXES = 3;    
    public ModelRenderer[] Boxes;
    private float Height;
    private float Offset;
    
    public ModelMast(int mastHeight, int mastOffset)
    {
        logger.fine(LogLevel, "ModelMast()");
        
        // TODO: cleanup math and increase dynamism
        
        Boxes = new ModelRenderer[NUM_BOXES];
        Boxes[0] = new ModelRenderer(this, 0, 8);
        for(int i = 1; i < NUM_BOXES; i++)
        {
            Boxes[i] = new ModelRenderer(this, 0, 0);
        }

        int blocksize = 16;
        int width = 18;
        int length = width * 3;
        int thickness = 2;
        int draft = 4;
        // Rounded up, so mastHeight 40 gives 2 and mastHeight 56 gives 4, as in ModelSail.
        int sect_height = MathHelper.func_76143_f((mastHeight - 10) / 15.0f);        
        this.Height = mastHeight;
        // Integer division happens before the float store, so mastOffset 20 gives 20 / 8 = 2 and
        // anything below 8 gives 0. This value is applied as a GL translation at render time,
        // while the boxes below are laid out with mastOffset 0.
        this.Offset = mastOffset / (blocksize / 2);
        if(true)
        {
            mastOffset = 0;
        }
        
        // For mastHeight 40 this box starts at x -2 and y -40 and is 60 tall (40 + 16 + 4), so it
        // reaches 20 below the origin. Boxes[1] is 30 long at y -6, and Boxes[2] is 14 long,
        // starting at x 2 and y -11.
        Boxes[0].func_78790_a(-thickness + mastOffset, -mastHeight, -thickness / 2, thickness, mastHeight + blocksize + draft, thickness, 0.0f);
        Boxes[1].func_78790_a(-thickness + mastOffset, -6, -thickness / 2.0f, 
                MathHelper.func_76140_b(mastHeight * 0.75f), thickness, thickness, 0.0f);
        Boxes[2].func_78790_a(-thickness + mastOffset + MathHelper.func_76140_b(mastHeight / 10.0f), -9 - sect_height, -thickness / 2.0f, 
                MathHelper.func_76140_b(mastHeight * 0.35f), thickness, thickness, 0.0f);

        // This fixed tilt of -1.5 * pi/18 radians, or -15 degrees, is set once here; render
        // changes only field_78796_g on this box.
        Boxes[2].field_78808_h = (float)Math.PI/18.0f * -1.5f;
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // The cast throws ClassCastException for any entity that is not an EntityBoatPart.
        EntityBoatPart part = (EntityBoatPart)entity;
        
        double speed = part.Parent.getSpeed();
        double maxspeed = part.Parent.getMaxSpeed();
        float pctspeed = (float) (speed / maxspeed);
        int numspeed = MathHelper.func_76140_b(15.0f * pctspeed);
        float tackangle = part.Parent.getTackAngle();
        float h = (this.Height - 16.0f) / 16.0f;
        
        GL11.glPushMatrix();
        GL11.glTranslatef(this.Offset, 0.0f, 0.0f);
        GL11.glRotatef(tackangle, 0.0f, 1.0f, 0.0f);
        
        this.Boxes[0].func_78785_a(scale);
        this.Boxes[1].func_78785_a(scale);
        // The sign flips with the tack side. With pctspeed 0.4, numspeed is 6, so a positive
        // tackangle gives 6 + 10 = 16 degrees and a zero or negative one gives -16.
        this.Boxes[2].field_78796_g = 
                ((float)Math.PI/180.0f) * -numspeed * (tackangle > 0.0f ? -1 : 1) + 
                -((float)Math.PI/18.0f) * (tackangle > 0.0f ? -1 : 1);
        // This comes after Boxes[0] and Boxes[1] are drawn, so only Boxes[2] moves with speed. For
        // mastHeight 40, h is 1.5, so at pctspeed 0.4 the shift is -0.6.
        GL11.glTranslatef(0.0f, h * - pctspeed, 0.0f);
        this.Boxes[2].func_78791_b(scale);

        GL11.glPopMatrix();
    }
}
