// Stand-in for the host: Minecraft 1.5.2's Block: the blocks the mod names, with their game ids.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class Block {
    public static final Block[] blocksList = new Block[256];

    public static final Block field_71980_u = new Block(2, Material.solid);     // grass
    public static final Block field_71979_v = new Block(3, Material.solid);     // dirt
    public static final Block field_71988_x = new Block(5, Material.solid);     // planks
    public static final Block field_71942_A = new Block(8, Material.field_76244_g); // flowing water
    public static final Block field_71943_B = new Block(9, Material.field_76244_g); // water
    public static final Block field_71939_E = new Block(12, Material.solid);    // sand
    public static final Block field_72101_ab = new Block(35, Material.solid);   // wool
    public static final Block field_72077_au = new Block(54, Material.solid);   // chest
    public static final Block field_72037_aS = new Block(78, Material.thin);    // snow layer
    public static final Block field_72041_aW = new Block(82, Material.solid);   // clay
    public static final Block field_71998_bu = new Block(106, Material.thin);   // vine
    public static final Block field_71991_bz = new Block(111, Material.thin);   // lily pad
    public static final Block field_72092_bO = new Block(126, Material.solid);  // wooden slab
    /** The block drawn on the Hoy's aft cabin; host-api.md gives it no id, so it takes a free one. */
    public static final Block field_72074_bW = new Block(200, Material.solid);

    public final int field_71990_ca;
    /** Host: what the block is made of. */
    public final Material material;

    public Block(int id, Material material) {
        this.field_71990_ca = id;
        this.material = material;
        blocksList[id] = this;
    }

    /** Drops the block as an item, with the given chance. */
    public void func_71914_a(World world, int x, int y, int z, int metadata, float chance, int fortune) {
        if (!world.field_72995_K && world.rand.nextFloat() <= chance)
            world.func_72838_d(new EntityItem(world, x + 0.5D, y + 0.5D, z + 0.5D, new ItemStack(this, 1, metadata)));
    }
}
