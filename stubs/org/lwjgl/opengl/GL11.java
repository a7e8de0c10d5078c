// Stand-in for LWJGL's GL11 (the renderer needs the game's window). It keeps the matrix stack and the
// colour, and records each box drawn, in world space, with the texture and colour it was drawn with.
package org.lwjgl.opengl;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class GL11 {
    /** Host: one box as drawn: its corners' bounds after the matrix, the texture bound and the colour. */
    public static class Draw {
        public final String texture;
        public final float[] colour;
        public final double[] min, max;

        Draw(String texture, float[] colour, double[] min, double[] max) {
            this.texture = texture;
            this.colour = colour;
            this.min = min;
            this.max = max;
        }
    }

    /** Host: the boxes drawn so far, and the texture bound now. */
    public static final List<Draw> draws = new ArrayList<Draw>();
    public static String texture;

    private static final Deque<double[]> stack = new ArrayDeque<double[]>();
    private static double[] matrix = identity();
    private static float[] colour = {1.0F, 1.0F, 1.0F};

    /** Host: a new frame: no draws, no texture, the identity matrix and white. */
    public static void reset() {
        draws.clear();
        stack.clear();
        texture = null;
        matrix = identity();
        colour = new float[] {1.0F, 1.0F, 1.0F};
    }

    /** Host: the matrix stack's depth. */
    public static int depth() {
        return stack.size();
    }

    public static void glPushMatrix() {
        stack.push(matrix.clone());
    }

    public static void glPopMatrix() {
        matrix = stack.pop();
    }

    public static void glTranslatef(float x, float y, float z) {
        multiply(new double[] {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, x, y, z, 1});
    }

    public static void glScalef(float x, float y, float z) {
        multiply(new double[] {x, 0, 0, 0, 0, y, 0, 0, 0, 0, z, 0, 0, 0, 0, 1});
    }

    /** Rotates by the angle in degrees, counter-clockwise about the axis. */
    public static void glRotatef(float angle, float x, float y, float z) {
        double length = Math.sqrt(x * x + y * y + z * z), a = Math.toRadians(angle);
        double ux = x / length, uy = y / length, uz = z / length, c = Math.cos(a), s = Math.sin(a), t = 1 - c;
        multiply(new double[] {
            t * ux * ux + c, t * ux * uy + s * uz, t * ux * uz - s * uy, 0,
            t * ux * uy - s * uz, t * uy * uy + c, t * uy * uz + s * ux, 0,
            t * ux * uz + s * uy, t * uy * uz - s * ux, t * uz * uz + c, 0,
            0, 0, 0, 1});
    }

    public static void glColor3f(float r, float g, float b) {
        colour = new float[] {r, g, b};
    }

    /** Host: draws a box given by two opposite corners with the current matrix, texture and colour. */
    public static void drawBox(double x1, double y1, double z1, double x2, double y2, double z2) {
        double[] min = {Double.MAX_VALUE, Double.MAX_VALUE, Double.MAX_VALUE}, max = {-Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
        for (int corner = 0; corner < 8; corner++) {
            double[] p = {(corner & 1) == 0 ? x1 : x2, (corner & 2) == 0 ? y1 : y2, (corner & 4) == 0 ? z1 : z2};
            for (int i = 0; i < 3; i++) {
                double v = matrix[i] * p[0] + matrix[4 + i] * p[1] + matrix[8 + i] * p[2] + matrix[12 + i];
                min[i] = Math.min(min[i], v);
                max[i] = Math.max(max[i], v);
            }
        }
        draws.add(new Draw(texture, colour, min, max));
    }

    /** Column-major, as GL keeps it: the current matrix times m. */
    private static void multiply(double[] m) {
        double[] r = new double[16];
        for (int col = 0; col < 4; col++)
            for (int row = 0; row < 4; row++)
                for (int k = 0; k < 4; k++)
                    r[col * 4 + row] += matrix[k * 4 + row] * m[col * 4 + k];
        matrix = r;
    }

    private static double[] identity() {
        return new double[] {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
    }
}
