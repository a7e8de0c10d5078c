/*
 * A rideable boat entity with a cargo chest, built from a hull plus four EntityBoatPart children
 * (Bow, Midship, Stern, Mast) that are placed from the hull's heading on every tick. The tick
 * method runs buoyancy, rider-driven acceleration, a speed cap, heading, tack and heel on both
 * sides. On the server it also pushes nearby entities, reacts to nearby blocks and broadcasts
 * child ids and color. On the client it reports the shift-key state every tick and, when ridden,
 * its pose to the server. Every custom packet goes out on the "awger_Punt" channel and starts with
 * a pt* type byte followed by the hull's id.
 */
package mods.awger.punt;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Iterator;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

import org.lwjgl.input.Keyboard;

public class EntityPunt extends Entity implements IInventory {
	/**
	 * Every payload this class builds begins with one of these type bytes, so the values must
	 * match whatever reads the "awger_Punt" channel.
	 */
	public static final byte ptSyncChildren = 1;
	public static final byte ptSetFlags = 2;
	public static final byte ptSetPosition = 3;
	public static final byte ptSetColor = 4;
	
	private boolean field_70279_a;
	/**
	 * Fraction of the rider's velocity added to the hull each tick. It starts at 0.07, and the
	 * tick keeps it between 0.07 and 0.35.
	 */
	private double field_70276_b;
	/**
	 * Last pose handed to func_70056_a. It is stored even when a rider keeps it from being
	 * applied.
	 */
	private double boatX;
	private double boatY;
	private double boatZ;
	private double boatYaw;
	private double boatPitch;
	private int Color;

	/**
	 * Bit 1 asks the server to broadcast child ids. Bit 2 holds whether shift is down on the
	 * client and is read by func_70085_c on the server.
	 */
	private int Flags;

	/**
	 * Horizontal speed times 60, measured before this tick's speed cap. It sets the splash count
	 * and the heel.
	 */
	protected double Speed;
	/**
	 * TackAngle steps 5 degrees per tick toward TackTarget, which the tick sets to 0, 45 or -45.
	 */
	protected float TackAngle;
	protected float TackTarget;
	protected float Heel;
	protected float MaxHeel;
	/**
	 * Holds the same four objects as the named fields. Its order is the order of ids in the
	 * child-sync packet.
	 */
	public EntityBoatPart[] boatPartArray;
	public EntityBoatPart Bow;
	public EntityBoatPart Midship;
	public EntityBoatPart Stern;
	public EntityBoatPart Mast;
	/**
	 * Set by the field initializer after the Entity constructor has run. The tick compares it with
	 * the current id so that a reassigned id triggers a child resync.
	 */
	int savedId = this.field_70157_k;
	int SkipCount;
	/**
	 * Allocated with 36 slots here, but reallocated to func_70302_i_() slots (27) when NBT is
	 * read. The inventory methods index it directly, so callers must pass a slot inside the array.
	 */
	protected ItemStack[] cargoItems;

	public EntityPunt(World par1World) {
		super(par1World);
		this.field_70279_a = false;
		this.field_70276_b = 0.07D;
		this.field_70156_m = true;
		this.func_70105_a(0.95F, 0.95F);
		// Half the height: 0.475 for a height of 0.95. func_70107_b subtracts it, so the box is
		// centred on the position.
		this.field_70129_M = this.field_70131_O / 2.0F;
		this.field_70144_Y = 0.5F;
		this.Flags = 0;
		this.SkipCount = 0;
		this.TackAngle = 0.0F;
		this.TackTarget = 0.0F;
		this.Heel = 0.0F;
		this.MaxHeel = 20.0F;
		this.Color = 0;
		this.cargoItems = new ItemStack[36];
		// The parts are created inside the array initializer so that each named field and its
		// array slot refer to the same object.
		this.boatPartArray = new EntityBoatPart[] { this.Bow = new EntityBoatPart(this, "Bow", -1), this.Midship = new EntityBoatPart(this, "Midship", -1), this.Stern = new EntityBoatPart(this, "Stern", -1), this.Mast = new EntityBoatPart(this, "Mast", 1) };
		this.Bow.setPositionOffsets(-1.0F, 0.0F, 0.0F);
		this.Midship.setPositionOffsets(0.0F, 0.0F, 0.0F);
		this.Stern.setPositionOffsets(1.0F, 0.0F, 0.0F);
		// syncChildren reads only posOfsX and posOfsZ. Every part, the Mast included, is therefore
		// placed at the hull's Y.
		this.Mast.setPositionOffsets(-1.0F, -1.0F, 0.0F);
		this.field_70158_ak = true;
	}

	public EntityPunt(World par1World, double par2, double par4, double par6) {
		this(par1World);
		// Lifts the position by field_70129_M so the given Y is the bottom of the box. It zeroes
		// motion and sets the previous coordinates to the given point, so the first tick starts
		// from rest.
		this.func_70107_b(par2, par4 + this.field_70129_M, par6);
		this.field_70159_w = 0.0D;
		this.field_70181_x = 0.0D;
		this.field_70179_y = 0.0D;
		this.field_70169_q = par2;
		this.field_70167_r = par4;
		this.field_70166_s = par6;
	}

