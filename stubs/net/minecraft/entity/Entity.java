// Stand-in for the host: Minecraft 1.5.2's Entity, own code written from the mod's calls (see host-api.md).
package net.minecraft.entity;

import java.util.List;
import java.util.Random;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public abstract class Entity {
    private static int nextEntityId = 1;

    public World field_70170_p;
    public int field_70157_k;
    public Entity field_70153_n;
    public Entity field_70154_o;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70169_q, field_70167_r, field_70166_s;
    public double field_70159_w, field_70181_x, field_70179_y;
    public float field_70177_z, field_70125_A, field_70126_B, field_70127_C;
    public final AxisAlignedBB field_70121_D = new AxisAlignedBB(0, 0, 0, 0, 0, 0);
    public float field_70129_M;
    public float field_70130_N = 0.6F;
    public float field_70131_O = 1.8F;
    public float field_70139_V;
    public float field_70144_Y;
    public Random field_70146_Z = new Random();
    public DataWatcher field_70180_af = new DataWatcher();
    public boolean field_70156_m, field_70145_X, field_70158_ak;
    public boolean field_70122_E, field_70124_G, field_70123_F, field_70128_L;
    /** Host: set when the entity was hit. */
    public boolean velocityChanged;

    public Entity(World world) {
        this.field_70170_p = world;
        this.field_70157_k = nextEntityId++;
        func_70088_a();
    }

    protected abstract void func_70088_a();
    protected abstract void func_70014_b(NBTTagCompound tag);
    protected abstract void func_70037_a(NBTTagCompound tag);

    /**
     * Only saves the current position and rotation as the previous ones; Minecraft's update also
     * handles fire, water, portals and the void.
     */
    public void func_70071_h_() {
        field_70169_q = field_70165_t;
        field_70167_r = field_70163_u;
        field_70166_s = field_70161_v;
        field_70126_B = field_70177_z;
        field_70127_C = field_70125_A;
    }

    /**
     * Saves Pos0 to Pos5 and Yaw and Pitch keys; Minecraft writes Pos, Motion and Rotation lists
     * and more state, such as air and fire.
     */
    public void func_70109_d(NBTTagCompound tag) {
        double[] values = {field_70165_t, field_70163_u, field_70161_v, field_70159_w, field_70181_x, field_70179_y};
        for (int i = 0; i < values.length; i++)
            tag.setDouble("Pos" + i, values[i]);
        tag.func_74776_a("Yaw", field_70177_z);
        tag.func_74776_a("Pitch", field_70125_A);
        func_70014_b(tag);
    }

    public void func_70020_e(NBTTagCompound tag) {
        func_70012_b(tag.getDouble("Pos0"), tag.getDouble("Pos1"), tag.getDouble("Pos2"), tag.func_74760_g("Yaw"), tag.func_74760_g("Pitch"));
        field_70159_w = tag.getDouble("Pos3");
        field_70181_x = tag.getDouble("Pos4");
        field_70179_y = tag.getDouble("Pos5");
        func_70037_a(tag);
    }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        double half = field_70130_N / 2.0F, minY = y - field_70129_M + field_70139_V;
        field_70121_D.func_72324_b(x - half, minY, z - half, x + half, minY + field_70131_O, z + half);
    }

    public void func_70101_b(float yaw, float pitch) {
        field_70177_z = yaw % 360.0F;
        field_70125_A = pitch % 360.0F;
    }

    public void func_70105_a(float width, float height) {
        field_70130_N = width;
        field_70131_O = height;
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        field_70169_q = x;
        field_70167_r = y;
        field_70166_s = z;
        field_70126_B = yaw;
        field_70127_C = pitch;
        func_70101_b(yaw, pitch);
        func_70107_b(x, y, z);
    }

    public void func_70080_a(double x, double y, double z, float yaw, float pitch) {
        func_70012_b(x, y, z, yaw, pitch);
    }

    public void func_70056_a(double x, double y, double z, float yaw, float pitch, int increments) {
        func_70107_b(x, y, z);
        func_70101_b(yaw, pitch);
    }

    /** Moves by the given amounts; without noClip the box stops at solid blocks, one axis at a time. */
    public void func_70091_d(double dx, double dy, double dz) {
        // No step-up, sneaking edge check, fall distance or step sounds here, unlike Minecraft's
        // movement.
        double[] wanted = {dx, dy, dz}, moved = {dx, dy, dz};
        List<AxisAlignedBB> blocks = field_70145_X ? null : field_70170_p.func_72840_a(field_70121_D.func_72321_a(dx, dy, dz));
        for (int axis : new int[] {1, 0, 2}) {
            if (blocks != null)
                for (AxisAlignedBB block : blocks)
                    moved[axis] = block.clip(field_70121_D, moved[axis], axis);
            field_70121_D.offset(axis == 0 ? moved[0] : 0, axis == 1 ? moved[1] : 0, axis == 2 ? moved[2] : 0);
        }
        if (blocks != null) {
            field_70123_F = wanted[0] != moved[0] || wanted[2] != moved[2];
            field_70122_E = wanted[1] != moved[1] && wanted[1] < 0;
            field_70124_G = field_70123_F || wanted[1] != moved[1];
            if (wanted[0] != moved[0]) field_70159_w = 0;
            if (wanted[1] != moved[1]) field_70181_x = 0;
            if (wanted[2] != moved[2]) field_70179_y = 0;
        }
        field_70165_t = (field_70121_D.field_72340_a + field_70121_D.field_72336_d) / 2.0D;
        field_70163_u = field_70121_D.field_72338_b + field_70129_M - field_70139_V;
        field_70161_v = (field_70121_D.field_72339_c + field_70121_D.field_72334_f) / 2.0D;
    }

    public void func_70106_y() {
        field_70128_L = true;
    }

    protected void func_70076_C() {
        func_70106_y();
    }

    protected void func_70018_K() {
        velocityChanged = true;
    }

    /**
     * Minecraft also gives the dropped item a pickup delay; this stub leaves none.
     */
    public EntityItem func_70054_a(int itemId, int count, float yOffset) {
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + yOffset, field_70161_v, new ItemStack(itemId, count, 0));
        field_70170_p.func_72838_d(item);
        return item;
    }

    /** Rides the given entity; null, or the entity already ridden, gets off. */
    public void func_70078_a(Entity mount) {
        Entity old = field_70154_o;
        if (old != null) {
            old.field_70153_n = null;
            field_70154_o = null;
        }
        if (mount != null && mount != old) {
            if (mount.field_70153_n != null)
                mount.field_70153_n.field_70154_o = null;
            field_70154_o = mount;
            mount.field_70153_n = this;
        } else if (old != null) {
            func_70061_h(old);
        }
        field_70170_p.mountChanged(this);
    }

    /** Steps off the given mount onto its top. */
    public void func_70061_h(Entity mount) {
        func_70107_b(mount.field_70165_t, mount.field_70121_D.field_72337_e + field_70129_M, mount.field_70161_v);
    }

    public double func_70033_W() {
        return field_70129_M;
    }

    public double func_70042_X() {
        return field_70131_O * 0.75D;
    }

    public void func_70043_V() {
        if (field_70153_n != null)
            field_70153_n.func_70107_b(field_70165_t, field_70163_u + func_70042_X() + field_70153_n.func_70033_W(), field_70161_v);
    }

    /**
     * A dead mount is left through func_70078_a, which also sets this entity on top of it, and the
     * update still runs; Minecraft just clears the mount, skips that update and zeroes a rider's
     * motion before its update.
     */
    public void func_70098_U() {
        if (field_70154_o.field_70128_L)
            func_70078_a(null);
        func_70071_h_();
        if (field_70154_o != null)
            field_70154_o.func_70043_V();
    }

    public void func_70024_g(double x, double y, double z) {
        field_70159_w += x;
        field_70181_x += y;
        field_70179_y += z;
    }

    /** Pushes this entity and the other apart, unless one rides the other. */
    public void func_70108_f(Entity other) {
        if (other.field_70153_n == this || other.field_70154_o == this)
            return;
        double dx = other.field_70165_t - field_70165_t, dz = other.field_70161_v - field_70161_v;
        double distance = Math.sqrt(dx * dx + dz * dz);
        if (distance < 0.01D)
            return;
        // Pushes each entity by a fixed 0.05 along the unit direction; Minecraft measures distance
        // as the larger of the x and z gaps, weakens the push beyond one block and scales it by a
        // collision reduction factor.
        dx = dx / distance * 0.05D;
        dz = dz / distance * 0.05D;
        func_70024_g(-dx, 0.0D, -dz);
        other.func_70024_g(dx, 0.0D, dz);
    }

    public boolean func_70104_M() {
        return false;
    }

    public boolean func_70067_L() {
        return false;
    }

    public AxisAlignedBB func_70114_g(Entity other) {
        return null;
    }

    public AxisAlignedBB func_70046_E() {
        return null;
    }

    public boolean func_70097_a(DamageSource source, int amount) {
        func_70018_K();
        return false;
    }

    public boolean func_70028_i(Entity other) {
        return this == other;
    }

    public boolean func_70085_c(EntityPlayer player) {
        return false;
    }

    protected boolean func_70041_e_() {
        return true;
    }

    public float func_70053_R() {
        return field_70131_O / 2.0F;
    }

    public void func_70057_ab() {
    }

    public Entity[] func_70021_al() {
        return null;
    }

    /** The stand-in world has no light: everything is fully lit. */
    public float func_70013_c(float partialTicks) {
        return 1.0F;
    }

    public double func_70068_e(Entity other) {
        double dx = field_70165_t - other.field_70165_t, dy = field_70163_u - other.field_70163_u, dz = field_70161_v - other.field_70161_v;
        return dx * dx + dy * dy + dz * dz;
    }

    public float func_70111_Y() {
        return 0.1F;
    }

    /** The unit vector the entity looks along, from its yaw and pitch. */
    public Vec3 func_70676_i(float partialTicks) {
        double yaw = Math.toRadians(field_70177_z), pitch = Math.toRadians(field_70125_A);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }
}
