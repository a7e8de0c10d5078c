/*
 * Builds a client-side model of a transom: three stacked boards, each narrower and set two pixels
 * lower in x than the one below, topped by mirrored seat pieces. The constructor writes each cube
 * straight into a chosen slot, and MirrorZ places a box and its reflection across z = 0 into two
 * given slots. The render override draws all ten slots at the passed scale.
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
public class ModelTransom extends ModelBase {
	public Level LogLevel = Level.INFO;

	public static final int NUM_BOXES = 10;
	public ModelRenderer [] Boxes;

	public ModelTransom ()
	{
		logger.fine(LogLevel, "ModelTransom()");

		// declare the boxes
		this.Boxes = new ModelRenderer [NUM_BOXES];

		// allocate the boxes
		{
			for (int i = 0; i < NUM_BOXES; i++)
				this.Boxes[i] = new ModelRenderer(this, 0x00, 0x00);
		}

		// base measurements
		int blocksize = 16;
		int width = 3 * blocksize;
		int length = 12 * blocksize;
		int height = 3 * blocksize;
		int thickness = 2;

		int draft = blocksize / 2;
		float right_edge = (width / 2);
		float left_edge = -right_edge;
		float stern_edge = (length / 2); // pixels
		float bow_edge = -stern_edge;

		int w = 30;
		int h = 16;
		// stern_edge = 192 / 2 = 96, so x = 96 - 2 - 8 = 86; y = 8 - 32 = -24; z = -15 centres the
		// 30-wide board on z = 0.
		float x = stern_edge - thickness - 8;
		float y = (blocksize  / 2.0F) - 32;
		float z = w / -2;

		this.Boxes[0].func_78790_a(x, y, z, thickness, h, w, 0.0F);
		// Each board starts where the last ended in y (-24 + 16 = -8, then -2, then 2) and 2
		// pixels lower in x; w / -2 is integer division, exact here since every width is even.
		x -= thickness; y += h;
		w = 26; h = 06; z = w / -2;
		this.Boxes[1].func_78790_a(x, y, z, thickness, h, w, 0.0F);
		x -= thickness; y += h;
		w = 22; h = 04; z = w / -2;
		this.Boxes[2].func_78790_a(x, y, z, thickness, h, w, 0.0F);

		x -= thickness; y += h;
		w = 22; h = 04; z = w / -2;
		// At x 80, y 2: z -9, depth 8 mirrors to 9 - 8 = 1, giving -9..-1 and 1..9; the second
		// call at y 4 adds a narrower pair, -7..-1 and 1..7, to the same slots 3 and 4.
		this.MirrorZ (3, 4, x, y, -9, thickness, 2, 8); y += 2;
		this.MirrorZ (3, 4, x, y, -7, thickness, 2, 6);
	}


	// rotate z faces, mirror boxes
	private void MirrorZ (int port_index, int starboard_index,
	                      float x, float y, float z,
	                      int xSize, int ySize, int zSize)
	{
		this.Boxes[port_index].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0F);
		// Reflection across z = 0 keeps the pair symmetric about the centreline.
		z = (-z - zSize);
		this.Boxes[starboard_index].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0F);
	}


	/** Render method */
	@Override
	public void func_78088_a (Entity entity, float p_78088_2_, float p_78088_3_,
	                       float p_78088_4_, float p_78088_5_, float p_78088_6_, float p_78088_7_)
	{
		// render boat sides
		for (int i = 0; i < this.NUM_BOXES; i++)
			this.Boxes[i].func_78785_a(p_78088_7_);
	}
}
