/*
 * Client-side sail model made of fifteen strips that shorten by one unit each. The constructor
 * sizes the strips from the sail height and stores the height and a sideways shift. Each render
 * call reads speed, max speed and tack angle from the part's parent boat, turns the whole sail by
 * the tack angle and spreads the strips apart as speed rises.
 */
package mods.awger.smallboat;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.logging.Level;

import mods.awger.logger;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class ModelSail extends ModelBase {
    
    public Level 	LogLevel	= Level.INFO;
    
    public static final int NUM_BOXES = 15;
    public ModelRenderer[] Sail;
    
    private float 			Height;
    private float			Offset;
    
    public ModelSail(int sailHeight, int offset) {

    	logger.fine(LogLevel, "ModelSail()");
    	
        Sail = new ModelRenderer[NUM_BOXES];
        
        for (int i = 0; i < NUM_BOXES; ++i) {
            Sail[i] = new ModelRenderer(this, 0, 0);
        }
        
        int blocksize = 16;
    	
        int width = 18;
        int length = width * 3;
        int thickness = 1;
        
        int draft = thickness * 4;
        
        int sect_height = MathHelper.func_76143_f(((sailHeight - 10) / 15.0F));
        
        Height = sailHeight;
        // Integer division by 8 happens before the float store, so an offset of 20 becomes 2.0.
        Offset = offset / (blocksize / 2);
        
        // The boxes are built at x = 1; the sideways shift is applied only as a translation when
        // rendering.
        offset = 0;
        
        float y = -6 - sect_height - 1;
        float z = -(thickness * 2);
        
        // For sailHeight 40 the strips are 3 units tall at y = -9, and their lengths run from 26
        // down to 12.
        int l = MathHelper.func_76140_b(((float) sailHeight * 0.75f)) - 4;
        int w = MathHelper.func_76140_b(((float) sailHeight * 0.5f));
        
        int ld = 1;
        
        // each section is one unit shorter than the one before it
        for (int i=0; i<NUM_BOXES; i++) {
        	Sail[i].func_78790_a(-offset + 1, y, -1.0F, l, sect_height+1, thickness, 0.0F);
        	l -= ld;
        }
        
    }

    @Override
    public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {

    	EntityBoatPart part = (EntityBoatPart) entity;
    	
    	double speed = part.Parent.getSpeed();
    	double maxspeed = part.Parent.getMaxSpeed();
    	// Fraction of top speed, 1.0 at full speed, which scales the per-strip shift below.
    	float pctspeed = (float) (speed / maxspeed);
    	
    	float ss = ((float) 15 * pctspeed);
    	int summa = MathHelper.func_76140_b(ss);

    	float tackangle = part.Parent.getTackAngle();
    	
        
    	// For Height 40, h is 1.625, so at full speed each strip is drawn about 0.108 units past
    	// the one before it, and the last strip sits about 1.52 units from the first.
    	float h = (Height - 14) / 16F;
    	
        GL11.glPushMatrix();
    	GL11.glTranslatef(Offset, 0.0F, 0.0F);
    	GL11.glRotatef(tackangle, 0.0F, 1.0F, 0.0F);
    	
    	// each section is bent one more degree and lifted in proportion to speed
    	for (int i=0; i<NUM_BOXES; i++) {
    		Sail[i].func_78791_b(f5);
    		Sail[i].func_78793_a(0f, 0f, 0f);
    		// These angles are set after the strip is drawn, so they shape the next frame's draw.
    		// The y-turn's sign follows which side the boat tacks on.
    		Sail[i].field_78808_h = 0.0174532925F * (float)-i;
    		Sail[i].field_78796_g = 0.0174532925F * (float)-i * (tackangle > 0f?-1:1);
    		GL11.glTranslatef(0f, h/NUM_BOXES * -pctspeed, 0f);
    	}
    	
        // Restores the matrix so the offset, the tack rotation and the accumulated shifts do not
        // carry into later drawing.
        GL11.glPopMatrix();    	
        
    }
    
}
