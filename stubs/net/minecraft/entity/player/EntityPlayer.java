// Stand-in for the host: Minecraft 1.5.2's EntityPlayer, own code written from the mod's calls.
package net.minecraft.entity.player;

import cpw.mods.fml.common.network.Player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLiving;
import net.minecraft.inventory.IInventory;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLiving implements Player {
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    /** Host: the chat messages the player was shown. */
    public final List<String> chat = new ArrayList<String>();
    /** Host: the inventory the player has open, if any. */
    public IInventory openInventory;

    public EntityPlayer(World world) {
        super(world);
        field_70129_M = 1.62F;
    }

    protected void func_70088_a() {
    }

    protected void func_70014_b(NBTTagCompound tag) {
    }

    protected void func_70037_a(NBTTagCompound tag) {
    }

    public void func_71035_c(String message) {
        chat.add(message);
    }

    public void func_71007_a(IInventory inventory) {
        openInventory = inventory;
    }
}
