/*
 * Client-side hull model for the small boat, made of 66 boxes in three horizontal bands. The
 * constructor walks each band from x = -54 toward positive x, moving a running x, y, z cursor. At
 * each step it calls addMirrorZ, which places a box and its mirror across z = 0 and returns the
 * next free slot. Rendering draws every box in array order and uses no per-entity state.
 */
package mods.awger.smallboat;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.logging.Level;

import mods.awger.logger;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

@SideOnly(Side.CLIENT)
public class ModelSmallBoat extends ModelBase {
    
	public Level 	LogLevel	= Level.INFO;

	/**
	 * Must match the number of boxes the constructor places. The bands add 12, 11 and 10 pairs,
	 * which gives 66, so the check at the end stays silent.
	 */
	public static final int NUM_BOXES = 66;
    public ModelRenderer[] boatSides;
    
    public ModelSmallBoat() {

    	logger.fine(LogLevel, "ModelSmallBoat()");
    	
        boatSides = new ModelRenderer[ModelSmallBoat.NUM_BOXES];
        // Only the first box samples its texture from offset (0, 8); all the others use (0, 0).
        boatSides[0] = new ModelRenderer(this, 0, 8);

        for (int i = 1; i < ModelSmallBoat.NUM_BOXES; ++i) {
            boatSides[i] = new ModelRenderer(this, 0, 0);
        }
        
        int blocksize = 16;

        int width = blocksize * 2;
        int length = blocksize * 6;
        int height = blocksize * 2;
        int thickness = 2;
        
        int draft = blocksize / 2;
        
        float right_edge = width / 2;
        float left_edge = -right_edge;
        float stern_edge = length / 2;
        float bow_edge = -stern_edge;

        int idx = 0;
        
        // keel
        float x = (-(blocksize*3.5f)+thickness);
        // The bottom band starts at y = -7 (draft 8 minus 15) and x = -54. Here thickness/2 is
        // integer division, so z starts at 1.
        float y = draft-15;
        float z = thickness/2;
        idx = addMirrorZ(idx, x, y, z, thickness, 5, thickness);

        // hull sides, stern to bow
        x += thickness;
        // From here each box starts in x where the previous one ended, so this band runs to x =
        // 40. Meanwhile z steps outward, widening the hull to z = 14 at the 32-long box.
        y += 0f;
        z += thickness/2;
        idx = addMirrorZ(idx, x, y, z, thickness, 6, thickness);

        x += thickness;
        y += 0f;
        z += thickness;
        idx = addMirrorZ(idx, x, y, z, thickness, 7, thickness);
        
        x += thickness;
        y += 1f;
        z += thickness;
        idx = addMirrorZ(idx, x, y, z, 4, 8, thickness);

        x += 4f;
        y += 0f;
        z += thickness;
        idx = addMirrorZ(idx, x, y, z, 4, 9, thickness);

        x += 4f;
        y += 0f;
        z += thickness;
        idx = addMirrorZ(idx, x, y, z, 8, 9, thickness);

        x += 8f;
        y += 0f;
        z += thickness;
        idx = addMirrorZ(idx, x, y, z, 8, 9, thickness);

        x += 8f;
        y += 1f;
        z += thickness;
        idx = addMirrorZ(idx, x, y, z, 32, 8, thickness);

        x += 32f;
        // Past the widest box the z steps turn negative, narrowing the hull again toward the end
        // of the band.
        z -= thickness;
        idx = addMirrorZ(idx, x, y, z, 10, 8, thickness);

        x += 10f;
        y -= 1f;
        z -= 1f;
        idx = addMirrorZ(idx, x, y, z, 10, 8, thickness);

        x += 10f;
        y -= 1f;
        z -= 1f;
        idx = addMirrorZ(idx, x, y, z, 8, 8, thickness);

        x += 8f;
        y -= 1f;
        z -= 1f;
        idx = addMirrorZ(idx, x, y, z, 4, 8, thickness);
        
        // level 2 (top) boxes
        // keel
        x = (-(blocksize*3.5f)+thickness);
        // The upper band restarts at x = -54, five units further along y than the bottom band, at
        // y = -2.
        y = draft-10;
        z = thickness/2;
        idx = addMirrorZ(idx, x, y, z, thickness*2, 4, thickness);
        
        x += thickness*2;
        y += 1f;
        z += thickness/2;
        idx = addMirrorZ(idx, x, y, z, thickness, 4, thickness);
        
        x += thickness;
        y += 1f;
        z += thickness;
        idx = addMirrorZ(idx, x, y, z, thickness, 4, thickness);
        
        x += thickness;
        y += 1f;
        z += thickness;
        idx = addMirrorZ(idx, x, y, z, 6, 3, thickness); 

        x += 6f;
        y += 1f;
        z += thickness;
        idx = addMirrorZ(idx, x, y, z, 8, 2, thickness);
        
        x += 8f;
        y += 1f;
        z += thickness;
        idx = addMirrorZ(idx, x, y, z, 8, 3, thickness);
        
        x += 8f;
        y += 0f;
        z += thickness;
        idx = addMirrorZ(idx, x, y, z, 32, 4, thickness);
        
        x += 32f;
        y += 0f;
        z -= thickness;
        idx = addMirrorZ(idx, x, y, z, 10, 2, thickness);
        
        x += 10f;
        y -= 1f;
        z -= 0f;
        idx = addMirrorZ(idx, x, y, z, 10, 2, thickness);
        
        x += 10f;
        y -= 1f;
        z -= 1f;
        idx = addMirrorZ(idx, x, y, z, 8, 2, thickness);
        
        x += 8f;
        y -= 1f;
        z -= 2f;
        // The last upper box is 3 thick instead of 2. addMirrorZ uses that size for the mirrored
        // offset too, which keeps the pair symmetric.
        idx = addMirrorZ(idx, x, y, z, 4, 2, 3);
        
        
        // level 3 (deck) boxes
        // keel
        x = (-(blocksize*3.5f)+thickness);
        y = draft-6;
        z = thickness/2;
        // The deck band starts at y = 2, with a keel pair only 1 unit thick.
        idx = addMirrorZ(idx, x, y, z, thickness*3, 4, 1);
        
        x += thickness*3;
        y += 1f;
        z += 1f;
        idx = addMirrorZ(idx, x, y, z, 2, 4, thickness);
        
        x += 2f;
        y += 1f;
        z += 2f;
        idx = addMirrorZ(idx, x, y, z, 2, 4, thickness);	
        
        x += 2f;
        y += 0f;
        z += 2f;
        idx = addMirrorZ(idx, x, y, z, 4, 4, thickness); 
        
        x += 4f;
        y += 0f;
        z += 2f;
        idx = addMirrorZ(idx, x, y, z, 8, 4, thickness);
        
        x += 8f;
        y += 2f;
        z += 2f;
        idx = addMirrorZ(idx, x, y, z, 40, 2, thickness);
        
        x += 40f;
        y -= 1f;
        z -= 0f;
        idx = addMirrorZ(idx, x, y, z, 10, 2, thickness);
        
        x += 10f;
        y -= 1f;
        z -= 1f;
        idx = addMirrorZ(idx, x, y, z, 10, 2, thickness);
        
        x += 10f;
        y -= 1f;
        z -= 1f;
        idx = addMirrorZ(idx, x, y, z, 8, 2, thickness);

        x += 8f;
        y -= 1f;
        z -= 1f;
        idx = addMirrorZ(idx, x, y, z, 4, 2, thickness);

        // The log line appears only when the count differs from NUM_BOXES; the array is not
        // resized.
        if (idx != NUM_BOXES) {
        	logger.finer(LogLevel, "\t** created %d boxes (%d extra)", idx, NUM_BOXES-idx);
        }
    }
    
