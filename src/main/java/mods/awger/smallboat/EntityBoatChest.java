/*
 * Gives a boat part a 27-slot inventory through IInventory, kept in the cargoItems array. The NBT
 * pair saves each non-empty slot with its index under "Items" and reloads them into a freshly
 * sized array. The slot methods take, split and clamp stacks, and when func_70076_C runs the chest
 * first spills its stacks into the world as item entities before the superclass step continues.
 */
package mods.awger.smallboat;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;

public class EntityBoatChest extends EntityBoatPart implements IInventory
{
	
	protected ItemStack[] cargoItems;
	
	public EntityBoatChest(World par1World)
	{
		super(par1World);
		
		// Both constructors set hasChest and allocate cargoItems, so every slot starts empty
		// (null).
		this.hasChest = true;
		this.cargoItems = new ItemStack[36];
	}
	
	public EntityBoatChest(EntitySmallBoat _parent, String _name, int _modelIndex) {
		super(_parent, _name, _modelIndex);
		
		this.hasChest = true;
		this.cargoItems = new ItemStack[36];
	}
	
    public void func_70014_b(NBTTagCompound nbtTagCompound)
    {
        super.func_70014_b(nbtTagCompound);

        if(this.func_70302_i_() > 0)
        {
            NBTTagList tagList = new NBTTagList();

            for (int i = 0; i < this.cargoItems.length; ++i)
            {
                if (this.cargoItems[i] != null)
                {
                    NBTTagCompound tagCompound = new NBTTagCompound();
                    // The slot index is stored as a byte beside the stack's own fields so the
                    // loader can put the stack back in the same place; empty slots are skipped.
                    tagCompound.func_74774_a("Slot", (byte)i);
                    this.cargoItems[i].func_77955_b(tagCompound);
                    tagList.func_74742_a(tagCompound);
                }
            }

            nbtTagCompound.func_74782_a("Items", tagList);
        }
    }
    
    public void func_70037_a(NBTTagCompound par1NBTTagCompound)
    {
        super.func_70037_a(par1NBTTagCompound);

        if(this.func_70302_i_() > 0)
        {
            NBTTagList tagList = par1NBTTagCompound.func_74761_m("Items");
            // The array is replaced, so slots missing from the saved list come back empty.
            this.cargoItems = new ItemStack[this.func_70302_i_()];

            for (int i = 0; i < tagList.func_74745_c(); ++i)
            {
                NBTTagCompound tagCompound = (NBTTagCompound)tagList.func_74743_b(i);
                // The & 255 reads the byte as 0–255, so slot is never negative. Stacks in slots
                // beyond the array are dropped.
                int slot = tagCompound.func_74771_c("Slot") & 255;

                if (slot >= 0 && slot < this.cargoItems.length)
                {
                    this.cargoItems[slot] = ItemStack.func_77949_a(tagCompound);
                }
            }
        }
    }
    
	@Override
	public int func_70302_i_() {
		return 27;
	}

	@Override
	public ItemStack func_70301_a(int index) {
		return cargoItems[index];
	}

	@Override
	public ItemStack func_70298_a(int index, int amount) {
		// Example: a slot of 10 asked for 4 returns a new stack of 4 and leaves 6; asked for 10 or
		// more, it returns the whole stack and empties the slot.
		if(cargoItems[index] != null)
		{
			if(cargoItems[index].field_77994_a <= amount)
			{
				ItemStack result = cargoItems[index];
				cargoItems[index] = null;
				return result;
			}
			
			ItemStack result = cargoItems[index].func_77979_a(amount);
			
			if(cargoItems[index].field_77994_a == 0)
				cargoItems[index] = null;
			
			return result;
		}
		
		return null;
	}
	
	public ItemStack func_70304_b(int index)
	{
		// Takes the whole stack out of the slot and returns it, or null for an empty slot.
		if(cargoItems[index] != null)
		{
			ItemStack stack = cargoItems[index];
			cargoItems[index] = null;
			return stack;
		}
		return null;
	}

	@Override
	public void func_70299_a(int index, ItemStack stack) {
		cargoItems[index] = stack;
		
		// The stored stack object itself is trimmed: setting a stack of 80 leaves 64, both in the
		// slot and in the caller's reference.
		if(stack != null && stack.field_77994_a > this.func_70297_j_())
		{
			stack.field_77994_a = this.func_70297_j_();
		}
	}

	@Override
	public String func_70303_b() {
		return Name + ".Chest";
	}

	@Override
	public int func_70297_j_() {
		return 64;
	}

	@Override
	public void func_70296_d() {
		//generic empty interface implementation
	}

	@Override
	public boolean func_70300_a(EntityPlayer entityplayer) {
        // Returns true only while field_70128_L is false and func_70068_e from the player to this
        // part is at most 64.0.
        return !this.field_70128_L && entityplayer.func_70068_e(this) <= 64.0D;
	}

	@Override
	public void func_70295_k_() {
		//generic empty interface implementation
	}

	@Override
	public void func_70305_f() {
		//generic empty interface implementation
	}
	
    protected void dumpChest()
    {
        for (int index = 0; index < this.func_70302_i_(); ++index)
        {
            ItemStack stack = this.func_70301_a(index);

            if(stack != null)
            {
                // Each stack gets one spawn offset, 0.1 to 0.9 on each axis, shared by all of its
                // pieces.
                float dx = this.field_70146_Z.nextFloat() * 0.8F + 0.1F;
                float dy = this.field_70146_Z.nextFloat() * 0.8F + 0.1F;
                float dz = this.field_70146_Z.nextFloat() * 0.8F + 0.1F;

                while (stack.field_77994_a > 0)
                {
                    // Pieces hold 10 to 30 items, clamped to what remains; for example, 45 can
                    // leave as 25 and then a draw of 28 cut to the remaining 20. Each func_77979_a
                    // call lowers the stack's count, which ends the loop.
                    int count = this.field_70146_Z.nextInt(21) + 10;

                    if (count > stack.field_77994_a)
                    {
                        count = stack.field_77994_a;
                    }

                    EntityItem entityitem = new EntityItem(this.field_70170_p, this.field_70165_t + dx, this.field_70163_u + dy, this.field_70161_v + dz, stack.func_77979_a(count));
                    float velocityScale = 0.05F;
                    // Gaussian spread scaled by 0.05 on each axis, with 0.2 added upward.
                    entityitem.field_70159_w = (float)this.field_70146_Z.nextGaussian() * velocityScale;
                    entityitem.field_70181_x = (float)this.field_70146_Z.nextGaussian() * velocityScale + 0.2F;
                    entityitem.field_70179_y = (float)this.field_70146_Z.nextGaussian() * velocityScale;
                    this.field_70170_p.func_72838_d(entityitem);
                }
            }
        }
    }
    
    @Override
    protected void func_70076_C()
    {
    	// Contents are spilled before the superclass step runs, at this part's current position.
    	this.dumpChest();
    	
    	super.func_70076_C();
    }
    
    public boolean func_94042_c()
    {
        return false;
    }
    
    public boolean func_94041_b(int par1, ItemStack par2ItemStack)
    {
    	return false;
    }

}
