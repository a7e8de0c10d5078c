/*
 * Builds a client-side model holding one cube in boatSides and draws it at the given scale on each
 * render call.
 */
package mods.awger.hoy;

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
public 	Level LogLevel = Level.INFO;

	public static final int NUM_BOXES = 1;
	
	public ModelRenderer[] boatSides;

	public ModelPart()
	{
		logger.fine(LogLevel, "ModelPart()");
		boatSides = new ModelRenderer[NUM_BOXES];
		// Only slot 0 is built with 0, 8. The loop below starts at 1, so with NUM_BOXES 1 it never
		// runs, and any added slots would get 0, 0.
		boatSides[0] = new ModelRenderer(this, 0, 8);
		for (int i=1; i<NUM_BOXES; i++)
			boatSides[i] = new ModelRenderer(this, 0, 0);

		byte width = 18;
		byte length = 48;
		byte height = 8;
		byte thickness = 2;
		byte draft = 4;

		//	we're going to use an origin at the center of the hull
		float right_edge = width/2;
		float left_edge = -right_edge;

		float stern_edge = length/2;
		float bow_edge = -stern_edge;

		// -(18/2) = -9, so this is an 18-wide cube spanning -9..9 on every axis around the
		// origin.
		boatSides[0].func_78790_a(-(width/2), -(width/2), -(width/2), width, width, width, 0);
	}	// method

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		for (int i=0; i<NUM_BOXES; i++)
		{
			boatSides[i].func_78785_a(scale);
		}
	}
}
