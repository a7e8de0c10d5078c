/*
 * Builds a client-side poop-deck model from a mirrored pair of side strips, a wide plank and a
 * narrower plank laid one after another along +x. All NUM_BOXES slots are drawn on each render
 * call. Both helpers pre-increment the index, so idx holds the last filled slot and the count is
 * idx + 1.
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
public class ModelPoopDeck extends ModelBase
{
public 	Level LogLevel = Level.INFO;

	public static final int NUM_BOXES = 32;
	public ModelRenderer[] Boxes;

	public ModelPoopDeck()
	{
		logger.fine(LogLevel, "ModelFloor()");
		Boxes = new ModelRenderer[NUM_BOXES];
		for (int i=0; i<NUM_BOXES; i++)
			Boxes[i] = new ModelRenderer(this, 0, 0);

		int blocksize = 16;
		int width = blocksize * 3;
		int length = blocksize * 12;
		int height = blocksize * 3;
		int thickness = 2;
		int draft = blocksize / 2 ;

		//	we're going to use an origin at the center of the hull
		float right_edge = width/2;
		float left_edge = -right_edge;

		float stern_edge = length/2;
		float bow_edge = -stern_edge;

		// FLOOR

		int idx=-1;
		{
			int l, w, h;
			float x=0, y=0, z=0;

			l = blocksize;
			w=blocksize-5;
			h=8;
			float x_offset = blocksize*2.5F;
			// The h/2 terms cancel, leaving -16 - 2 = -18.
			float y_offset = -h/2.0F + (h/2.0F) - blocksize - 2.0F;
			float z_offset = blocksize/2.0F;

			// fwd outside wall of hull
			idx = addMirrorZ(idx, x=x_offset, y=y_offset,  z=z_offset,    l, h/4, w);

			// The assignments inside the call above set x, y and z for the later boxes; the side
			// strips span z 8..19 and -19..-8 at x 40..56.
			w=34;
			z=w/-2.0F;
			// x+=l inside the call moves x to 56 before the 34-wide plank (z -17..17) is placed.
			idx = addBox(idx, x+=l, y, z,  l, h/4, w);

			h=2;
			x+=l;
			l=14;
			// The last plank starts at x = 72, is 14 long and 30 wide (z -15..15).
			w-=4;
			z=w/-2.0F;
			idx = addBox(idx, x, y, z,  l, h, w);

		}
		// Four boxes fill slots 0–3, so this logs 28 extra.
		if (idx + 1 != NUM_BOXES)
			logger.finer(LogLevel, "	** created %d boxes (%d extra)", idx + 1, NUM_BOXES-idx-1);

	}	// method

	private int addBox(int _index, float x, float y, float z, int xSize, int ySize, int zSize)
	{
		_index++;
		Boxes[_index].func_78790_a(x, y, z, xSize, ySize, zSize, 0);
		return _index;
	}

	private int addMirrorZ(int _index, float x, float y, float z, int xSize, int ySize, int zSize)
	{
		_index++;
		Boxes[_index].func_78790_a(x, y, z, xSize, ySize, zSize, 0);
		z = z*-1.0F - zSize;
		_index++;
		Boxes[_index].func_78790_a(x, y, z, xSize, ySize, zSize, 0);

		return _index;
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		for (int i=0; i<NUM_BOXES; i++)
			Boxes[i].func_78785_a(scale);
	}
}
