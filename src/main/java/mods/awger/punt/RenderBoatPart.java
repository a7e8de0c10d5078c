/*
 * Draws one boat part on the client and chooses the model by the part's ModelIndex. Index 0 is a
 * plain white piece. Index 1 is a mast and sail turned by the parent's tack angle, with the sail
 * tinted by the parent's colour. Any other index draws nothing. The matrix is pushed and popped
 * around the draw so the transforms stay local to the part.
 */
package mods.awger.punt;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntitySheep;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderBoatPart extends Render
{

	protected ModelBase modelPart;
	protected ModelMast modelMast;
	protected ModelSail modelSail;

	public RenderBoatPart()
	{
		FMLLog.info("RenderBoatPart()");
		field_76989_e = 0.5F;

		modelPart = new ModelPart();
		modelMast = new ModelMast();
		modelSail = new ModelSail();
	}

	public void renderBoatPart(EntityBoatPart boatPart, double x, double y, double z, float yaw, float partialTicks)
	{
		GL11.glPushMatrix();
		// The part's own offsets place it relative to the current matrix.
		GL11.glTranslatef(boatPart.posOfsX, boatPart.posOfsY, boatPart.posOfsZ);

		float brightness;

		switch (boatPart.ModelIndex) {
		case 0:
			func_76985_a("/mods/awger/textures/white.png");
			modelPart.func_78088_a(boatPart, 0, 0, 0, 0, 0, 0.0625f);
			break;
		case 1:
			GL11.glTranslatef(-0.4f, 0.0f, 0.0f);
			// The shift and the rotation apply to both mast and sail, so the two turn together
			// about the y axis.
			GL11.glRotatef(boatPart.Parent.getTackAngle(), 0, 1, 0);

			// Mast
			func_76985_a("/mods/awger/textures/wood.png");
			modelMast.func_78088_a(boatPart, 0, 0, 0, 0, 0, 0.0625f);

			func_76985_a("/mods/awger/textures/sail.png");

			brightness = 1.0F;
			int color = boatPart.Parent.getColor();
			// The parent's colour selects a row of EntitySheep.field_70898_d whose three entries
			// feed red, green and blue; a brightness of 1.0 leaves them unscaled.
			GL11.glColor3f(brightness * EntitySheep.field_70898_d[color][0], brightness * EntitySheep.field_70898_d[color][1], brightness * EntitySheep.field_70898_d[color][2]);

			modelSail.func_78088_a(boatPart, 0, 0, 0, 0, 0, 0.0625f);
			break;
		}

		GL11.glPopMatrix();
	}

	/**
	 * Render entry point; every entity passed here is cast to EntityBoatPart.
	 */
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
	{
		renderBoatPart((EntityBoatPart)entity, x, y, z, yaw, partialTicks);
	}

}
