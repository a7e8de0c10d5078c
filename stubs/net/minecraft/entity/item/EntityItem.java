// Stand-in for the host: Minecraft 1.5.2's EntityItem (a dropped stack), own code written from the mod's calls.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityItem extends Entity {
    private final ItemStack stack;

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        super(world);
        this.stack = stack;
        func_70105_a(0.25F, 0.25F);
        func_70107_b(x, y, z);
    }

    /** Host: the stack lying here. */
    public ItemStack getEntityItem() {
        return stack;
    }

    protected void func_70088_a() {
    }

    protected void func_70014_b(NBTTagCompound tag) {
        stack.func_77955_b(tag);
    }

    protected void func_70037_a(NBTTagCompound tag) {
    }
}
