/*
 * Builds a client-side main-deck model from one flat deck slab and a mirrored pair of side strips
 * past its end, and draws all NUM_BOXES slots on each render call. Both placement helpers
 * pre-increment the index, so idx starts at -1 and holds the last filled slot, and the box count
 * is idx + 1.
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
public class ModelMainDeck extends ModelBase
{
public 	Level LogLevel = Level.INFO;

	public static final int NUM_BOXES = 32;
	public ModelRenderer[] Boxes;

	public ModelMainDeck()
	{
		logger.fine(LogLevel, "ModelFloor()");
		Boxes = new ModelRenderer[NUM_BOXES];
		for (int i=0; i<NUM_BOXES; i++)
			Boxes[i] = new ModelRenderer(this, 0, 0);

		int blocksize = 16;
		int width = blocksize * 2;
		int length = blocksize * 6;
		int height = blocksize * 2;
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

			l = blocksize*6;
			w=42;
			float z_offset = w/-2.0F;

			// DECK
			h=2;
			// The deck spans x -72..24, y -10..-8 and z -21..21, centred on z by z_offset = -21.
			x=-4.5F * blocksize;
			y=-blocksize/2.0F - 2.0F;
			z=z_offset;
			idx = addBox(idx, x, y, z,  l, h, w);

			// INSIDE OF BOARDSIDE?
			x+=l;
			w=blocksize-3;
			z=blocksize/2;
			// The strips run x 24..40 and z 8..21, with the mirror at z -21..-8, flush with the
			// deck's sides.
			idx = addMirrorZ(idx, x, y, z,  blocksize, h, w);
		}
		// Three boxes are made, so idx is 2 and this logs 29 extra.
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
