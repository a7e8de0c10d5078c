/*
 * Places a punt where the player is looking. A 5-block ray trace from the eye finds a block, and
 * placement is refused if the eye lies inside a nearby collidable entity's grown box. On the
 * server a new EntityPunt is spawned on top of the hit block, coloured from the item's damage
 * value. The stack shrinks by one unless the player is in creative mode.
 */
package mods.awger.punt;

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

public class ItemPunt extends Item
{
  public ItemPunt(int id)
  {
    super(id);

    // The stack size is capped at one.
    this.field_77777_bU = 1;
    func_77637_a(CreativeTabs.field_78029_e);

    func_77655_b("Punt");
  }

  public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer entityPlayer)
  {
    // With a partial tick of 1, each interpolation below yields the current rotation and position.
    float partialTick = 1.0F;
    float rotationPitch = entityPlayer.field_70127_C + (entityPlayer.field_70125_A - entityPlayer.field_70127_C) * partialTick;
    float rotationYaw = entityPlayer.field_70126_B + (entityPlayer.field_70177_z - entityPlayer.field_70126_B) * partialTick;
    double x = entityPlayer.field_70169_q + (entityPlayer.field_70165_t - entityPlayer.field_70169_q) * partialTick;
    // Adding 1.62 raises the point to eye height, less the player's y offset.
    double y = entityPlayer.field_70167_r + (entityPlayer.field_70163_u - entityPlayer.field_70167_r) * partialTick + 1.62D - entityPlayer.field_70129_M;
    double z = entityPlayer.field_70166_s + (entityPlayer.field_70161_v - entityPlayer.field_70166_s) * partialTick;
    Vec3 position = world.func_82732_R().func_72345_a(x, y, z);
    // Degrees become radians via 0.017453292. At yaw 0 and pitch 0, cosYaw is -1 and sinYaw 0, so
    // dirX is 0, dirZ is 1 and the trace runs along +Z.
    float cosYaw = MathHelper.func_76134_b(-rotationYaw * 0.017453292F - 3.1415927F);
    float sinYaw = MathHelper.func_76126_a(-rotationYaw * 0.017453292F - 3.1415927F);
    float negCosPitch = -MathHelper.func_76134_b(-rotationPitch * 0.017453292F);
    float sinPitch = MathHelper.func_76126_a(-rotationPitch * 0.017453292F);
    float dirX = sinYaw * negCosPitch;
    float dirZ = cosYaw * negCosPitch;
    double reach = 5.0D;
    Vec3 traceEnd = position.func_72441_c(dirX * reach, sinPitch * reach, dirZ * reach);
    // The true flag lets the trace stop on liquids, so a punt can be placed on water.
    MovingObjectPosition hit = world.func_72901_a(position, traceEnd, true);

    if (hit == null) {
      return itemStack;
    }

    Vec3 look = entityPlayer.func_70676_i(partialTick);
    boolean blocked = false;
    float expand = 1.0F;
    // Candidates are entities near the player's box, swept along the look vector by the reach and
    // grown by 1.
    List list = world.func_72839_b(entityPlayer, entityPlayer.field_70121_D.func_72321_a(look.field_72450_a * reach, look.field_72448_b * reach, look.field_72449_c * reach).func_72314_b(expand, expand, expand));
    for (Object o : list) {
      Entity entity = (Entity)o;

      if (entity.func_70067_L()) {
        float borderSize = entity.func_70111_Y();
        AxisAlignedBB aabb = entity.field_70121_D.func_72314_b(borderSize, borderSize, borderSize);

        if (aabb.func_72318_a(position)) {
          blocked = true;
        }
      }
    }

    if (blocked) {
      return itemStack;
    }

    if (hit.field_72313_a == EnumMovingObjectType.TILE) {
      int blockX = hit.field_72311_b;
      int blockY = hit.field_72312_c;
      int blockZ = hit.field_72309_d;

      if (!world.field_72995_K) {
        // When the first listed block type is hit, the punt goes one block lower, so it rests
        // where that block sits.
        if (world.func_72798_a(blockX, blockY, blockZ) == Block.field_72037_aS.field_71990_ca) {
          blockY--;
        }
        EntityPunt entityPunt = new EntityPunt(world, blockX + 0.5F, blockY + 1.0F, blockZ + 0.5F);

        entityPunt.setColor(itemStack.func_77960_j());
        entityPunt.addToWorld(world);
      }

      // This runs on both sides, so the client's copy of the stack shrinks too.
      if (!entityPlayer.field_71075_bZ.field_75098_d) {
        itemStack.field_77994_a -= 1;
      }
    }

    return itemStack;
  }

  public void func_94581_a(IconRegister iconRegister)
  {
    this.field_77791_bV = iconRegister.func_94245_a("awger:Punt");
  }
}