	/**
	 * The hull is added before its parts. Parts are kept out of the world until this or
	 * addChildrenToWorld is called.
	 */
	public void addToWorld(World world) {
		world.func_72838_d(this);
		this.addChildrenToWorld(world);
	}

	public void addChildrenToWorld(World world) {
		for(int i = 0; i < this.boatPartArray.length; ++i)
			world.func_72838_d(this.boatPartArray[i]);
	}

	public boolean renderParent() {
		return true;
	}

	public boolean renderChildren() {
		return true;
	}
	
	/**
	 * Only marks the request. The server's tick sends it on its next pass.
	 */
	public void updateChildIds() {
		this.Flags |= 1;
	}
	
	/**
	 * Server only. Broadcasts the hull id, the part count and each part id: 1+4+4+4n bytes, which
	 * is 25 for four parts. It then sends the color and clears bit 1 so the broadcast is not
	 * repeated next tick.
	 */
	private void sendChildEntityUpdate() {
		if(this.field_70170_p.field_72995_K)
			return;
		
		ByteArrayOutputStream bos = new ByteArrayOutputStream(9 + this.boatPartArray.length * 4);
		DataOutputStream outputStream = new DataOutputStream(bos);
		try {
			outputStream.writeByte(ptSyncChildren);
			outputStream.writeInt(this.field_70157_k);
			outputStream.writeInt(this.boatPartArray.length);
			for(int i = 0; i < this.boatPartArray.length; ++i)
				outputStream.writeInt(this.boatPartArray[i].field_70157_k);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		Packet250CustomPayload packet = new Packet250CustomPayload();
		packet.field_73630_a = "awger_Punt";
		packet.field_73629_c = bos.toByteArray();
		packet.field_73628_b = bos.size();
		PacketDispatcher.sendPacketToAllPlayers(packet);
		this.sendColorUpdate();

		this.Flags &= ~1;
		this.updateServerFlags(this.Flags);
	}
	
	/**
	 * Server only. Broadcasts a 9-byte payload: the type byte, the hull id and the color.
	 */
	private void sendColorUpdate() {
		if(this.field_70170_p.field_72995_K)
			return;
		
		ByteArrayOutputStream bos = new ByteArrayOutputStream(9);
		DataOutputStream outputStream = new DataOutputStream(bos);
		try {
			outputStream.writeByte(ptSetColor);
			outputStream.writeInt(this.field_70157_k);
			outputStream.writeInt(this.getColor());
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		Packet250CustomPayload packet = new Packet250CustomPayload();
		packet.field_73630_a = "awger_Punt";
		packet.field_73629_c = bos.toByteArray();
		packet.field_73628_b = bos.size();
		PacketDispatcher.sendPacketToAllPlayers(packet);
	}
	
	/**
	 * Client only, so it returns at once when called from the server. The 9-byte payload holds the
	 * type byte, the id and the given flags.
	 */
	private void updateServerFlags(int _flags) {
		if(!this.field_70170_p.field_72995_K)
			return;
		
		ByteArrayOutputStream bos = new ByteArrayOutputStream(9);
		DataOutputStream outputStream = new DataOutputStream(bos);
		try {
			outputStream.writeByte(ptSetFlags);
			outputStream.writeInt(this.field_70157_k);
			outputStream.writeInt(_flags);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		Packet250CustomPayload packet = new Packet250CustomPayload();
		packet.field_73630_a = "awger_Punt";
		packet.field_73629_c = bos.toByteArray();
		packet.field_73628_b = bos.size();
		PacketDispatcher.sendPacketToServer(packet);
	}
	
	/**
	 * Client only. Sends the type byte, the id, three doubles for position and two floats for yaw
	 * and pitch, 37 bytes in all; the stream grows as it is written.
	 */
	private void updateServerPosition() {
		if(!this.field_70170_p.field_72995_K)
			return;

		ByteArrayOutputStream bos = new ByteArrayOutputStream(29);
		DataOutputStream outputStream = new DataOutputStream(bos);
		try {
			outputStream.writeByte(ptSetPosition);
			outputStream.writeInt(this.field_70157_k);
			outputStream.writeDouble(this.field_70165_t);
			outputStream.writeDouble(this.field_70163_u);
			outputStream.writeDouble(this.field_70161_v);
			outputStream.writeFloat(this.field_70177_z);
			outputStream.writeFloat(this.field_70125_A);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		Packet250CustomPayload packet = new Packet250CustomPayload();
		packet.field_73630_a = "awger_Punt";
		packet.field_73629_c = bos.toByteArray();
		packet.field_73628_b = bos.size();
		PacketDispatcher.sendPacketToServer(packet);
	}
	
	protected boolean func_70041_e_() {
		return false;
	}

	/**
	 * Watcher slot 17 holds time since hit, 18 the forward direction (starting at 1) and 19 the
	 * damage, as the getters and setters below use them.
	 */
	protected void func_70088_a() {
		this.field_70180_af.func_75682_a(16, new Integer(0));
		this.field_70180_af.func_75682_a(17, new Integer(0));
		this.field_70180_af.func_75682_a(18, new Integer(1));
		this.field_70180_af.func_75682_a(19, new Integer(0));
	}

	/**
	 * Returns the other entity's own box, so anything touching the hull is treated as colliding
	 * with it.
	 */
	public AxisAlignedBB func_70114_g(Entity par1Entity) {
		return par1Entity.field_70121_D;
	}

	public AxisAlignedBB func_70046_E() {
		return this.field_70121_D;
	}

	public boolean func_70104_M() {
		return true;
	}

	public boolean func_70067_L() {
		return false;
	}

	/**
	 * Always -0.3, because the height is multiplied by zero. func_70043_V adds it to the rider's
	 * Y.
	 */
	public double func_70042_X() {
		return this.field_70131_O * 0.0D - 0.3F;
	}

	/**
	 * Logs the side and id and returns false, so a hit on the hull itself changes nothing.
	 */
	public boolean func_70097_a(DamageSource par1DamageSource, int par2) {
		FMLLog.info("%s(%d).attackEntityFrom()", this.field_70170_p.field_72995_K ? "client" : "server", this.field_70157_k);
		return false;
	}

	/**
	 * Server only, and not after death. Each hit adds ten times par2 and the damage drains by one
	 * per tick. For example, two hits of 3 taken ten ticks apart give 30, then 20+30=50, which
	 * exceeds 40 and destroys the boat.
	 */
	public boolean attackEntityFromPart(DamageSource par1DamageSource, int par2) {
		if(!this.field_70170_p.field_72995_K && !this.field_70128_L) {
			this.setForwardDirection(-this.getForwardDirection());
			this.setTimeSinceHit(10);
			this.setDamageTaken(this.getDamageTaken() + par2 * 10);
			this.func_70018_K();
			// A player source whose field_71075_bZ.field_75098_d is set gives 100 damage, more
			// than 40, so one hit is enough.
			if(par1DamageSource.func_76346_g() instanceof EntityPlayer && ((EntityPlayer)par1DamageSource.func_76346_g()).field_71075_bZ.field_75098_d)
				this.setDamageTaken(100);

			if(this.getDamageTaken() > 40) {
				Punt instance = Punt.instance;
				// Drops one Punt.PuntItem before the entity is torn down.
				this.func_70054_a(Punt.PuntItem.field_77779_bT, 1, 0.0F);
				this.func_70076_C();
			}

			return true;
		} else
			return true;
	}

	@SideOnly(Side.CLIENT)
	public void func_70057_ab() {
		this.setForwardDirection(-this.getForwardDirection());
		this.setTimeSinceHit(10);
		this.setDamageTaken(this.getDamageTaken() * 11);
	}

	/**
	 * The rider is detached first and the chest emptied while the hull still has its position;
	 * each part and then the hull are marked dead.
	 */
	protected void func_70076_C() {
		if(this.field_70153_n != null)
			this.field_70153_n.func_70078_a(this);
		this.dumpChest();
		for(int i = 0; i < this.boatPartArray.length; ++i)
			this.boatPartArray[i].func_70106_y();
		this.func_70106_y();
	}

	@SideOnly(Side.CLIENT)
	public void func_70107_b(double par1, double par3, double par5) {
		this.field_70165_t = par1;
		this.field_70163_u = par3;
		this.field_70161_v = par5;
		float halfWidth = this.field_70130_N / 2.0F;
		float height = this.field_70131_O;
		this.field_70121_D.func_72324_b(par1 - halfWidth, par3 - this.field_70129_M + this.field_70139_V, par5 - halfWidth, par1 + halfWidth, par3 - this.field_70129_M + this.field_70139_V + height, par5 + halfWidth);
	}

	/**
	 * The pose is applied only when nobody rides. While ridden, the tick and the pose packets
	 * decide the position.
	 */
	public void func_70056_a(double par1, double par3, double par5, float par7, float par8, int par9) {
		this.boatX = par1;
		this.boatY = par3;
		this.boatZ = par5;
		this.boatYaw = par7;
		this.boatPitch = par8;
		if(this.field_70153_n == null)
			this.setPositionAndRotation3(par1, par3, par5, par7, par8, par9);
	}

	public void setPositionAndRotation3(double par1, double par3, double par5, float par7, float par8, int par9) {
		this.func_70107_b(par1, par3, par5);
		this.func_70101_b(par7, par8);
	}

	/**
	 * Yaw is in degrees. At yaw 0, sin is 0 and cos is 1, so the Bow sits at x-1 and the Stern at
	 * x+1. At yaw 90 the Bow's offset of -1 moves to Z, giving z-1.
	 */
	private void syncChildren() {
		float hdg = this.field_70177_z * 3.1415927F / 180.0F;
		float sin = MathHelper.func_76126_a(hdg);
		float cos = MathHelper.func_76134_b(hdg);

		for(int i = 0; i < this.boatPartArray.length; ++i) {
			this.boatPartArray[i].func_70012_b(this.field_70165_t + cos * this.boatPartArray[i].posOfsX + sin * this.boatPartArray[i].posOfsZ, this.field_70163_u, this.field_70161_v + sin * this.boatPartArray[i].posOfsX + cos * this.boatPartArray[i].posOfsZ, 0.0F, 0.0F);
			// Each part is ticked here, right after it is moved, so it acts on this tick's
			// position.
			this.boatPartArray[i].func_70071_h_();
		}

	}

	public void func_70071_h_() {
		super.func_70071_h_();
		// A changed id means the clients' part links are stale, so bit 1 is set and the server
		// resends them.
		if(this.savedId != this.field_70157_k) {
			this.savedId = this.field_70157_k;
			this.updateChildIds();
		}

		if(!this.field_70170_p.field_72995_K) {
			if((this.Flags & 1) != 0) {
				this.sendChildEntityUpdate();
			}
			this.SkipCount--;
			if(this.SkipCount <= 0) {
				this.SkipCount = 48;
			}
		} else {
			// Either shift key. The bit reaches the server through the flags packet sent every
			// client tick.
			boolean shifted = Keyboard.isKeyDown(42) || Keyboard.isKeyDown(54);
			if(shifted)
				this.Flags |= 2;
			else
				this.Flags &= ~2;
			this.updateServerFlags(this.Flags);
			this.SkipCount--;
			// SkipCount starts at 0, so the first ridden tick sends the position; after that it is
			// sent every 48 ticks.
			if(this.SkipCount <= 0) {
				if(this.field_70153_n != null)
					this.updateServerPosition();
				this.SkipCount = 48;
			}
		}

		// Hit time and damage each drain by one per tick until they reach 0.
		if(this.getTimeSinceHit() > 0) {
			this.setTimeSinceHit(this.getTimeSinceHit() - 1);
		}

		if(this.getDamageTaken() > 0) {
			this.setDamageTaken(this.getDamageTaken() - 1);
		}

		// The previous position is saved before moving; the heading step below compares against
		// it.
		this.field_70169_q = this.field_70165_t;
		this.field_70167_r = this.field_70163_u;
		this.field_70166_s = this.field_70161_v;
		byte segments = 5;
		double submergedFraction = 0.0D;

		// slice the bounding box vertically and count the slices that are in water
		for(int s = 0; s < segments; ++s) {
			// Each of the five slices is one fifth of the box height, lowered by 0.125. Each slice
			// found in water adds 0.2, so the fraction runs from 0 to 1.
			double sliceMinY = this.field_70121_D.field_72338_b + (this.field_70121_D.field_72337_e - this.field_70121_D.field_72338_b) * (s + 0) / segments - 0.125D;
			double sliceMaxY = this.field_70121_D.field_72338_b + (this.field_70121_D.field_72337_e - this.field_70121_D.field_72338_b) * (s + 1) / segments - 0.125D;
			AxisAlignedBB sliceBox = AxisAlignedBB.func_72332_a().func_72299_a(this.field_70121_D.field_72340_a, sliceMinY, this.field_70121_D.field_72339_c, this.field_70121_D.field_72336_d, sliceMaxY, this.field_70121_D.field_72334_f);
			if(this.field_70170_p.func_72830_b(sliceBox, Material.field_76244_g))
					submergedFraction += 1.0D / segments;
		}

		double horizontalSpeed = Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
		this.Speed = horizontalSpeed * 60.0D;
		// This threshold is the same as a Speed of 15.75. Above it, 1+Speed splash particles are
		// spawned, for example 19 at Speed 18.
		if(horizontalSpeed > 0.26249999999999996D) {
			double cosHeading = Math.cos(this.field_70177_z * Math.PI / 180.0D);
			double sinHeading = Math.sin(this.field_70177_z * Math.PI / 180.0D);

			for(int n = 0; n < 1.0D + this.Speed; ++n) {
				double side = this.field_70146_Z.nextFloat() * 2.0F - 1.0F;
				// side lies in [-1,1) and ahead is either -0.7 or +0.7. The two branches place
				// splashes along the two sides or at the two ends of the hull.
				double ahead = (this.field_70146_Z.nextInt(2) * 2 - 1) * 0.7D;
				if(this.field_70146_Z.nextBoolean()) {
					double splashX = this.field_70165_t - cosHeading * side * 0.8D + sinHeading * ahead;
					double splashZ = this.field_70161_v - sinHeading * side * 0.8D - cosHeading * ahead;
					this.field_70170_p.func_72869_a("splash", splashX, this.field_70163_u - 0.125D, splashZ, this.field_70159_w, this.field_70181_x, this.field_70179_y);
				} else {
					double splashX = this.field_70165_t + cosHeading + sinHeading * side * 0.7D;
					double splashZ = this.field_70161_v + sinHeading - cosHeading * side * 0.7D;
					this.field_70170_p.func_72869_a("splash", splashX, this.field_70163_u - 0.125D, splashZ, this.field_70159_w, this.field_70181_x, this.field_70179_y);
				}
			}
		}

		if(!this.field_70124_G && !this.field_70122_E) {
			if(submergedFraction < 1.0D) {
				// This pulls toward half submersion. A fraction of 0 adds -0.04, 0.4 adds -0.008
				// and 0.6 adds +0.008. Full submersion halves any fall and then adds 0.007.
				double buoyancy = submergedFraction * 2.0D - 1.0D;
				this.field_70181_x += 0.03999999910593033D * buoyancy;
			} else {
				if(this.field_70181_x < 0.0D) {
					this.field_70181_x /= 2.0D;
				}

				this.field_70181_x += 0.007000000216066837D;
			}
		} else {
			this.field_70181_x = 0.0D;
		}

		if(this.field_70153_n != null) {
			// The rider's own motion, scaled by field_70276_b, is what propels the boat.
			this.field_70159_w += this.field_70153_n.field_70159_w * this.field_70276_b;
			this.field_70179_y += this.field_70153_n.field_70179_y * this.field_70276_b;
		}

		double planarSpeed = Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
		// Caps horizontal speed at 0.35 while keeping direction. For example, (0.3, 0.3) has
		// length 0.424, so it is scaled by 0.825 to (0.2475, 0.2475).
		if(planarSpeed > 0.35D) {
			double scale = 0.35D / planarSpeed;
			this.field_70159_w *= scale;
			this.field_70179_y *= scale;
			planarSpeed = 0.35D;
		}

		// While accelerating, the share moves 1/35 of the way toward 0.35; for example, from 0.07
		// it rises by 0.008 to 0.078. Otherwise it eases back toward 0.07.
		if(planarSpeed > horizontalSpeed && this.field_70276_b < 0.35D) {
			this.field_70276_b += (0.35D - this.field_70276_b) / 35.0D;
			if(this.field_70276_b > 0.35D) {
				this.field_70276_b = 0.35D;
			}
		} else {
			this.field_70276_b -= (this.field_70276_b - 0.07D) / 35.0D;
			if(this.field_70276_b < 0.07D) {
				this.field_70276_b = 0.07D;
			}
		}

		if(this.field_70122_E) {
			this.field_70159_w *= 0.75D;
			this.field_70181_x *= 0.5D;
			this.field_70179_y *= 0.75D;
		}

		this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
		// Anything below Y 60 is lifted straight to Y 64.
		if(this.field_70163_u < 60.0D) {
			this.func_70107_b(this.field_70165_t, 64.0D, this.field_70161_v);
		}

		// Uses the speed measured before the cap. The server destroys the boat and drops three of
		// one block and two of one item.
		if(this.field_70123_F && horizontalSpeed > 0.5D) {
			if(!this.field_70170_p.field_72995_K) {
				this.func_70076_C();

				int i;
				for(i = 0; i < 3; ++i) {
					this.func_70054_a(Block.field_71988_x.field_71990_ca, 1, 0.0F);
				}

				for(i = 0; i < 2; ++i) {
					this.func_70054_a(Item.field_77669_D.field_77779_bT, 1, 0.0F);
				}
			}
		} else {
			// Drag applies only when the boat does not break.
			this.field_70159_w *= 0.9900000095367432D;
			this.field_70181_x *= 0.949999988079071D;
			this.field_70179_y *= 0.9900000095367432D;
		}

		this.field_70125_A = 0.0F;
		double targetYaw = this.field_70177_z;
		// This is the previous position minus the current one. The target yaw therefore comes from
		// the movement vector, and it is updated only when the boat moved more than about 0.045 in
		// the tick.
		double dx = this.field_70169_q - this.field_70165_t;
		double dz = this.field_70166_s - this.field_70161_v;
		if(dx * dx + dz * dz > 0.002D) {
			targetYaw = (float)(Math.atan2(dz, dx) * 180.0D / Math.PI);
		}

		double yawDelta = MathHelper.func_76138_g(targetYaw - this.field_70177_z);
		// The turn is limited to 7.5 degrees per tick in either direction.
		if(yawDelta > 7.5D) {
			yawDelta = 7.5D;
		}

		if(yawDelta < -7.5D) {
			yawDelta = -7.5D;
		}

		this.field_70177_z = (float)(this.field_70177_z + yawDelta);
		this.func_70101_b(this.field_70177_z, this.field_70125_A);
		
		if(this.Speed < 1.0D) {
			this.Heel = 0.0F;
		} else {
			// For example, TackAngle 45 at Speed 12 gives -15 × 12/20 = -9 degrees. The clamps
			// below keep the heel within ±20.
			this.Heel = -this.TackAngle / 3.0F * (float)(this.Speed / this.MaxHeel);
		}
		if(this.Heel > this.MaxHeel) {
			this.Heel = this.MaxHeel;
		}
		if(this.Heel < -this.MaxHeel) {
			this.Heel = -this.MaxHeel;
		}

		if(this.field_70153_n == null) {
			this.TackTarget = 0.0F;
		} else if(yawDelta > 1.0D) {
			this.TackTarget = 45.0F;
		} else if(yawDelta < -1.0D) {
			this.TackTarget = -45.0F;
		}

		// At 5 degrees per tick, going from 0 to 45 takes 9 ticks. The result is clamped so it
		// never overshoots.
		if(this.TackAngle > this.TackTarget) {
			this.TackAngle -= 5.0F;
			if(this.TackAngle < this.TackTarget) {
				this.TackAngle = this.TackTarget;
			}
		} else if(this.TackAngle < this.TackTarget) {
			this.TackAngle += 5.0F;
			if(this.TackAngle > this.TackTarget) {
				this.TackAngle = this.TackTarget;
			}
		}
		
		this.syncChildren();
		if(!this.field_70170_p.field_72995_K) {
			// The box is widened by 0.2 horizontally. The rider and the boat's own parts are
			// excluded so they are not pushed away.
			List entities = this.field_70170_p.func_72839_b(this, this.field_70121_D.func_72314_b(0.20000000298023224D, 0.0D, 0.20000000298023224D));
			Entity entity;

			if(entities != null && !entities.isEmpty()) {
				Iterator iterator = entities.iterator();

				while(iterator.hasNext()) {
					entity = (Entity)iterator.next();
					if(entity != this.field_70153_n && entity.func_70104_M() && !this.isChild(entity)) {
						entity.func_70108_f(this);
					}
				}
			}

			// check the blocks around the hull: break some, bounce off the rest
			for(int ofsx = -1; ofsx < 2; ++ofsx) {
				// This covers a 3x3 set of columns around the hull at the floor Y and one block
				// below it, 18 blocks in all.
				for(int ofsz = -1; ofsz < 2; ++ofsz) {
					int x = MathHelper.func_76128_c(this.field_70165_t + ofsx);
					int z = MathHelper.func_76128_c(this.field_70161_v + ofsz);

					for(int ofsy = -1; ofsy < 1; ++ofsy) {
						int y = MathHelper.func_76128_c(this.field_70163_u) + ofsy;
						int id = this.field_70170_p.func_72798_a(x, y, z);
						int metadata = this.field_70170_p.func_72805_g(x, y, z);
						// This block id is removed outright rather than bounced off.
						if(id == Block.field_72037_aS.field_71990_ca) {
							this.field_70170_p.func_94578_a(x, y, z, true);
						} else if(id == Block.field_71979_v.field_71990_ca) {
							this.applyBlockCollision(x, y, z);
						} else if(id == Block.field_71980_u.field_71990_ca) {
							this.applyBlockCollision(x, y, z);
						} else if(id == Block.field_71939_E.field_71990_ca) {
							this.applyBlockCollision(x, y, z);
						} else if(id == Block.field_72041_aW.field_71990_ca) {
							this.applyBlockCollision(x, y, z);
						} else if(id != Block.field_71943_B.field_71990_ca && id != Block.field_71942_A.field_71990_ca) {
							if(id == Block.field_71991_bz.field_71990_ca) {
								// Drops with a 0.3 chance via func_71914_a, then removes the
								// block.
								Block.field_71991_bz.func_71914_a(this.field_70170_p, x, y, z, metadata, 0.3F, 0);
								this.field_70170_p.func_94578_a(x, y, z, true);
							} else if(id == Block.field_71998_bu.field_71990_ca) {
								Block.field_71998_bu.func_71914_a(this.field_70170_p, x, y, z, metadata, 0.3F, 0);
								this.field_70170_p.func_94578_a(x, y, z, true);
							} else if(id != 0) {
								this.applyBlockCollision(x, y, z);
							}
						}
					}
				}
			}

			// Clears a dead rider so later ticks stop positioning it and stop adding its motion.
			if(this.field_70153_n != null && this.field_70153_n.field_70128_L) {
				this.field_70153_n = null;
			}
		}
	}

	public void func_70108_f(Entity par1Entity) {
		// Entities riding or ridden by the hull are skipped.
		if(par1Entity.field_70153_n != this && par1Entity.field_70154_o != this) {
			double dx = par1Entity.field_70165_t - this.field_70165_t;
			double dz = par1Entity.field_70161_v - this.field_70161_v;
			double dist = MathHelper.func_76132_a(dx, dz);
			if(dist >= 0.009999999776482582D) {
				dist = MathHelper.func_76133_a(dist);
				dx /= dist;
				dz /= dist;
				double falloff = 1.0D / dist;
				if(falloff > 1.0D) {
					falloff = 1.0D;
				}

				dx *= falloff;
				dz *= falloff;
				dx *= 0.05000000074505806D;
				dz *= 0.05000000074505806D;
				// field_70144_Y is 0.5, so this halves the push after the 0.05 scaling.
				dx *= 1.0F - this.field_70144_Y;
				dz *= 1.0F - this.field_70144_Y;
				// The hull takes only a tenth of the push, in the opposite direction, while the
				// other entity takes all of it.
				this.func_70024_g(-(dx * 0.1D), 0.0D, -(dz * 0.1D));
				par1Entity.func_70024_g(dx, 0.0D, dz);
			}
		}

	}

	/**
	 * Block coordinates arrive as the block's corner. Horizontal motion is cut to 75% and the
	 * heading turns toward that corner by 35% of the difference, limited to ±5 degrees.
	 */
	public void applyBlockCollision(float x, float y, float z) {
		double dx = x - this.field_70165_t;
		double dz = z - this.field_70161_v;
		double dist = MathHelper.func_76132_a(dx, dz);
		if(dist >= 0.009999999776482582D) {
			dist = MathHelper.func_76133_a(dist);
			dx /= dist;
			dz /= dist;
			double falloff = 1.0D / dist;
			if(falloff > 1.0D) {
				falloff = 1.0D;
			}

			dx *= falloff;
			dz *= falloff;
			dx *= 0.05000000074505806D;
			dz *= 0.05000000074505806D;
			dx *= 1.0F - this.field_70144_Y;
			dz *= 1.0F - this.field_70144_Y;
			this.field_70159_w *= 0.75D;
			this.field_70179_y *= 0.75D;
			double targetYaw = this.field_70177_z;
			double targetDx = x - this.field_70165_t;
			double targetDz = z - this.field_70161_v;
			if(targetDx * targetDx + targetDz * targetDz > 0.001D) {
				targetYaw = (float)(Math.atan2(targetDz, targetDx) * 180.0D / Math.PI);
			}

			double yawDelta = MathHelper.func_76138_g(targetYaw - this.field_70177_z) * 0.3499999940395355D;
			if(yawDelta > 5.0D) {
				yawDelta = 5.0D;
			}

			if(yawDelta < -5.0D) {
				yawDelta = -5.0D;
			}

			this.field_70177_z = (float)(this.field_70177_z + yawDelta);
			this.func_70101_b(this.field_70177_z, this.field_70125_A);
		}
	}

	/**
	 * Places the rider 1 block ahead and 0.5 to one side. At yaw 0 the offset is X+1 and Z+0.5,
	 * and the side flips while TackTarget is positive.
	 */
	public void func_70043_V() {
		if(this.field_70153_n == null) {
			this.TackTarget = 0.0F;
		} else {
			double Xofs = 1.0D;
			double Zofs = 0.5D;
			double cos1 = Math.cos(this.field_70177_z * Math.PI / 180.0D);
			double sin1 = Math.sin(this.field_70177_z * Math.PI / 180.0D);
			double cos2 = Math.cos((this.field_70177_z + 90.0F) * Math.PI / 180.0D);
			double sin2 = Math.sin((this.field_70177_z + 90.0F) * Math.PI / 180.0D);
			
			if(this.TackTarget > 0.0F)
				Zofs *= -1.0D;
			
			double offsetX = cos1 * Xofs + cos2 * Zofs;
			double offsetZ = sin1 * Xofs + sin2 * Zofs;
			
			// The height is the hull Y, plus -0.3 from func_70042_X, plus the rider's own
			// func_70033_W.
			this.field_70153_n.func_70107_b(this.field_70165_t + offsetX, this.field_70163_u + this.func_70042_X() + this.field_70153_n.func_70033_W(), this.field_70161_v + offsetZ);
		}
	}

	protected void func_70014_b(NBTTagCompound par1NBTTagCompound) {
		par1NBTTagCompound.func_74768_a("Color", this.Color);
		// Only non-null slots are written, each tagged with its index as a byte.
		if(this.func_70302_i_() > 0) {
			NBTTagList items = new NBTTagList();

			for(int i = 0; i < this.cargoItems.length; ++i) {
				if(this.cargoItems[i] != null) {
					NBTTagCompound item = new NBTTagCompound();
					item.func_74774_a("Slot", (byte)i);
					this.cargoItems[i].func_77955_b(item);
					items.func_74742_a(item);
				}
			}

			par1NBTTagCompound.func_74782_a("Items", items);
		}

	}

	protected void func_70037_a(NBTTagCompound par1NBTTagCompound) {
		this.Color = par1NBTTagCompound.func_74762_e("Color");
		if(this.func_70302_i_() > 0) {
			NBTTagList items = par1NBTTagCompound.func_74761_m("Items");
			// Replaces the array with func_70302_i_() slots before filling it. Slots missing from
			// the list stay null.
			this.cargoItems = new ItemStack[this.func_70302_i_()];

			for(int i = 0; i < items.func_74745_c(); ++i) {
				NBTTagCompound item = (NBTTagCompound)items.func_74743_b(i);
				// The mask reads the byte as 0..255. Indices at or beyond the array length are
				// dropped.
				int slot = item.func_74771_c("Slot") & 255;
				if(slot >= 0 && slot < this.cargoItems.length) {
					this.cargoItems[slot] = ItemStack.func_77949_a(item);
				}
			}
		}

	}

	@SideOnly(Side.CLIENT)
	public float func_70053_R() {
		return 0.0F;
	}

	public boolean func_70085_c(EntityPlayer player) {
		// A different player riding blocks the interaction, but it still returns true.
		if(this.field_70153_n != null && this.field_70153_n instanceof EntityPlayer && this.field_70153_n != player) {
			return true;
		} else {
			if(!this.field_70170_p.field_72995_K) {
				// The server's Flags comes from whatever setFlags last stored.
				boolean shifted = (this.Flags & 2) != 0;
				// This branch is taken when the boat is empty, or when the rider clicks with shift
				// held. The hint is shown only if a rider is present after the call.
				if(this.field_70153_n == null || this.field_70153_n == player && shifted) {
					player.func_70078_a(this);
					if(this.field_70153_n != null)
						player.func_71035_c("Use Shift-Right-Click to jump out");
				} else if(this.field_70153_n == player) {
					player.func_71007_a(this);
				}
			}

			return true;
		}
	}

	public void setFlags(int _flags) {
		this.Flags = _flags;
	}

	public int getFlags() {
		return this.Flags;
	}

	public void setDamageTaken(int damage) {
		this.field_70180_af.func_75692_b(19, damage);
	}

	public int getDamageTaken() {
		return this.field_70180_af.func_75679_c(19);
	}

	public void setTimeSinceHit(int time) {
		this.field_70180_af.func_75692_b(17, time);
	}

	public int getTimeSinceHit() {
		return this.field_70180_af.func_75679_c(17);
	}

	public void setForwardDirection(int direction) {
		this.field_70180_af.func_75692_b(18, direction);
	}

	public int getForwardDirection() {
		return this.field_70180_af.func_75679_c(18);
	}

	@SideOnly(Side.CLIENT)
	public void func_70270_d(boolean value) {
		this.field_70279_a = value;
	}

	public Entity[] func_70021_al() {
		return this.boatPartArray;
	}

	/**
	 * The chest size used by dumpChest and NBT loading, smaller than the array the constructor
	 * allocates.
	 */
	public int func_70302_i_() {
		return 27;
	}

	public ItemStack func_70301_a(int slot) {
		return this.cargoItems[slot];
	}

	public ItemStack func_70298_a(int slot, int amount) {
		if(this.cargoItems[slot] != null) {
			ItemStack stack;
			// Takes the whole stack when the request covers it. Otherwise it splits off amount;
			// for example, 20 with an amount of 5 returns 5 and leaves 15.
			if(this.cargoItems[slot].field_77994_a <= amount) {
				stack = this.cargoItems[slot];
				this.cargoItems[slot] = null;
				return stack;
			} else {
				stack = this.cargoItems[slot].func_77979_a(amount);
				if(this.cargoItems[slot].field_77994_a == 0) {
					this.cargoItems[slot] = null;
				}

				return stack;
			}
		} else {
			return null;
		}
	}

	public ItemStack func_70304_b(int slot) {
		if(this.cargoItems[slot] != null) {
			ItemStack stack = this.cargoItems[slot];
			this.cargoItems[slot] = null;
			return stack;
		} else {
			return null;
		}
	}

	/**
	 * Stores the stack itself and trims its count to 64 when larger.
	 */
	public void func_70299_a(int slot, ItemStack stack) {
		this.cargoItems[slot] = stack;
		if(stack != null && stack.field_77994_a > this.func_70297_j_()) {
			stack.field_77994_a = this.func_70297_j_();
		}

	}

	public String func_70303_b() {
		return "Punt.Chest";
	}

	public int func_70297_j_() {
		return 64;
	}

	public void func_70296_d() {
	}

	public boolean func_70300_a(EntityPlayer player) {
		// Usable only while alive and while player.func_70068_e(this) is at most 64.
		return this.field_70128_L?false:player.func_70068_e(this) <= 64.0D;
	}

	public void func_70295_k_() {
	}

	public void func_70305_f() {
	}

	protected void dumpChest() {
		// Only the first func_70302_i_() slots are emptied.
		for(int i = 0; i < this.func_70302_i_(); ++i) {
			ItemStack itemstack = this.func_70301_a(i);
			if(itemstack != null) {
				// Each offset lies in 0.1..0.9, so piles appear within the block next to the
				// hull's coordinates.
				float dx = this.field_70146_Z.nextFloat() * 0.8F + 0.1F;
				float dy = this.field_70146_Z.nextFloat() * 0.8F + 0.1F;
				float dz = this.field_70146_Z.nextFloat() * 0.8F + 0.1F;

				while(itemstack.field_77994_a > 0) {
					// Piles hold 10 to 30 items, so a stack of 64 may leave as 30, 30 and 4. Each
					// pile is split off the stack by func_77979_a, which keeps its tag.
					int count = this.field_70146_Z.nextInt(21) + 10;
					if(count > itemstack.field_77994_a) {
						count = itemstack.field_77994_a;
					}

					EntityItem entityitem = new EntityItem(this.field_70170_p, this.field_70165_t + dx, this.field_70163_u + dy, this.field_70161_v + dz, itemstack.func_77979_a(count));
					float velocityScale = 0.05F;
					entityitem.field_70159_w = (float)this.field_70146_Z.nextGaussian() * velocityScale;
					// Gaussian spread of 0.05 in every direction, plus a 0.2 upward kick.
					entityitem.field_70181_x = (float)this.field_70146_Z.nextGaussian() * velocityScale + 0.2F;
					entityitem.field_70179_y = (float)this.field_70146_Z.nextGaussian() * velocityScale;
					this.field_70170_p.func_72838_d(entityitem);
				}
			}
		}
	}
	
	/**
	 * Compares by identity. It is false when the array is not yet built.
	 */
	public boolean isChild(Entity _part) {
		if(this.boatPartArray != null) {
			for(int i = 0; i < this.boatPartArray.length; ++i)
				if(this.boatPartArray[i] == _part)
					return true;
		}
		return false;
	}
	
	public float getTackAngle() {
		return this.TackAngle;
	}

	public double getSpeed() {
		return this.Speed;
	}
	
	public float getHeel() {
		return this.Heel;
	}
	
	public int getColor() {
		return this.Color;
	}
	
	public void setColor(int _color) {
		this.Color = _color;
	}
	
	public boolean func_94042_c() {
		return false;
	}

	public boolean func_94041_b(int i, ItemStack itemstack) {
		return false;
	}
}
