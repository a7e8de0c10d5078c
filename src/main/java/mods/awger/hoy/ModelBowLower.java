/*
 * Builds a fixed client-side model from pairs of boxes mirrored about z = 0, then draws every
 * renderer in the array each frame. The constructor allocates all NUM_BOXES renderers first. It
 * then fills them in order through addMirrorZ, which writes two boxes per call and returns the
 * next free index. A running x, y, z position is advanced within a row and reset to start each new
 * row.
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
public class ModelBowLower extends ModelBase {
    public Level LogLevel = Level.INFO;
    public final static int NUM_BOXES = 66;
    public ModelRenderer[] boatSides;

    public ModelBowLower() {
        logger.fine(LogLevel, "ModelBow()");
        boatSides = new ModelRenderer[NUM_BOXES];
        for (int i=0; i<NUM_BOXES; i++) {
            boatSides[i] = new ModelRenderer(this, 0, 0);
        }

        int blocksize = 16;
        int width = blocksize * 3;
        int length = blocksize * 12;
        int height = blocksize * 3;
        int thickness = 2;
        int draft = blocksize/2;
        float right_edge =  (float)(width / 2);
        float left_edge  = -right_edge;
        float stern_edge =  (float)(length / 2);
        // With blocksize 16 the length is 192, so bow_edge is -96 and the first row starts at x =
        // -92, y = 8 - 8 = 0.
        float bow_edge   = -stern_edge;

        float x  = bow_edge + (4.0f);
        float y  = blocksize/2.0f - 8f;
        // thickness / 2 is integer division done before the float conversion, giving z = 1.
        float z =  thickness / 2;

        int idx = 0;

        idx = addMirrorZ(idx, x, y, z, 2, 6, 4);
        x = x + 2.0f;
        z = z + 4.0f;
        idx = addMirrorZ(idx, x, y, z, 2, 6, 4);
        x = x + 2.0f;
        z = z + 4.0f;
        idx = addMirrorZ(idx, x, y, z, 2, 6, 2);
        x = x + 2.0f;
        z = z + 2.0f;
        idx = addMirrorZ(idx, x, y, z, 4, 6, 2);
        x = x + 4.0f;
        z = z + 2.0f;
        idx = addMirrorZ(idx, x, y, z, 4, 6, 2);
        x = x + 4.0f;
        y = y + 4.0f;
        z = z + 0.0f;
        idx = addMirrorZ(idx, x, y, z, 6, 2, 2);
        x = x + 0.0f;
        y = y - 4.0f;
        z = z + 2.0f;
        idx = addMirrorZ(idx, x, y, z, 6, 4, 2);
        // A new row starts here. Resetting x, y and z rather than advancing them puts its first
        // pair 2 units further toward bow_edge than the first row, at the same y.
        x  = bow_edge + 2.0f;
        y  = blocksize/2.0f - 8f;
        z =  thickness / 2;
        idx = addMirrorZ(idx, x, y, z, 2, 2, 4);
        x = x + 2.0f;
        z = z + 4.0f;
        idx = addMirrorZ(idx, x, y, z, 2, 2, 4);
        // The third row starts at bow_edge itself with y = 8 - 16 = -8, and uses 8-tall boxes.
        x  = bow_edge;
        y  = blocksize/2.0f - 16f;
        z =  thickness / 2;
        idx = addMirrorZ(idx, x, y, z, 2, 8, 4);
        x = x + 2.0f;
        z = z + 4.0f;
        idx = addMirrorZ(idx, x, y, z, 2, 8, 4);
        x = x + 2.0f;
        z = z + 4.0f;
        idx = addMirrorZ(idx, x, y, z, 4, 8, 2);
        x = x + 4.0f;
        z = z + 2.0f;
        idx = addMirrorZ(idx, x, y, z, 2, 8, 2);
        x = x + 2.0f;
        z = z + 2.0f;
        idx = addMirrorZ(idx, x, y, z, 4, 8, 2);
        x = x + 4.0f;
        z = z + 2.0f;
        idx = addMirrorZ(idx, x, y, z, 4, 8, 2);
        x = x + 4.0f;
        z = z + 2.0f;
        idx = addMirrorZ(idx, x, y, z, 6, 8, 2);
        // The sixteen calls above write 32 boxes, so idx ends at 32 and the message reports 34
        // renderers that hold no boxes.
        if (idx != NUM_BOXES) {
            logger.finer(LogLevel, "\t** created %d boxes (%d extra)", idx, NUM_BOXES - idx);
        }
    }

    // adds the box and its mirror image on the other side of the z axis
    private int addMirrorZ(int _index, float x, float y, float z, int xSize, int ySize, int zSize) {
        boatSides[_index++].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0f);
        // Reflects across z = 0 and shifts by the depth: a box at z = 1 with zSize = 4 spans 1 to
        // 5, and its copy starts at -1 - 4 = -5, spanning -5 to -1.
        z *= -1.0f; z -= zSize;
        boatSides[_index++].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0f);
        return _index;
    }
    /**
     * Does the same mirroring, but into two caller-chosen indices, and returns nothing, so the
     * caller keeps track of the slots.
     */
    private void MirrorZ(int port_index, int star_index, float x, float y, float z, int xSize, int ySize, int zSize) {
        boatSides[port_index].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0f);
        z *= -1.0f; z -= zSize;
        boatSides[star_index].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0f);
    }
 
    @Override
    public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
        for (int i=0; i<NUM_BOXES; i++) {
            boatSides[i].func_78785_a(f5);
        }
    }
}
