/*
 * Builds a client-side box model of a rear seat: the constructor fills nine renderers in order,
 * and the render override draws each one at the scale passed in. Two helpers each place cubes and
 * return the next free slot, so the constructor threads one running index through them, and a call
 * past the array's end would throw. Four mirrored steps plus one centre board fill all nine slots.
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
public class ModelRearSeat extends ModelBase {
	public Level LogLevel = Level.INFO;

	public static final int NUM_BOXES = 9;
	public ModelRenderer[] Boxes;

	public ModelRearSeat ()
	{
		logger.fine(LogLevel, "ModelRearSeat()");
		
		this.Boxes = new ModelRenderer [NUM_BOXES];

		// allocate the boxes
		{   // seat
			// Only slot 0 takes texture offset 0,8; the other eight share 0,0.
			this.Boxes[0] = new ModelRenderer(this, 00, 0x08);

			for (int i = 1; i < NUM_BOXES; i++)
				this.Boxes[i] = new ModelRenderer(this, 0x00, 0x00);
		}

		// base measurements
		int blocksize = 16;
		int width = 2 * blocksize;
		int length = 6 * blocksize;
		int height = 2 * blocksize;
		int thickness = 2;

		int draft = blocksize / 2;
		float right_edge = (width / 2);
		float left_edge = -right_edge;
		float stern_edge = (length / 2); // pixels
		float bow_edge = -stern_edge;

		// create the boxes
		int idx = 0;
		int l = 32; // length of the seat
		int d = 4;  // depth or height of the seat
		// Start at x = 8 - 4 = 4, y = 8 - 9 = -1, z = -1.
		float x = (blocksize/2) - (thickness * 2);
		float y = draft - 9;
		float z = -1.0F;
		// After each step x drops by the next box's width (8, 10, 10), so the steps span x 4..6,
		// -4..4, -14..-4 and -24..-14 end to end, each one pixel deeper in z.
		idx = this.addMirrorZ (idx, x, y, z, 2, 1, 4); x -= 8; z -= 1;
		idx = this.addMirrorZ (idx, x, y, z, 8, 1, 5); x -= 10; z -= 1;
		idx = this.addMirrorZ (idx, x, y, z, 10, 1, 6); x -= 10; z -= 1;
		idx = this.addMirrorZ (idx, x, y, z, 10, 1, 7);

		// Centre board at x 0, z 3..13 fills the gap the pairs leave: every original ends at z 3
		// and every copy starts at z 13.
		x = (blocksize/2) - (thickness * 4);
		z = 3.0F;
		idx = this.addBox (idx, x, y, z,  6, 1, 10);

		// Logs at finer level when the slots filled differ from NUM_BOXES.
		if (idx != NUM_BOXES)
			logger.finer(LogLevel, "\t** created %d boxes (%d extra)", idx, NUM_BOXES-idx);
	}

	private int addBox (int _index,
					float x, float y, float z,
					int xSize, int ySize, int zSize)
	{
		this.Boxes[_index++].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0F);
		return _index;
	}

	// rotate z faces on the 16 pixel boat model size, then add the boxes.
	private int addMirrorZ (int _index,
					float x, float y, float z,
					int xSize, int ySize, int zSize)
	{
		this.Boxes[_index++].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0F);

		// Reflects across the plane z = 8: for z = -1, size 4 the copy starts at 1 - 4 + 16 = 13,
		// so -1..3 and 13..17 sit equally either side of 8.
		z = (-z - zSize +16);
		this.Boxes[_index++].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0F);
		return _index;
	}

	// render method
	@Override
	public void func_78088_a (Entity entity, float p_78088_2_, float p_78088_3_,
						   float p_78088_4_, float p_78088_5_, float p_78088_6_, float p_78088_7_)
	{
		// Of the render arguments only the last float, the scale, is used.
		for (int i = 0; i < this.NUM_BOXES; i++)
			this.Boxes[i].func_78785_a(p_78088_7_);
	}
}
