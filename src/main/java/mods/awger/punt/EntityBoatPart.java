/*
 * A collidable child entity of an EntityPunt that passes damage, pushes, block contact and player
 * interaction to its parent, so any part acts as the whole boat. Each tick it rebuilds a one-block
 * cube bounding box around its position. It then scans the blocks around and just below it,
 * breaking some and reporting others to the parent through applyBlockCollision. Parts read and
 * write no NBT data. ClientPacketHandler may rewrite a part's entity id on the client, and the
 * tick then records the new id in savedId.
 */
package mods.awger.punt;

import cpw.mods.fml.common.FMLLog;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class EntityBoatPart extends Entity
{
  public final EntityPunt Parent;
  public final String Name;
  public final int ModelIndex;
  public float posOfsX;
  public float posOfsY;
  public float posOfsZ;
  public float renderOfsX;
  public float renderOfsY;
  public float renderOfsZ;
  public float renderRotX;
  public float renderRotY;
  public float renderRotZ;
  int savedId;

  /**
   * Constructor used when the world creates the entity by itself. With no parent the part is named
   * "zombie", gets model index -1 and is killed at once, because the methods below that hand work
   * to the parent need a non-null Parent.
   */
  public EntityBoatPart(World world)
  {
    super(world);

    this.field_70156_m = true;

    this.Parent = null;
    this.Name = "zombie";
    this.ModelIndex = -1;

    func_70106_y();
  }

  public EntityBoatPart(EntityPunt _parent, String _name, int _modelIndex) {
    super(_parent.field_70170_p);
    this.savedId = this.field_70157_k;
    this.Parent = _parent;
    // Prefixing "client" or "server" from the world's side lets the attack log tell the two copies
    // apart.
    this.Name = ((_parent.field_70170_p.field_72995_K ? "client" : "server") + "." + _name);
    this.ModelIndex = _modelIndex;

    func_70105_a(0.95F, 0.95F);

    this.field_70156_m = true;

    this.posOfsX = 0.0F;
    this.posOfsY = 0.0F;
    this.posOfsZ = 0.0F;
    this.renderOfsX = 0.0F;
    this.renderOfsY = 0.0F;
    this.renderOfsZ = 0.0F;
    this.renderRotX = 0.0F;
    this.renderRotY = 0.0F;
    this.renderRotZ = 0.0F;
  }

  protected void func_70088_a()
  {
  }

  public void setPositionOffsets(float _x, float _y, float _z) {
    this.posOfsX = _x;
    this.posOfsY = _y;
    this.posOfsZ = _z;
  }

  public void setRenderRotations(float _x, float _y, float _z) {
    this.renderRotX = _x;
    this.renderRotY = _y;
    this.renderRotZ = _z;
  }

  public void func_70109_d(NBTTagCompound compound)
  {
  }

  public void func_70020_e(NBTTagCompound compound)
  {
  }

  public boolean func_70104_M()
  {
    return true;
  }

  public boolean func_70067_L()
  {
    return true;
  }

  public AxisAlignedBB func_70114_g(Entity entity)
  {
    return entity.field_70121_D;
  }

  public AxisAlignedBB func_70046_E()
  {
    return this.field_70121_D;
  }

  /**
   * Logs the hit and refuses a source whose func_76355_l string is the "thrown" literal. Otherwise
   * it returns whatever the parent's attackEntityFromPart decides.
   */
  public boolean func_70097_a(DamageSource source, int amount)
  {
    FMLLog.info("%s(%d).attackEntityFrom()", this.Name, this.field_70157_k);
    FMLLog.info("\tDamageSource=%s", source.func_76355_l());
    if (source.func_76355_l() == "thrown") {
      return false;
    }

    return this.Parent.attackEntityFromPart(source, amount);
  }

  /**
   * A part counts as equal to itself and to its parent punt.
   */
  public boolean func_70028_i(Entity entity) {
    return (this == entity) || (this.Parent == entity);
  }

  /**
   * Ignores the parent, the parent's rider (field_70153_n) and sibling parts, so the boat never
   * pushes itself. Any other pushable entity is passed to the parent's collision handling.
   */
  public void func_70108_f(Entity entity) {
    if ((entity == this.Parent) || (entity == this.Parent.field_70153_n) || (this.Parent.isChild(entity)))
      return;
    if (entity.func_70104_M()) {
      this.Parent.func_70108_f(entity);
    }
  }

  public void applyBlockCollision(float x, float y, float z) {
    this.Parent.applyBlockCollision(x, y, z);
  }

  /**
   * Moves the part and rebuilds its box. The box is always the fixed cube from setBoundingBox, not
   * the 0.95 size set in the constructor.
   */
  public void func_70107_b(double x, double y, double z) {
    this.field_70165_t = x;
    this.field_70163_u = y;
    this.field_70161_v = z;
    float halfWidth = this.field_70130_N / 2.0F;
    float height = this.field_70131_O;

    setBoundingBox();
  }

  /**
   * Sets position and rotation with the previous-tick values equal to the new ones, so no
   * interpolation runs between the old and new placement.
   */
  public void func_70080_a(double x, double y, double z, float yaw, float pitch)
  {
    this.field_70165_t = x;
    this.field_70169_q = this.field_70165_t;
    this.field_70163_u = y;
    this.field_70167_r = this.field_70163_u;
    this.field_70161_v = z;
    this.field_70166_s = this.field_70161_v;
    this.field_70177_z = yaw;
    this.field_70126_B = this.field_70177_z;
    this.field_70125_A = pitch;
    this.field_70127_C = this.field_70125_A;
    this.field_70139_V = 0.0F;

    double yawDiff = this.field_70126_B - yaw;
    if (yawDiff < -180.0D) {
      this.field_70126_B += 360.0F;
    }

    if (yawDiff >= 180.0D) {
      this.field_70126_B -= 360.0F;
    }
    func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
    func_70101_b(yaw, pitch);

    setBoundingBox();
  }

  public void func_70071_h_() {
    if (this.savedId != this.field_70157_k) {
      this.savedId = this.field_70157_k;
    }

    setBoundingBox();

    super.func_70071_h_();

    // check the blocks around and just below the part
    for (int ofsx = -1; ofsx < 2; ofsx++)
      for (int ofsz = -1; ofsz < 2; ofsz++) {
        int x = MathHelper.func_76128_c(this.field_70165_t + ofsx);
        int z = MathHelper.func_76128_c(this.field_70161_v + ofsz);

        for (int ofsy = -1; ofsy < 1; ofsy++) {
          int y = MathHelper.func_76128_c(this.field_70163_u) + ofsy;
          int id = this.field_70170_p.func_72798_a(x, y, z);
          int metadata = this.field_70170_p.func_72805_g(x, y, z);

          // The first listed block is destroyed outright. The next four, and any unlisted non-zero
          // id, count as a collision for the parent. The two ids tested together are passed over
          // like air.
          if (id == Block.field_72037_aS.field_71990_ca)
            this.field_70170_p.func_94578_a(x, y, z, true);
          else if (id == Block.field_71979_v.field_71990_ca)
            applyBlockCollision(x, y, z);
          else if (id == Block.field_71980_u.field_71990_ca)
            applyBlockCollision(x, y, z);
          else if (id == Block.field_71939_E.field_71990_ca)
            applyBlockCollision(x, y, z);
          else if (id == Block.field_72041_aW.field_71990_ca)
            applyBlockCollision(x, y, z);
          else if ((id == Block.field_71943_B.field_71990_ca) || (id == Block.field_71942_A.field_71990_ca))
          {
            continue;
          }
          else if (id == Block.field_71991_bz.field_71990_ca) {
            // These two kinds drop their items with chance 0.3 and are then destroyed.
            Block.field_71991_bz.func_71914_a(this.field_70170_p, x, y, z, metadata, 0.3F, 0);
            this.field_70170_p.func_94578_a(x, y, z, true);
          } else if (id == Block.field_71998_bu.field_71990_ca) {
            Block.field_71998_bu.func_71914_a(this.field_70170_p, x, y, z, metadata, 0.3F, 0);
            this.field_70170_p.func_94578_a(x, y, z, true);
          }
          else
          {
            if (id == 0) {
              continue;
            }

            applyBlockCollision(x, y, z);
          }
        }
      }
  }

  /**
   * Builds a 1 by 1 by 1 cube centred on the position. For example, a part at (10.2, 64.0, -3.5)
   * spans (9.7, 63.5, -4.0) to (10.7, 64.5, -3.0).
   */
  protected void setBoundingBox()
  {
    double x1 = this.field_70165_t - 0.5D;
    double y1 = this.field_70163_u - 0.5D;
    double z1 = this.field_70161_v - 0.5D;
    double x2 = this.field_70165_t + 0.5D;
    double y2 = this.field_70163_u + 0.5D;
    double z2 = this.field_70161_v + 0.5D;
    this.field_70121_D.func_72324_b(x1, y1, z1, x2, y2, z2);
  }

  /**
   * Interacting with any part is treated as interacting with the punt.
   */
  public boolean func_70085_c(EntityPlayer entityPlayer) {
    return this.Parent.func_70085_c(entityPlayer);
  }

  /**
   * Loading and saving do nothing here, as with the two NBT overrides above, so parts carry no
   * stored state of their own.
   */
  protected void func_70037_a(NBTTagCompound compound)
  {
  }

  protected void func_70014_b(NBTTagCompound compound)
  {
  }
}
