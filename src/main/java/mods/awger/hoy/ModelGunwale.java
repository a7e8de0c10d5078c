/*
 * Client-side model with two boxes at fixed positions: a 16 by 8 by 2 wall, and a 16 by 2 by 2
 * strip resting on the wall's top edge. The standard render draws only the wall and renderDeckline
 * draws only the strip, so a caller that wants both must call each.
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
public class ModelGunwale extends ModelBase {
    public Level LogLevel = Level.INFO;
    public final static int NUM_BOXES = 10;
    public ModelRenderer[] Boxes;

    public ModelGunwale() {
        logger.fine(LogLevel, "ModelLowerHull()");

        Boxes = new ModelRenderer[NUM_BOXES];
        for (int i=0; i<NUM_BOXES; i++) {
            Boxes[i] = new ModelRenderer(this, 0, 0);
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

        int l = blocksize;
        int h = 8;
        float x = blocksize / -2f;
        // With blocksize 16 the wall starts at x = -8, y = -2, z = -7, and spans x -8 to 8 and y
        // -2 to 6.
        float y = (blocksize / -2f) + 6.0f;
        float z =  (blocksize / -2f) + 1.0f;

        Boxes[0].func_78790_a(x, y, z, l, h, thickness, 0.0f);
        // Adding the wall height puts the strip at y = 6, flush on top of the wall.
        y = y + h;
        Boxes[1].func_78790_a(x, y, z, l, thickness, thickness, 0.0f);
    }

    /**
     * Writes a box at port_index and its copy reflected across z = 0 at star_index: z = -7 with
     * zSize = 2 becomes 7 - 2 = 5.
     */
    private void MirrorZ(int port_index, int star_index, float x, float y, float z, int xSize, int ySize, int zSize) {
        Boxes[port_index].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0f);
        z *= -1.0f; z -= zSize;
        Boxes[star_index].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0f);
    }
 
    @Override
    public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
        Boxes[0].func_78785_a(f5);
    }

    public void renderDeckline(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
        Boxes[1].func_78785_a(f5);
    }
}
