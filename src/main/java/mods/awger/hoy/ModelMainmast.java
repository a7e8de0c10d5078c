/*
 * Builds a client-side mast model from three tapering segments stacked along -y, two crossbars and
 * two spars, placed through addBox with a pre-incremented index. Render casts the entity to
 * EntityBoatPart and shifts by Offset. It draws slots 0–5 plainly, then draws slot 6 through a
 * different renderer call after swinging it by the parent's tack angle.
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
public class ModelMainmast extends ModelBase
{
public 	Level LogLevel = Level.INFO;

	public static final int NUM_BOXES = 9;
	public ModelRenderer[] Boxes;
	private float Height;
	private float Offset;

	public ModelMainmast(int height, int offset)
	{
		logger.fine(LogLevel, "ModelMainmast()");
		Boxes = new ModelRenderer[NUM_BOXES];
		for (int i=0; i<NUM_BOXES; i++)
			Boxes[i] = new ModelRenderer(this, 0, 0);

		int blocksize = 16;
		int width = (blocksize+2);
		int length = width*3;
		int thickness = 2;
		int draft = 4;

		int sect_height=10;
		Height=height;
		Offset=offset;

		//	create the rectangular struts
		int idx=-1;
		int l, w, h;
		float x,y,z;

		x=y=z=0;
		l=w=4;
		h=MathHelper.func_76140_b(Height/3.0F);
		x=w/-2;
		y= -h+(1.5F*blocksize);
		z=l/-2;
		idx = addBox(idx, x, y, z, l, h, w);

		// Each segment is h tall and shrinks by one in width while staying centred on x and z (4
		// wide at -2, 3 at -1.5, 2 at -1), and each is placed h further along -y.
		l=w=3;
		x+=0.5F;
		y-=h;
		z+=0.5F;
		idx = addBox(idx, x, y, z, l, h, w);
		l=w=2;
		x+=0.5F;
		y-=h;
		z+=0.5F;
		idx = addBox(idx, x, y, z, l, h, w);

		// The two crossbars, 32 and 64 long and centred on z, sit at the middle and at the +y end
		// of the top segment.
		w=2*blocksize;
		y+=h/2.0F;
		z=-w/2.0F;
		idx = addBox(idx, x, y, z, thickness, thickness, w);

		//						h already defined
		w=4*blocksize;
		y+=h/2.0F;
		z=-w/2.0F;
		idx = addBox(idx, x, y, z, thickness, thickness, w);

		x=thickness+Offset;
		y=-6-sect_height;
		z=-thickness/2.0F;
		l=MathHelper.func_76140_b(Height*0.55F);
		h=thickness;
		w=thickness;

		idx = addBox(idx, x, y, z, l, h, w);

		x=0.0F;
		y=-1.0F;
		z=-thickness/2.0F;
		l=MathHelper.func_76140_b(Height*0.4F);
		h=thickness;
		w=thickness;
		idx = addBox(idx, x, y, z, l, h, w);

		// idx is 6 here, so this field is set on the last spar, the same slot that render swings.
		Boxes[idx].field_78808_h = -.36F;

		// Seven boxes fill slots 0–6, so this logs 2 extra.
		if (idx + 1 != NUM_BOXES)
			logger.finer(LogLevel, "	** created %d boxes (%d extra)", idx + 1, NUM_BOXES-idx-1);
	}	// method

	private int addBox(int _index, float x, float y, float z, int xSize, int ySize, int zSize)
	{
		_index++;
		Boxes[_index].func_78790_a(x, y, z, xSize, ySize, zSize, 0);
		return _index;
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		EntityBoatPart part = (EntityBoatPart) entity;
		double speed = part.Parent.getSpeed();
		double maxspeed = part.Parent.getMaxSpeed();
		float pctspeed = (float)(speed/maxspeed);
pctspeed = 1.0F;
		// With pctspeed 1 this gives swingDegrees = 7.
		int swingDegrees = MathHelper.func_76140_b(7.0F*pctspeed);
		float tackangle = part.Parent.getTackAngle();

		float h = (Height-88)/(16);
		GL11.glPushMatrix();

		GL11.glTranslatef(Offset, 0.0F, 0.0F);
		Boxes[0].func_78785_a(scale);
		Boxes[1].func_78785_a(scale);
		Boxes[2].func_78785_a(scale);
		Boxes[3].func_78785_a(scale);
		Boxes[4].func_78785_a(scale);
		Boxes[5].func_78785_a(scale);

		// degrees to radians
		float swingRadians = -swingDegrees * 0.017453292F;
		// With swingDegrees 7 this is about ±0.122: +0.122 for a positive tack angle, -0.122 for
		// zero or negative.
		Boxes[6].field_78796_g = swingRadians*(tackangle>0?-1:1);

		// For example, Height 120 gives h = 2, moving slot 6 by -2 on y; the translation lasts
		// until the pop below.
		GL11.glTranslatef(0.0F, -h*pctspeed, 0.0F);
		Boxes[6].func_78791_b(scale);

		GL11.glPopMatrix();
	}
}
