// Stand-in for the host: Minecraft 1.5.2's ModelRenderer: boxes about a pivot, drawn through GL11.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class ModelRenderer {
    public float field_78795_f, field_78796_g, field_78808_h;
    private float pivotX, pivotY, pivotZ;
    private final List<float[]> boxes = new ArrayList<float[]>();

    public ModelRenderer(ModelBase model, int textureU, int textureV) {
    }

    public void func_78790_a(float x, float y, float z, int dx, int dy, int dz, float grow) {
        boxes.add(new float[] {x - grow, y - grow, z - grow, x + dx + grow, y + dy + grow, z + dz + grow});
    }

    public void func_78793_a(float x, float y, float z) {
        pivotX = x;
        pivotY = y;
        pivotZ = z;
    }

    /** Draws the boxes, turned about the pivot by the rotate angles (radians: z, then y, then x). */
    public void func_78785_a(float scale) {
        if (boxes.isEmpty())
            return;
        GL11.glPushMatrix();
        GL11.glTranslatef(pivotX * scale, pivotY * scale, pivotZ * scale);
        GL11.glRotatef((float) Math.toDegrees(field_78808_h), 0.0F, 0.0F, 1.0F);
        GL11.glRotatef((float) Math.toDegrees(field_78796_g), 0.0F, 1.0F, 0.0F);
        GL11.glRotatef((float) Math.toDegrees(field_78795_f), 1.0F, 0.0F, 0.0F);
        for (float[] b : boxes)
            GL11.drawBox(b[0] * scale, b[1] * scale, b[2] * scale, b[3] * scale, b[4] * scale, b[5] * scale);
        GL11.glPopMatrix();
    }

    public void func_78791_b(float scale) {
        func_78785_a(scale);
    }
}
