/*
 * Builds a client-side hull-bottom model from box renderers and draws all of them on each render
 * call. The constructor moves one x, y, z cursor through a keel section and then a bilge section.
 * Each box goes through addMirrorZ, which fills two consecutive slots: the box itself and its copy
 * reflected across z=0. The shared index counts the filled slots, and render draws every allocated
 * slot.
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
public class ModelHullBottom extends ModelBase
{
public 	Level LogLevel = Level.INFO;

	public static final int NUM_BOXES = 50;
	public ModelRenderer[] Boxes;

	public ModelHullBottom()
	{
		logger.fine(LogLevel, "ModelHullBottom()");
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

		// With length 192 these are ±96, so the first keel box starts at x = -96 + 12 = -84.
		float stern_edge = length/2;
		float bow_edge = -stern_edge;

		// BOTTOM OF KEEL
		float x=0, y=0, z=0;
		// The assignments inside the call arguments below move the cursor before each call, so
		// every box sits relative to the previous one, and reordering the calls shifts every later
		// box.
		int idx=0;

							// bottom of keel
		idx = addMirrorZ(idx, x=bow_edge+12, y=draft, z=thickness/2,		124, 4, 2);

							// stern up
		idx = addMirrorZ(idx, x-=4, y-=4, z+=0,		4, 4, 2);

							// back up
		idx = addMirrorZ(idx, x+=4, y+=0, z+=2,		124, 4, 2);

							// stern up
		idx = addMirrorZ(idx, x-=8, y-=6, z-=2,		4, 2, 4);
							// back up
		idx = addMirrorZ(idx, x+=4, y-=0, z-=0,		4, 6, 4);

							// back
		idx = addMirrorZ(idx, x+=4, y+=4, z+=4,		124, 2, 2);

							// fwd up
		idx = addMirrorZ(idx, x+=0, y-=2, z+=0,		4, 2, 2);
							// up
		idx = addMirrorZ(idx, x+=4, y-=0, z+=2,		120, 2, 4);

							// stern up
		idx = addMirrorZ(idx, x-=8, y-=2, z-=2,		2, 2, 4);
							// back up
		idx = addMirrorZ(idx, x+=2, y-=0, z-=0,		4, 2, 6);
							// up
		idx = addMirrorZ(idx, x+=4, y-=0, z+=2,		2, 2, 6);

							// back
		idx = addMirrorZ(idx, x+=2, y-=0, z+=4,		120, 2, 2);

		// BILGE
		x=blocksize*2.5F;
		y=6;
		z=0;
		idx = addMirrorZ(idx, x, y, z, 40, 14, 1);

		y+=6;
		z-=3;
		idx = addMirrorZ(idx, x, y, z, 16, 4, 2);

		y-=2;
		z-=2;
		idx = addMirrorZ(idx, x, y, z,  24, 2, 4);

		y-=2;
		z-=2;
		idx = addMirrorZ(idx, x, y, z,  32, 2, 6);

		y-=2;
		z-=4;
		idx = addMirrorZ(idx, x, y, z, 16, 2, 4);

		x+=16;
		z+=2;
		idx = addMirrorZ(idx, x, y, z,  16, 2, 2);

		x+=16;
		z+=2;
		idx = addMirrorZ(idx, x, y, z, 8, 2, 6);


		// The 12 keel calls and 7 bilge calls fill 38 slots, so this logs 12 extra.
		if (idx != NUM_BOXES)
			logger.info(LogLevel, "	** created %d boxes (%d extra)", idx, NUM_BOXES-idx);
	}	// method

	private int addBox(int _index, float x, float y, float z, int xSize, int ySize, int zSize)
	{
		Boxes[_index++].func_78790_a(x, y, z, xSize, ySize, zSize, 0);
		return _index;
	}

	/**
	 * Returns the slot after both boxes. The mirror uses z' = -z - zSize, so z=1 with zSize 2
	 * (spanning 1..3) becomes z = -3 (spanning -3..-1).
	 */
	private int addMirrorZ(int _index, float x, float y, float z, int xSize, int ySize, int zSize)
	{
		Boxes[_index++].func_78790_a(x, y, z, xSize, ySize, zSize, 0);
		// same box reflected to the other side of z=0
		z = z*-1.0F - zSize;
		Boxes[_index++].func_78790_a(x, y, z, xSize, ySize, zSize, 0);

		return _index;
	}

	/**
	 * Writes only the two named slots and returns nothing, so the caller tracks the indexes
	 * itself.
	 */
	private void MirrorZ(int port_index, int starboard_index, float x, float y, float z, int xSize, int ySize, int zSize)
	{
		Boxes[port_index].func_78790_a(x, y, z, xSize, ySize, zSize, 0);
		z = z*-1.0F - zSize;
		Boxes[starboard_index].func_78790_a(x, y, z, xSize, ySize, zSize, 0);
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		for (int i=0; i<NUM_BOXES; i++)
			Boxes[i].func_78785_a(scale);
	}
}
