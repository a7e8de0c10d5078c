/*
 * Turns a right click with this item into a boat placed on the block the player looks at. A ray
 * runs 5 blocks from the player's eye along the look direction, and the click is refused if any
 * collidable entity near that path holds the eye. On a block hit, the server spawns the boat from
 * createBoat and tags it with this item's id and the stack's damage as its colour. Overriding
 * createBoat changes which boat is placed while keeping this placement logic.
 */
package mods.awger.smallboat;

import java.util.Iterator;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.EnumMovingObjectType;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class ItemSmallBoat
extends Item
{
	public ItemSmallBoat(int id)
	{
		super(id);
		field_77777_bU = 1; // only stackable to 1
		func_77637_a(CreativeTabs.field_78029_e);
		func_77655_b("SmallBoat");
	}

	/**
	 * The boat this item places. ItemWhitehall and ItemHoy place their own.
	 */
	protected EntitySmallBoat createBoat(World world, double x, double y, double z)
	{
		return new EntitySmallBoat(world, x, y, z);
	}

	/**
	* Called whenever this item is equipped and the right mouse button is pressed. Args: itemStack, world, entityPlayer
	*/
	public ItemStack func_77659_a(ItemStack item, World modWorld, EntityPlayer player)
	{
		// With partialTicks at 1, each interpolation below reduces to the current value, for
		// example pitch = prev + (cur - prev) * 1 = cur.
		float partialTicks = 1.0F;
		float pitch = player.field_70127_C + (player.field_70125_A - player.field_70127_C) * partialTicks;
		float yaw = player.field_70126_B + (player.field_70177_z - player.field_70126_B) * partialTicks;
		double eyeX = player.field_70169_q + (player.field_70165_t - player.field_70169_q) * partialTicks;
		// Adds 1.62 above the entity's y position and subtracts field_70129_M to reach eye height.
		double eyeY = player.field_70167_r + (player.field_70163_u - player.field_70167_r) * partialTicks + 1.62D - player.field_70129_M;
		double eyeZ = player.field_70166_s + (player.field_70161_v - player.field_70166_s) * partialTicks;
		Vec3 eyePos = modWorld.func_82732_R().func_72345_a(eyeX, eyeY, eyeZ);
		// 0.017453292 turns degrees into radians. At yaw 0 and pitch 90, cosYaw = -1, sinYaw ≈ 0,
		// negCosPitch ≈ 0 and sinPitch = -1, so the look is (0, -1, 0) and the trace ends 5 blocks
		// straight below the eye.
		float cosYaw = MathHelper.func_76134_b(-yaw * 0.017453292F - (float)Math.PI);
		float sinYaw = MathHelper.func_76126_a(-yaw * 0.017453292F - (float)Math.PI);
		float negCosPitch = -MathHelper.func_76134_b(-pitch * 0.017453292F);
		float sinPitch = MathHelper.func_76126_a(-pitch * 0.017453292F);
		float lookX = sinYaw * negCosPitch;
		float lookZ = cosYaw * negCosPitch;
		double reach = 5.0D;
		Vec3 traceEnd = eyePos.func_72441_c(lookX * reach, sinPitch * reach, lookZ * reach);
		MovingObjectPosition hit = modWorld.func_72901_a(eyePos, traceEnd, true);

		if (hit == null)
		{
			return item;
		}
		else
		{
			Vec3 look = player.func_70676_i(partialTicks);
			boolean blocked = false;
			float expand = 1.0F;
			// The player's box is stretched along the look by the reach, then grown by 1 on every
			// side.
			List nearby = modWorld.func_72839_b(player, player.field_70121_D.func_72321_a(look.field_72450_a * reach, look.field_72448_b * reach, look.field_72449_c * reach).func_72314_b(expand, expand, expand));
			Iterator iterator = nearby.iterator();

			// refuse to place the boat if the player's eye position is inside a collidable entity nearby
			while (iterator.hasNext())
			{
				Entity entity = (Entity)iterator.next();

				if (entity.func_70067_L())
				{
					float border = entity.func_70111_Y();
					AxisAlignedBB box = entity.field_70121_D.func_72314_b(border, border, border);

					if (box.func_72318_a(eyePos))
					{
						blocked = true;
					}
				}
			}   
			if (blocked)
			{
				return item;
			}
			else
			if (hit.field_72313_a == EnumMovingObjectType.TILE)
			{
				int x = hit.field_72311_b;
				int y = hit.field_72312_c;
				int z = hit.field_72309_d;

				// Only the server spawns the boat, but the stack shrinks on whichever side runs
				// this.
				if (!modWorld.field_72995_K)
				{
					// On a snow layer the boat goes one block lower, so it sits on the snow's own
					// level.
					if( modWorld.func_72798_a(x,y,z) == Block.field_72037_aS.field_71990_ca )
						y -= 1;
					
					// Centred on the block and one above it, so a hit on (3, 62, 0) places it at
					// (3.5, 63.0, 0.5).
					EntitySmallBoat boat = createBoat(modWorld, x + 0.5F, y + 1.0F, z + 0.5F);
					boat.setItemID(field_77779_bT);
					boat.setColor(item.func_77960_j());
					boat.addToWorld(modWorld);					
				}

				// When field_75098_d is clear, one item is used up, including on a client-side
				// call.
				if (!player.field_71075_bZ.field_75098_d)
				{
					--item.field_77994_a;
				}
			}

			return item;
		}
	}
	
	/**
	 * Used to load the texture
	 */
	@Override
    public void func_94581_a(IconRegister par1IconRegister)
    {
        this.field_77791_bV = par1IconRegister.func_94245_a("awger:SmallBoat");
    }
}
