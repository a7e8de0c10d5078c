/*
 * Item that places a Whitehall: it overrides the small-boat factory method and the icon
 * registration.
 */
package mods.awger.whitehall;

import mods.awger.smallboat.EntitySmallBoat;
import mods.awger.smallboat.ItemSmallBoat;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.world.World;

public class ItemWhitehall
extends ItemSmallBoat
{
	public ItemWhitehall(int id)
	{
		super(id);
		func_77655_b("Whitehall");
	}

	@Override
	protected EntitySmallBoat createBoat(World world, double x, double y, double z)
	{
		// Uses the coordinate constructor, so the boat returned already has its parts.
		return new EntityWhitehall(world, x, y, z);
	}

	/**
	 * Used to load the texture
	 */
	@Override
    public void func_94581_a(IconRegister par1IconRegister)
    {
        // Loads the icon registered under "awger:Whitehall".
        this.field_77791_bV = par1IconRegister.func_94245_a("awger:Whitehall");
    }
}
