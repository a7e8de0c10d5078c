// Stand-in for the host: Minecraft 1.5.2's World. Blocks live in a map by position; entities in
// loadedEntityList. Own code written from the mod's calls (see host-api.md).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.util.Vec3Pool;

public abstract class World {
    public final boolean field_72995_K;
    public List field_72996_f = new ArrayList();
    public Random rand = new Random();
    /** Host: the names of the particles spawned, in order. */
    public final List<String> particles = new ArrayList<String>();
    Map<List<Integer>, int[]> blocks = new HashMap<List<Integer>, int[]>();
    private final Vec3Pool vecPool = new Vec3Pool();

    protected World(boolean isRemote) {
        this.field_72995_K = isRemote;
    }

    /**
     * Always adds and returns true; Minecraft refuses an entity outside loaded chunks.
     */
    public boolean func_72838_d(Entity entity) {
        field_72996_f.add(entity);
        return true;
    }

    public Entity func_73045_a(int id) {
        for (Object o : field_72996_f)
            if (((Entity) o).field_70157_k == id)
                return (Entity) o;
        return null;
    }

    /** Host: the entity got on or off a mount. */
    public void mountChanged(Entity rider) {
    }

    /** Host: places a block (id 0 clears it). */
    public void setBlock(int x, int y, int z, int id, int metadata) {
        if (id == 0)
            blocks.remove(key(x, y, z));
        else
            blocks.put(key(x, y, z), new int[] {id, metadata});
    }

    /**
     * No height limit here; Minecraft gives 0 below y 0 and at y 256 or above.
     */
    public int func_72798_a(int x, int y, int z) {
        int[] block = blocks.get(key(x, y, z));
        return block == null ? 0 : block[0];
    }

    public int func_72805_g(int x, int y, int z) {
        int[] block = blocks.get(key(x, y, z));
        return block == null ? 0 : block[1];
    }

    public boolean func_94578_a(int x, int y, int z, boolean drop) {
        int id = func_72798_a(x, y, z);
        if (id == 0)
            return false;
        // No break sound or particles here; Minecraft plays the block-break effect before removing
        // the block.
        if (drop)
            Block.blocksList[id].func_71914_a(this, x, y, z, func_72805_g(x, y, z), 1.0F, 0);
        setBlock(x, y, z, 0, 0);
        return true;
    }

    public Material func_72803_f(int x, int y, int z) {
        int id = func_72798_a(x, y, z);
        return id == 0 ? Material.air : Block.blocksList[id].material;
    }

    public boolean func_72830_b(AxisAlignedBB box, Material material) {
        for (int[] cell : cells(box))
            if (func_72803_f(cell[0], cell[1], cell[2]) == material)
                return true;
        return false;
    }

    public boolean func_72797_t(int x, int y, int z) {
        // Any solid material counts here; Minecraft's check also needs an opaque material and a
        // block that renders as a full cube.
        return func_72803_f(x, y, z).isSolid();
    }

    /** The boxes of the solid blocks that the given box overlaps. */
    public List func_72840_a(AxisAlignedBB box) {
        // Each solid block is a full unit cube here; Minecraft collects each block's own collision
        // boxes.
        List<AxisAlignedBB> found = new ArrayList<AxisAlignedBB>();
        for (int[] cell : cells(box))
            if (func_72797_t(cell[0], cell[1], cell[2]))
                found.add(new AxisAlignedBB(cell[0], cell[1], cell[2], cell[0] + 1, cell[1] + 1, cell[2] + 1));
        return found;
    }

    public List func_72839_b(Entity except, AxisAlignedBB box) {
        List<Entity> found = new ArrayList<Entity>();
        for (Object o : field_72996_f)
            if (o != except && ((Entity) o).field_70121_D.intersects(box))
                found.add((Entity) o);
        return found;
    }

    public void func_72869_a(String name, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(name);
    }

    public Vec3Pool func_82732_R() {
        return vecPool;
    }

    /** The first block on the segment, in steps of a hundredth of a block; liquids only when asked. */
    public MovingObjectPosition func_72901_a(Vec3 from, Vec3 to, boolean stopOnLiquid) {
        // Minecraft walks cell by cell across block faces and tests each block's own shape.
        double dx = to.field_72450_a - from.field_72450_a, dy = to.field_72448_b - from.field_72448_b, dz = to.field_72449_c - from.field_72449_c;
        int steps = (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) * 100.0D);
        for (int i = 0; i <= steps; i++) {
            double t = steps == 0 ? 0 : i / (double) steps;
            int x = (int) Math.floor(from.field_72450_a + dx * t), y = (int) Math.floor(from.field_72448_b + dy * t), z = (int) Math.floor(from.field_72449_c + dz * t);
            int id = func_72798_a(x, y, z);
            if (id != 0 && (stopOnLiquid || Block.blocksList[id].material != Material.field_76244_g))
                return new MovingObjectPosition(x, y, z);
        }
        return null;
    }

    /** Host: one tick: each entity that rides nothing updates, riders update through their mount; the dead go. */
    public void tick() {
        for (Object o : new ArrayList(field_72996_f)) {
            Entity entity = (Entity) o;
            if (entity.field_70128_L)
                continue;
            if (entity.field_70154_o != null)
                entity.func_70098_U();
            else
                entity.func_70071_h_();
        }
        for (int i = field_72996_f.size() - 1; i >= 0; i--)
            if (((Entity) field_72996_f.get(i)).field_70128_L)
                field_72996_f.remove(i);
    }

    private static List<Integer> key(int x, int y, int z) {
        return java.util.Arrays.asList(x, y, z);
    }

    /** The block cells the box overlaps. */
    private static List<int[]> cells(AxisAlignedBB box) {
        List<int[]> cells = new ArrayList<int[]>();
        for (int x = (int) Math.floor(box.field_72340_a); x < box.field_72336_d; x++)
            for (int y = (int) Math.floor(box.field_72338_b); y < box.field_72337_e; y++)
                for (int z = (int) Math.floor(box.field_72339_c); z < box.field_72334_f; z++)
                    cells.add(new int[] {x, y, z});
        return cells;
    }
}
