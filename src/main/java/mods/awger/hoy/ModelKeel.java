/*
 * Builds a fixed six-box keel model on the client and draws all six boxes at the given scale on
 * every render call, ignoring the entity and animation arguments.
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
public class ModelKeel extends ModelBase
{
public 	Level LogLevel = Level.INFO;

	public static final int NUM_BOXES = 6;
	public ModelRenderer[] Boxes;

	public ModelKeel()
	{
		logger.fine(LogLevel, "ModelKeel()");
		Boxes = new ModelRenderer[NUM_BOXES];
		for (int i=0; i<NUM_BOXES; i++)
			Boxes[i] = new ModelRenderer(this, 0, 0);

		int blocksize = 16;
		int width = blocksize * 3;
		int length = blocksize * 12;
		int height = blocksize * 3;
		int thickness = 2;
		int draft = blocksize ;

		//	we're going to use an origin at the center of the hull
		float right_edge = width/2;
		float left_edge = -right_edge;

		float stern_edge = length/2;
		float bow_edge = -stern_edge;

		// The cursor starts at x = -96 - 8 = -104, y = -24, z = -1, so every box, two thick, spans
		// z -1..1 around the centreline.
		float x = bow_edge - blocksize/2;
		float y = -blocksize * 1.5F;
		float z = -(thickness/2);

		// bottom
		Boxes[0].func_78790_a(x, y, z, thickness*2, 16, thickness, 0);

		// fwd up
		x += thickness*2;
		// Each step adds the previous box's height to y and 4 to x, so the boxes stack into a
		// stair: y -24..-8, -8..0, 0..8, 8..16 and 16..20, then the 174-long run from x = -84.
		y += blocksize;
		Boxes[1].func_78790_a(x, y, z, thickness*2, 8, thickness, 0);

		x += thickness*2;
		y += 8;
		Boxes[2].func_78790_a(x, y, z, thickness*2, 8, thickness, 0);

		x += thickness*2;
		y += 8;
		Boxes[3].func_78790_a(x, y, z, thickness*2, 8, thickness, 0);

		x += thickness*2;
		y += 8;
		Boxes[4].func_78790_a(x, y, z, thickness*2, 4, thickness, 0);

		x += thickness*2;
		y += 4;
		Boxes[5].func_78790_a(x, y, z, 174, 4, thickness, 0);

	}	// method

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		for (int i=0; i<NUM_BOXES; i++)
			Boxes[i].func_78785_a(scale);
	}
}
