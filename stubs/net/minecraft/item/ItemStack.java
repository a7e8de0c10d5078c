// Stand-in for the host: Minecraft 1.5.2's ItemStack.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

public class ItemStack {
    public int field_77994_a;
    public int field_77993_c;
    private int damage;

    public ItemStack(int id, int count, int damage) {
        this.field_77993_c = id;
        this.field_77994_a = count;
        this.damage = damage;
    }

    public ItemStack(Item item, int count) {
        this(item.field_77779_bT, count, 0);
    }

    public ItemStack(Item item, int count, int damage) {
        this(item.field_77779_bT, count, damage);
    }

    public ItemStack(Block block, int count, int damage) {
        this(block.field_71990_ca, count, damage);
    }

    public int func_77960_j() {
        return damage;
    }

    public ItemStack func_77979_a(int count) {
        field_77994_a -= count;
        return new ItemStack(field_77993_c, count, damage);
    }

    /**
     * Writes id and Damage as ints; Minecraft writes them as shorts and also saves the stack's own
     * tag if present.
     */
    public NBTTagCompound func_77955_b(NBTTagCompound tag) {
        tag.func_74768_a("id", field_77993_c);
        tag.func_74774_a("Count", (byte) field_77994_a);
        tag.func_74768_a("Damage", damage);
        return tag;
    }

    public static ItemStack func_77949_a(NBTTagCompound tag) {
        return new ItemStack(tag.func_74762_e("id"), tag.func_74771_c("Count"), tag.func_74762_e("Damage"));
    }

    public String toString() {
        return field_77994_a + "x" + field_77993_c + "@" + damage;
    }
}
