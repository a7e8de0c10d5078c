/*
 * Client-side model for one boat part entity, built from seven boxes. The constructor shapes every
 * box once. Each render call reads the part's bounding flags and draws either the root cube or one
 * side box, chosen by the highest set flag bit.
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
public class ModelPart extends ModelBase {

    public Level 	LogLevel	= Level.INFO;
    
    public static final int NUM_BOXES = 7;
    /**
     * Index 0 is the root cube, drawn when no flag is set; indices 1 to 6 are picked by flag bit
     * position in the render method.
     */
    public ModelRenderer[] boatSides;

    public ModelPart() {
    	
    	logger.fine(LogLevel, "ModelPart()");
    	
        boatSides = new ModelRenderer[NUM_BOXES];
        // The root box samples its texture from offset (0, 8), while the six side boxes all use
        // (0, 0).
        boatSides[0] = new ModelRenderer(this, 0, 8);

        for (int i = 1; i < NUM_BOXES; ++i) {
            boatSides[i] = new ModelRenderer(this, 0, 0);
        }
        
        int blocksize = 16;

        byte width = 18;
        byte length = 48;
        byte height = 8;
        byte thickness = 2;
        
        byte draft = 4;
        
        float right_edge = width / 2;
        float left_edge = -right_edge;
        float stern_edge = length / 2;
        float bow_edge = -stern_edge;
        
        // Boxes 0 to 4 are identical 16-unit cubes centred on the origin, spanning -8 to 8 on
        // every axis.
        boatSides[0].func_78790_a(-(blocksize / 2), -(blocksize / 2), -(blocksize / 2), blocksize, blocksize, blocksize, 0.0F);
        
        boatSides[1].func_78790_a(-(blocksize / 2), -(blocksize / 2), -(blocksize / 2), blocksize, blocksize, blocksize, 0.0F);
        boatSides[2].func_78790_a(-(blocksize / 2), -(blocksize / 2), -(blocksize / 2), blocksize, blocksize, blocksize, 0.0F);
        boatSides[3].func_78790_a(-(blocksize / 2), -(blocksize / 2), -(blocksize / 2), blocksize, blocksize, blocksize, 0.0F);
        boatSides[4].func_78790_a(-(blocksize / 2), -(blocksize / 2), -(blocksize / 2), blocksize, blocksize, blocksize, 0.0F);
        // Box 5 is a 4-unit slab covering y from -8 to -4; box 6 is the same slab at y 4 to 8, so
        // the two cover opposite faces of the cube.
        boatSides[5].func_78790_a(-(blocksize / 2), -(blocksize / 2), -(blocksize / 2), blocksize, blocksize / 4, blocksize, 0.0F);
        boatSides[6].func_78790_a(-(blocksize / 2), blocksize / 4, -(blocksize / 2), blocksize, blocksize / 4, blocksize, 0.0F);
        }

    @Override
    public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
        
    	EntityBoatPart part = (EntityBoatPart) entity;
    	
        /* If nothing is crunched, then render the root segment.  Otherwise, render the appropriate side(s). */

    	byte flags = part.getBoundingFlags();
    	
    	if (flags == 0) {
    		boatSides[0].func_78785_a(f5);
    	} else {
    		int idx = 1;
    		
    		// Each shift drops the lowest bit, so idx ends at one plus the position of the highest
    		// set bit. For flags 4 (binary 100) idx counts to 2, then 3, and the loop stops at 0,
    		// so box 3 is drawn; flags 1 draws box 1.
    		while (flags != 0) {
    			flags >>= 1;
    			if (flags > 0)
    				idx++;
    		}
    		
    		boatSides[idx].func_78785_a(f5);
    	}
    	
    }
    
}
