/*
 * An item that places a Hoy. It keeps the small-boat item's right-click placement, overrides
 * createBoat so an EntityHoy is spawned, and registers its own icon.
 */
package mods.awger.hoy;

import mods.awger.smallboat.EntitySmallBoat;
import mods.awger.smallboat.ItemSmallBoat;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.world.World;

public class ItemHoy extends ItemSmallBoat
{
	public ItemHoy(int id)
	{
		super(id);
		func_77655_b("Hoy");
	}

	@Override
	protected EntitySmallBoat createBoat(World world, double x, double y, double z)
	{
		return new EntityHoy(world, x, y, z);
	}

	@Override
	public void func_94581_a(IconRegister par1IconRegister)
	{
		this.field_77791_bV = par1IconRegister.func_94245_a("awger:Hoy");
	}
}
