// Stand-in for the host: Minecraft 1.5.2's MathHelper, on java.lang.Math.
package net.minecraft.util;

public class MathHelper {
    /**
     * Here and in func_76134_b, exact Math results; Minecraft reads a 65536-entry lookup table, so
     * its results differ slightly.
     */
    public static float func_76126_a(float angle) {
        return (float) Math.sin(angle);
    }

    public static float func_76134_b(float angle) {
        return (float) Math.cos(angle);
    }

    public static float func_76133_a(double value) {
        return (float) Math.sqrt(value);
    }

    public static int func_76128_c(double value) {
        return (int) Math.floor(value);
    }

    public static int func_76140_b(double value) {
        return (int) value;
    }

    public static int func_76143_f(double value) {
        return (int) Math.ceil(value);
    }

    public static double func_76132_a(double a, double b) {
        return Math.max(Math.abs(a), Math.abs(b));
    }

    public static double func_76138_g(double angle) {
        angle %= 360.0D;
        if (angle >= 180.0D)
            angle -= 360.0D;
        if (angle < -180.0D)
            angle += 360.0D;
        return angle;
    }
}
