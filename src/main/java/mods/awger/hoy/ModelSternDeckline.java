/*
 * Builds a client-side model of a stern deckline rail: three pairs of 16 by 2 by 2 rails, each
 * mirrored across z = 0, stepping aft and inward. The constructor allocates 66 renderers and fills
 * them from index 0 through addMirrorZ, which returns the next free index, then logs at finer
 * level when the count placed differs from NUM_BOXES. The render override draws every slot at the
 * scale passed in. MirrorZ does the same placement into two caller-chosen slots instead of the
 * running index.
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
public class ModelSternDeckline extends ModelBase {
	public Level LogLevel = Level.INFO;

	public static final int NUM_BOXES = 66;
	public ModelRenderer[] boatSides;

	public ModelSternDeckline ()
	{
		logger.fine(LogLevel, "ModelSternDeckline()");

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
		// x = 40, y = 8 - 18 = -10, z = 19; each step moves x on by the 16-pixel rail length and z
		// in by 2, giving rails at x 40, 56, 72 and z 19, 17, 15.
		float y = (blocksize / 2.0F) - (blocksize+2);
		float z = (blocksize + 3.0F); // 19
		int idx = 0;
		idx = this.addMirrorZ (idx, x, y, z, 16,2,2); x+=16; z -=2;
		idx = this.addMirrorZ (idx, x, y, z, 16,2,2); x+=16; z -=2;
		idx = this.addMirrorZ (idx, x, y, z, 16,2,2);

		if (idx != NUM_BOXES)
			logger.finer(LogLevel, "\t** created %d boxes (%d extra)", idx, NUM_BOXES-idx);
	}

	// rotate z faces, mirror boxes
	private int addMirrorZ (int _index,
					float x, float y, float z,
					int xSize, int ySize, int zSize)
	{
		this.boatSides[_index++].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0F);
		// Reflects across z = 0: z 19, size 2 gives -21, so the pair spans 19..21 and -21..-19.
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