    /**
     * Adds a box at (x, y, z) plus its mirror, then returns index + 2. Each caller passes the
     * returned value into the next call, so pairs never overwrite each other.
     */
    private int addMirrorZ(int index, float x, float y, float z, int xSize, int ySize, int zSize) {
    	// Port-side is starboard with z*-1
    	boatSides[index++].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0F);
    	// Mirrors the whole box, not its corner: a box spanning z to z + zSize maps to one
    	// spanning -z - zSize to -z. For z = 1 and zSize 2, the copy spans -3 to -1, leaving a gap
    	// from -1 to 1.
    	z = (z*-1F)-zSize;
    	boatSides[index++].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0F);
    	return index;
    }
    
    /**
     * Uses the same mirroring as addMirrorZ, but writes into two caller-chosen slots and advances
     * no index.
     */
    private void MirrorZ(int port_index, int starboard_index, float x, float y, float z, int xSize, int ySize, int zSize) {
    	// Port-side is starboard with z*-1
    	boatSides[port_index].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0F);
    	z = (z*-1F)-zSize;
    	boatSides[starboard_index].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0F);
    }
    
    @Override
    public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
        // Draws all 66 boxes at scale f5; the entity and motion arguments do not change the
        // result.
        for (int i=0; i<NUM_BOXES; i++) {
        	boatSides[i].func_78785_a(f5);
        }
    }    
        
}
