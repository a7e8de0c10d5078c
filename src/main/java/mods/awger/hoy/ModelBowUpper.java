/*
 * Builds a fixed client-side model from pairs of boxes mirrored about z = 0 and draws every array
 * entry each frame. The constructor allocates all renderers. It then moves a running x, y, z
 * through three rows, and each addMirrorZ call writes two boxes and returns the next free index.
 * Each later row starts 2 higher in y with boxes 2 shorter, so all rows share one bottom edge.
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
public class ModelBowUpper extends ModelBase {
    public Level LogLevel = Level.INFO;
    public final static int NUM_BOXES = 66;
    public ModelRenderer[] boatSides;

    public ModelBowUpper() {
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
        float bow_edge   = -stern_edge;

        float x  = bow_edge + 4.0f;
        float y  = blocksize/2.0f - 8f;
        float z =  thickness / 2;

        int idx = 0;

        // These assignments set the real starting point, replacing the ones just above: x = -96 -
        // 4 = -100, y = 8 - 30 = -22, and z = 1 from integer division.
        x =  bow_edge - 4.0f;
        y =  blocksize/2.0f - 30f;
        z =  thickness / 2;
// 1st row
        idx = addMirrorZ(idx, x, y, z, 2, 12, 4);
        x = x + 2.0f;
        z = z + 4.0f;
        idx = addMirrorZ(idx, x, y, z, 2, 12, 4);
        x = x + 2.0f;
//2nd row
        y = y + 2.0f;
        z = z + 4.0f;
        idx = addMirrorZ(idx, x, y, z, 2, 10, 2);
        x = x + 2.0f;
        z = z + 2.0f;
        idx = addMirrorZ(idx, x, y, z, 4, 10, 2);
        x = x + 4.0f;
        z = z + 2.0f;
        idx = addMirrorZ(idx, x, y, z, 4, 10, 2);
//3rd row
        x = x + 4.0f;
        y = y + 2.0f;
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
        idx = addMirrorZ(idx, x, y, z, 4, 8, 2);
        // The nine calls above leave idx at 18, so the message reports 48 renderers that hold no
        // boxes.
        if (idx != NUM_BOXES) {
            logger.finer(LogLevel, "\t** created %d boxes (%d extra)", idx, NUM_BOXES - idx);
        }
    }

    // adds the box and its mirror image on the other side of the z axis
    private int addMirrorZ(int _index, float x, float y, float z, int xSize, int ySize, int zSize) {
        boatSides[_index++].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0f);
        // A box at z = 9 with zSize = 2 spans 9 to 11, and its mirror starts at -9 - 2 = -11,
        // spanning -11 to -9.
        z *= -1.0f; z -= zSize;
        boatSides[_index++].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0f);
        return _index;
    }
    /**
     * Places the mirrored pair at two given indices instead of the next free ones, which leaves
     * the running count to the caller.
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
