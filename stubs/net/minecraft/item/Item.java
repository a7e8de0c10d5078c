// Stand-in for the host: Minecraft 1.5.2's Item. An item with id n is registered at 256 + n.
package net.minecraft.item;

import cpw.mods.fml.common.Loader;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class Item {
    public static final Item[] itemsList = new Item[32000];

    /** stick, 280 */
    public static final Item field_77669_D = new Item(24);
    /** boat, 333 */
    public static final Item field_77769_aE = new Item(77);

    public final int field_77779_bT;
    protected int field_77777_bU = 64;
    protected Icon field_77791_bV;
    private CreativeTabs tab;
    private String name;

    public Item(int id) {
        this.field_77779_bT = 256 + id;
        if (itemsList[field_77779_bT] != null)
            System.out.println("CONFLICT @ " + id + ": " + itemsList[field_77779_bT] + " is replaced by " + this);
        itemsList[field_77779_bT] = this;
        Loader.report("item " + id + " (item id " + field_77779_bT + ") " + getClass().getName());
    }

    public Item func_77637_a(CreativeTabs tab) {
        this.tab = tab;
        return this;
    }

    public Item func_77655_b(String name) {
        this.name = name;
        return this;
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        return stack;
    }

    /**
     * Empty here, so the icon stays null unless a subclass sets it; Minecraft's registers an icon
     * under the item's name.
     */
    public void func_94581_a(IconRegister register) {
    }

    /** Host: the icon registerIcons gave the item. */
    public Icon getIcon() {
        return field_77791_bV;
    }
}
