/*
 * Builds a client-side model of the stern's lower framing from four groups of rail pairs: knee
 * beam, framing, stiffener and chines. Each group resets x, y and z, then calls addMirrorZ once
 * per segment; it places a box and its reflection across z = 0 and returns the next free index, so
 * eleven pairs fill slots 0 to 21 of the 66 allocated. The render override draws every slot at the
 * passed scale. MirrorZ places a pair into two chosen slots without the running index.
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
public class ModelSternLower extends ModelBase {
	public Level LogLevel = Level.INFO;

	public static final int NUM_BOXES = 66;
	public ModelRenderer[] boatSides;

	public ModelSternLower ()
	{
		logger.fine(LogLevel, "ModelSternLower()");

		// declare the boxes
		this.boatSides = new ModelRenderer [NUM_BOXES];

		// allocate the boxes
		{
			for (int i = 0; i < NUM_BOXES; i++)
				this.boatSides[i] = new ModelRenderer(this, 00, 0);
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

		// create the boxes
		float x = (blocksize * 2.5F);
		float y = (blocksize / 2.0F) - (blocksize+12);
		float z = (blocksize + 3.0F); // 19
		int idx = 0;

		x = (blocksize * 2.5F);
		y = (blocksize / 2.0F) - (blocksize+0);
		// Knee beam starts at x 40, y 8 - 16 = -8, z 17; segments step 16 aft and 2 inward with
		// heights 8, 6, 6, the last only 14 long.
		z = (blocksize + 1.0F); // 17
		// knee beam
		idx = this.addMirrorZ (idx, x, y, z, 16, 8, 2); x+=16; z -=2;
		idx = this.addMirrorZ (idx, x, y, z, 16, 6, 2); x+=16; z -=2;
		idx = this.addMirrorZ (idx, x, y, z, 14, 6, 2);

		x = (blocksize * 2.5F);
		y = (blocksize / 2.0F) - (blocksize-6);
		// Framing sits at y = 8 - 10 = -2, z 15, two pixels inside the knee beam.
		z = (blocksize - 1.0F); // 15
		// framing
		idx = this.addMirrorZ (idx, x, y, z, 16, 6, 2); x+=16; z -=2;
		idx = this.addMirrorZ (idx, x, y, z, 16, 4, 2); x+=16; z -=2;
		idx = this.addMirrorZ (idx, x, y, z, 12, 4, 2);

		x = (blocksize * 2.5F);
		y = (blocksize / 2.0F) - (blocksize-12);
		// Stiffener at y 4, z 11 is 4 deep.
		z = (blocksize - 5.0F); // 11
		// stiffener
		idx = this.addMirrorZ (idx, x, y, z, 16, 2, 4); x+=16; y-=2;
		idx = this.addMirrorZ (idx, x, y, z, 16, 2, 4); x+=16; z -=2;
		idx = this.addMirrorZ (idx, x, y, z, 10, 2, 2);

		// Chines skip the first 16-pixel station: they start at x 56, y 4, z 9 and end at x 72, z
		// 7.
		x = (blocksize * 2.5F) + 16;
		y = (blocksize / 2.0F) - (blocksize-12);
		z = (blocksize - 7.0F); // 9
		// chines
		idx = this.addMirrorZ (idx, x, y, z, 16, 2, 2); x+=16; z -=2;
		idx = this.addMirrorZ (idx, x, y, z, 10, 2, 2);

		if (idx != NUM_BOXES)
			logger.finer(LogLevel, "\t** created %d boxes (%d extra)", idx, NUM_BOXES-idx);
	}

	// rotate z faces, mirror boxes
	private int addMirrorZ (int _index,
					float x, float y, float z,
					int xSize, int ySize, int zSize)
	{
		this.boatSides[_index++].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0F);
		// Reflects across z = 0: z 11, size 4 gives -15, so the stiffener pair spans 11..15 and
		// -15..-11.
		z = (-z - zSize);
		this.boatSides[_index++].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0F);
		return _index;
	}

	// rotate z faces, mirror boxes
	private void MirrorZ (int port_index, int starboard_index,
						   float x, float y, float z,
						   int xSize, int ySize, int zSize)
	{
		this.boatSides[port_index].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0F);
		z = (-z - zSize);
		this.boatSides[starboard_index].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0F);
	}


	/** Render method */
	@Override
	public void func_78088_a (Entity entity, float p_78088_2_, float p_78088_3_,
						   float p_78088_4_, float p_78088_5_, float p_78088_6_, float p_78088_7_)
	{
		// render boat sides
		for (int i = 0; i < this.NUM_BOXES; i++)
			this.boatSides[i].func_78785_a(p_78088_7_);
	}
}
