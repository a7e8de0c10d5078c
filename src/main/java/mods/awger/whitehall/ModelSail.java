/*
 * Builds a sail of fifteen panels and fans them out each frame by the parent boat's speed and tack
 * angle. The panels share one position and height and differ only in length, each one unit shorter
 * than the last. Render turns the whole set by the tack angle and steps the GL matrix down between
 * panels, so higher speed spreads them further.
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
public class ModelSail extends ModelBase
{
    public Level LogLevel = Level.INFO;
    
    public final static int NUM_BOXES = 15;    
    public ModelRenderer[] Sail;
    private float Height;
    private float Offset;
    
    public ModelSail(int mastHeight, int mastOffset)
    {
        logger.fine(LogLevel, "ModelSail()");
        
        // TODO: cleanup math and increase dynamism
        
        Sail = new ModelRenderer[NUM_BOXES];
        for(int i = 0; i < NUM_BOXES; i++)
        {
            Sail[i] = new ModelRenderer(this, 0, 0);
        }

        int blocksize = 16;
        int width = 18;
        int length = width * 3;
        int thickness = 1;
        int draft = 4;
        int sect_height = MathHelper.func_76143_f((mastHeight - 10) / 15.0f);        
        this.Height = mastHeight;
        // Integer division means mastOffset 20 gives 2. The offset is applied as a GL translation
        // during render, not in the panel coordinates.
        this.Offset = mastOffset / (blocksize / 2);
        if(true)
        {
            mastOffset = 0;
        }
        
        float y = -6 - sect_height - 1;
        float z = -(thickness * 2);
        // For mastHeight 40, l starts at 30 - 4 = 26 and ends at 12. Every panel starts at y -9
        // and is sect_height + 1 = 3 tall.
        int l = MathHelper.func_76140_b(mastHeight * 0.75f) - 4;
        int h = MathHelper.func_76140_b(mastHeight * 0.50f);
        int ld = 1;
        for(int i = 0; i < NUM_BOXES; i++)
        {
            Sail[i].func_78790_a(-mastOffset + 1, y, -1.0f, l, sect_height + 1, thickness, 0.0f);
            l -= ld;
        }
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        EntityBoatPart part = (EntityBoatPart)entity;
        
        double speed = part.Parent.getSpeed();
        double maxspeed = part.Parent.getMaxSpeed();
        float pctspeed = (float) (speed / maxspeed);
        int numspeed = MathHelper.func_76140_b(NUM_BOXES * pctspeed);
        float tackangle = part.Parent.getTackAngle();
        // For mastHeight 40, h is 1.625, so at full speed each step moves about -0.108. The
        // translations accumulate, so the last panel is drawn 14 steps, about -1.52, below the
        // first.
        float h = (this.Height - 14.0f) / 16.0f;
        
        GL11.glPushMatrix();
        GL11.glTranslatef(this.Offset, 0.0f, 0.0f);
        GL11.glRotatef(tackangle, 0.0f, 1.0f, 0.0f);
        
        for(int i = 0; i < NUM_BOXES; i++)
        {
            this.Sail[i].func_78791_b(scale);
            // These values are stored after the panel is drawn, so each draw uses the ones set on
            // the previous call. They depend only on i and the sign of tackangle.
            this.Sail[i].func_78793_a(0.0f, 0.0f, 0.0f);
            this.Sail[i].field_78808_h = ((float)Math.PI/180.0f) * -i;
            this.Sail[i].field_78796_g = 
                    ((float)Math.PI/180.0f) * -i * (tackangle > 0.0f ? -1 : 1);
            GL11.glTranslatef(0.0f, h / NUM_BOXES * - pctspeed, 0.0f);
        }

        GL11.glPopMatrix();
    }
}
