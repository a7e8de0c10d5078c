/*
 * Client-side model of a flat, stepped deck made of 2-unit-tall slabs. Each slab is centred on z =
 * 0, sits directly toward negative x of the one before, and is narrower than it. The constructor
 * fills renderers in order through addBox, which returns the next free index, and render draws all
 * NUM_BOXES entries.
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
public class ModelForeDeck extends ModelBase {
    public Level LogLevel = Level.INFO;
    public final static int NUM_BOXES = 20;
    public ModelRenderer[] Boxes;

    public ModelForeDeck() {
        logger.fine(LogLevel, "ModelForeDeck()");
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
        float stern_edge =  blocksize * 2.5f;
        float bow_edge   =  blocksize * -3.5f;

        int idx = 0;

        int l = 4;
        int w = 42;
        // The first slab spans x from -72 - 4 = -76 to -72, y from -18 to -16, and z from -21 to
        // 21.
        float x = (blocksize * -4.5f) - l;
        float y =  -blocksize - 2f;
        float z = (w / -2f);
        idx = addBox(idx, x, y, z, l, 2, w);

        // Moving x back by l before each add keeps the slabs edge to edge. The second slab spans x
        // -80 to -76 and z -19 to 19.
        x = x - l;
        w = w - 4;
        z = (w / -2f);
        idx = addBox(idx, x, y, z, l, 2, w);

        x = x - l;
        w = w - 4;
        z = (w / -2f);
        idx = addBox(idx, x, y, z, l, 2, w);

        // l must change before x steps, because x moves by the new depth; this slab spans x -86 to
        // -84.
        l = 2;
        x = x - l;
        w = w - 4;
        z = (w / -2f);
        idx = addBox(idx, x, y, z, l, 2, w);

        l = 4;
        x = x - l;
        w = w - 4;
        z = (w / -2f);
        idx = addBox(idx, x, y, z, l, 2, w);

        x = x - l;
        w = w - 4;
        z = (w / -2f);
        idx = addBox(idx, x, y, z, l, 2, w);

        l = 2;
        x = x - l;
        w = w - 4;
        z = (w / -2f);
        idx = addBox(idx, x, y, z, l, 2, w);

        x = x - l;
        // This last step narrows by 8 instead of 4, so widths run 42, 38, 34, 30, 26, 22, 18, then
        // 10.
        w = w - 8;
        z = (w / -2f);
        idx = addBox(idx, x, y, z, l, 2, w);
    }

    private int addBox(int _index, float x, float y, float z, int xSize, int ySize, int zSize) {
        Boxes[_index++].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0f);
        return _index;
    }

    @Override
    public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
        for (int i=0; i<NUM_BOXES; i++) {
            Boxes[i].func_78785_a(f5);
        }
    }
}
