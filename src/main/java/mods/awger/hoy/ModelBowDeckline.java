/*
 * Client-side model for the bow deckline. The constructor fills an array of 66 box renderers and
 * builds a stepped strip of boxes at the bow, each placed on one side and mirrored to the other;
 * rendering draws all 66 entries.
 */
package mods.awger.hoy;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.logging.Level;

import mods.awger.logger;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

@SideOnly(value = Side.CLIENT)
public class ModelBowDeckline extends ModelBase {
	public Level LogLevel = Level.INFO;
	
	public static final int NUM_BOXES = 66;
	public ModelRenderer[] boatSides;

	public ModelBowDeckline() 
	{
		logger.fine(LogLevel, "ModelBow()");
		boatSides = new ModelRenderer[NUM_BOXES];
		
		for (int i=0; i<NUM_BOXES; i++) {
			boatSides[i] = new ModelRenderer(this, 0, 0);
		}
		
		int blocksize = 16;
		int width = (blocksize * 3);
		int length = (blocksize * 12);
		int height = (blocksize * 3);
		int thickness = 2;
		int draft = blocksize/2;
		float right_edge = width/2;
		float left_edge = -right_edge;
		float stern_edge = length/2;
		float bow_edge = -stern_edge;
		
		// addMirrorZ post-increments, so idx always equals the number of boxes created.
		int idx = 0;
		float x = bow_edge + 4.0f;
		float y = (blocksize / 2.0f) - 8.0f;
		float z = (float)(thickness / 2);
		
		// Now create a little step for the beginning of the bow
		x = bow_edge - 4.0f;
		y = (blocksize / 2.0f) - 18.0f;
		z = (float)(thickness / 2);
		idx = addMirrorZ(idx, x, y, z, 4, 2, 4);
		x += 4.0f;
		z += 4.0f;
		idx = addMirrorZ(idx, x, y, z, 2, 2, 4);
		x += 2.0f;
		z += 4.0f;
		idx = addMirrorZ(idx, x, y, z, 2, 2, 2);
		x += 2.0f;
		z += 2.0f;
		idx = addMirrorZ(idx, x, y, z, 4, 2, 2);
		x += 4.0f;
		z += 2.0f;
		idx = addMirrorZ(idx, x, y, z, 2, 2, 2);
		x += 2.0f;
		z += 2.0f;
		idx = addMirrorZ(idx, x, y, z, 4, 2, 2);
		x += 4.0f;
		z += 2.0f;
		idx = addMirrorZ(idx, x, y, z, 6, 2, 2);
		x += 6.0f;
		z += 2.0f;
		idx = addMirrorZ(idx, x, y, z, 4, 2, 2);
		
		// Eight mirrored pairs make 16 boxes, so this reports 50 extra when LogLevel allows FINER.
		if (idx != NUM_BOXES)
			logger.finer(LogLevel, "\t** created %d boxes (%d extra)", idx, (NUM_BOXES - idx));
		
	}
	private int addMirrorZ(int index, float x, float y, float z, int xSize, int ySize, int zSize) {
		// First the port side (bow left)
		boatSides[index++].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0F);
		// Starboard side now
		z = (-1.0f * z) - zSize;
		boatSides[index++].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0F);
				
		return index;
	}
	/**
	 * Writes a mirrored pair into two chosen slots without advancing any counter, so callers must
	 * pick indices that don't overlap those filled by addMirrorZ.
	 */
	private void MirrorZ(int port_index, int starboard_index, float x, float y, float z, int xSize, int ySize, int zSize) {
		// First the port side (bow left)
		boatSides[port_index].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0F);
		// Starboard side now
		z = (-1.0f * z) - zSize;
		boatSides[starboard_index].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0F);
		
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		for(int i=0; i<NUM_BOXES; i++)
			boatSides[i].func_78785_a(scale);
	
	}	
	
}
