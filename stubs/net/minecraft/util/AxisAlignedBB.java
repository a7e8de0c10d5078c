// Stand-in for the host: Minecraft 1.5.2's AxisAlignedBB, own code written from the mod's calls.
package net.minecraft.util;

public class AxisAlignedBB {
    /**
     * One pool shared by all threads; Minecraft keeps one per thread.
     */
    private static final AABBPool pool = new AABBPool();

    public double field_72340_a, field_72338_b, field_72339_c, field_72336_d, field_72337_e, field_72334_f;

    /**
     * Public here; Minecraft's constructor is protected, so boxes come from the pool.
     */
    public AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        func_72324_b(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public static AABBPool func_72332_a() {
        return pool;
    }

    public AxisAlignedBB func_72324_b(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        field_72340_a = minX;
        field_72338_b = minY;
        field_72339_c = minZ;
        field_72336_d = maxX;
        field_72337_e = maxY;
        field_72334_f = maxZ;
        return this;
    }

    public AxisAlignedBB func_72325_c(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a + x, field_72338_b + y, field_72339_c + z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
    }

    public AxisAlignedBB func_72314_b(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a - x, field_72338_b - y, field_72339_c - z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
    }

    /** The box stretched in the direction of the given vector. */
    public AxisAlignedBB func_72321_a(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a + Math.min(x, 0), field_72338_b + Math.min(y, 0), field_72339_c + Math.min(z, 0),
                field_72336_d + Math.max(x, 0), field_72337_e + Math.max(y, 0), field_72334_f + Math.max(z, 0));
    }

    public boolean func_72318_a(Vec3 v) {
        return v.field_72450_a > field_72340_a && v.field_72450_a < field_72336_d && v.field_72448_b > field_72338_b
                && v.field_72448_b < field_72337_e && v.field_72449_c > field_72339_c && v.field_72449_c < field_72334_f;
    }

    /** Host: moves this box. */
    public void offset(double x, double y, double z) {
        func_72324_b(field_72340_a + x, field_72338_b + y, field_72339_c + z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
    }

    /** Host: whether the two boxes overlap. */
    public boolean intersects(AxisAlignedBB o) {
        return o.field_72336_d > field_72340_a && o.field_72340_a < field_72336_d && o.field_72337_e > field_72338_b
                && o.field_72338_b < field_72337_e && o.field_72334_f > field_72339_c && o.field_72339_c < field_72334_f;
    }

    /** Host: how far the moving box may go along the axis (0 x, 1 y, 2 z) before it meets this one. */
    public double clip(AxisAlignedBB moving, double distance, int axis) {
        double[] me = {field_72340_a, field_72338_b, field_72339_c, field_72336_d, field_72337_e, field_72334_f};
        double[] it = {moving.field_72340_a, moving.field_72338_b, moving.field_72339_c, moving.field_72336_d, moving.field_72337_e, moving.field_72334_f};
        for (int i = 0; i < 3; i++)
            if (i != axis && (it[i + 3] <= me[i] || it[i] >= me[i + 3]))
                return distance;
        if (distance > 0 && it[axis + 3] <= me[axis])
            return Math.min(distance, me[axis] - it[axis + 3]);
        if (distance < 0 && it[axis] >= me[axis + 3])
            return Math.max(distance, me[axis + 3] - it[axis]);
        return distance;
    }
}
