package mods.awger.smallboat;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.logging.Level;

import mods.awger.logger;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;

import org.lwjgl.opengl.GL11;

/**
 * Draws a boat at its place, heading and heel: the hull through renderDescendant, then its parts
 * through the part renderer, each at its offsets in the boat's frame.
 */
@SideOnly(Side.CLIENT)
public class SmallBoatRenderer extends Render
{
	public Level LogLevel = Level.INFO;

	protected ModelBase modelSmallBoat;
	protected BoatPartRenderer renderBoatPart;

	public SmallBoatRenderer()
	{
		logger.fine(LogLevel, "SmallBoatRenderer()");
		this.field_76989_e = 0.5F;
		this.modelSmallBoat = new ModelSmallBoat();
	}

	public void setRenderBoatPart(BoatPartRenderer _renderBoatPart)
	{
		this.renderBoatPart = _renderBoatPart;
	}

	public void renderBoat(EntitySmallBoat boat, double x, double y, double z, float yaw, float partialTicks)
	{
		GL11.glPushMatrix();
		// The boat's frame turns a part's offsets as syncChildren does; models point y down.
		GL11.glTranslatef((float)x, (float)y, (float)z);
		GL11.glRotatef(-yaw, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(boat.getHeel(), 1.0F, 0.0F, 0.0F);
		GL11.glScalef(1.0F, -1.0F, 1.0F);

		renderDescendant(boat, x, y, z, yaw, partialTicks);

		// The parts are drawn only once all of them have arrived.
		Entity[] parts = boat.func_70021_al();
		if (boat.renderChildren() && parts != null && this.renderBoatPart != null)
		{
			for (int i = 0; i < parts.length; i++)
				this.renderBoatPart.doRenderFromParent(parts[i], x, y, z, yaw, partialTicks);
		}
		GL11.glPopMatrix();
	}

	public void renderDescendant(EntitySmallBoat par1EntityBoat, double par2, double par4, double par6, float par8, float par9)
	{
		func_76985_a("/mods/awger/textures/wood.png");
		this.modelSmallBoat.func_78088_a(par1EntityBoat, 0.0f, 0.0f, -0.1F, 0.0f, 0.0f, 0.0625F);
	}

	public void func_76986_a(Entity par1Entity, double par2, double par4, double par6, float par8, float par9)
	{
		renderBoat((EntitySmallBoat)par1Entity, par2, par4, par6, par8, par9);
	}
}
