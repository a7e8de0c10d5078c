/*
 * Builds a client-side sail from 15 stacked strips, each shorter than the one before. Render casts
 * the entity to EntityBoatPart and turns the whole sail by the parent's tack angle. It then steps
 * down one strip at a time, adding a yaw and a roll that grow with the strip index.
 */
package mods.awger.hoy;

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
public class ModelMainSail extends ModelBase
{
public 	Level LogLevel = Level.INFO;

	public static final int NUM_BOXES = 15;
	public ModelRenderer[] Sail;
	private float Height, Offset;

	public ModelMainSail(int height, int offset)
	{
		logger.fine(LogLevel, "ModelSail()");
		Sail = new ModelRenderer[NUM_BOXES];
		for (int i=0; i<NUM_BOXES; i++)
			Sail[i] = new ModelRenderer(this, 0, 0);

		int blocksize = 16;
		int width = (blocksize+2);
		int length = width*3;
		int thickness = 1;
		int draft = 4;

		Height=height*0.5F;
		// This is integer division: offset 20 gives 20 / 8 = 2, not 2.5.
		Offset=offset/(blocksize/2);

		int l, w;
		offset=0;
		int sect_height = MathHelper.func_76143_f((Height-10)/NUM_BOXES);
		float y = -0.5F*(float)blocksize - (float)sect_height;

  		float z = -(float)(thickness*2);
 		l = MathHelper.func_76140_b(height*0.55F);
		w=MathHelper.func_76140_b(Height*0.5F);
		int ld = 2;
		// All strips share the same box origin; only their pivot x moves, by 0.5 per strip. Each
		// strip is 2 shorter than the last, so strip 14 is 28 shorter than strip 0, and it has
		// zero or negative length if l starts at 28 or less.
		for (int i=0; i<NUM_BOXES; i++)
		{
			Sail[i].func_78790_a(offset, y, -1.0F, l, sect_height+2, thickness, 0.0F);
			Sail[i].func_78793_a(offset + (0.5F*(float)i), -sect_height+1, 0.0F);
			l-=ld;
		}
	}	// method

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		EntityBoatPart part = (EntityBoatPart) entity;
		double speed = part.Parent.getSpeed();
		double maxspeed = part.Parent.getMaxSpeed();
		float pctspeed = (float)(speed/maxspeed);
		pctspeed = 1.0F;
		MathHelper.func_76140_b(NUM_BOXES*pctspeed);
		float tackangle = part.Parent.getTackAngle();

		float h = (Height-14)/(16);
		GL11.glPushMatrix();
		GL11.glTranslatef(Offset, 0.0F, 0.0F);
		GL11.glRotatef(tackangle, 0.0F, 1.0F, 0.0F);
		// The downward step sits outside the inner push/pop, so it accumulates, while each strip's
		// turn does not: strip 10 drops 11 steps and turns -5° about y and -15° about z.
		for (int i=0; i<NUM_BOXES; i++)
		{
			GL11.glTranslatef(0.0F, -h/NUM_BOXES*pctspeed, 0.0F);
			GL11.glPushMatrix();
			float sail_angle = i*-.5F ;
			GL11.glRotatef(sail_angle, 0.0F, 1.0F, 0.0F);
			float sail_pitch = i*-1.5F;
			GL11.glRotatef(sail_pitch, 0.0F, 0.0F, 1.0F);
			Sail[i].func_78785_a(scale);
			GL11.glPopMatrix();
		}

		GL11.glPopMatrix();
	}
}
