/*
 * Represents one piece of a multi-part small boat as its own entity, which passes damage, entity
 * pushes, block contacts and player clicks on to its parent EntitySmallBoat. A part is built
 * either from a parent or from the world alone and then filled from spawn data or NBT. In both
 * cases its link is a live Parent reference plus the parent's persistent UUID. On each tick an
 * orphaned part scans the world's entity list for a boat with a matching UUID and registers itself
 * through addPart; only after that does it run its movement and collision work. Spawn data and NBT
 * carry the same offsets and flags.
 */
package mods.awger.smallboat;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;

import mods.awger.logger;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

import org.lwjgl.input.Keyboard;

public class EntityBoatPart extends Entity implements IEntityAdditionalSpawnData // there's a lot of parent referencing going on here
{
	/**
	 * Replaced in both constructors by SmallBoat.LogLevel and passed as the first argument of
	 * every logger call.
	 */
	public Level LogLevel	= Level.INFO;
	public EntitySmallBoat Parent;
	/**
	 * Parent identity that survives reloads; set by setParent, readSpawnData or NBT, and compared
	 * half by half with each boat's getParentPersistentID during the orphan search.
	 */
	private UUID ParentPersistentID;
	public String Name;
	public int ModelIndex;			// index of child model to use
	public float posOfsX, posOfsY, posOfsZ;
	public float riderOfsX, riderOfsY, riderOfsZ;
	public float renderOfsX, renderOfsY, renderOfsZ;
	public float renderRotX, renderRotY, renderRotZ;
	private int trackRider = 1;
	/**
	 * Network entity id of the parent as received in spawn data; zero means none was sent.
	 */
	private int parentId = 0;
	/**
	 * Entity id captured at construction; the tick compares it with the current id and, on the
	 * client, asks the parent to refresh its child ids when they differ.
	 */
	int savedId;
	public boolean canInteract = true;	// set to false for parts that ignore player interaction
	public boolean hasSeat;
	public boolean hasChest;
	public boolean isDeck = false;
	private byte BoundingFlags = 0;	// selects a thin collision slab on one face (1/2: -x/+x, 4/8: -z/+z, 16/32: -y/+y)
	
	/**
	 * World-only construction leaves the part with no parent, the placeholder name and ModelIndex
	 * -1 until readSpawnData or NBT loading fills it in.
	 */
	public EntityBoatPart(World world)
	{
		super(world);
		LogLevel = SmallBoat.LogLevel;
		logger.fine(LogLevel, "%s: instantiating generic EntityBoatPart(%d)", world.field_72995_K ? "client" : "server", field_70157_k);
		savedId = field_70157_k;
		field_70156_m = true;
		Name = "zombie";
		ModelIndex = -1;
		func_70105_a(0.95F, 0.95F);
		posOfsX = posOfsY = posOfsZ = 0.0F;
		riderOfsX = riderOfsY = riderOfsZ = 0.0F;
		renderOfsX = renderOfsY = renderOfsZ = 0.0F;
		renderRotX = renderRotY = renderRotZ = 0.0F;
		hasSeat = false;
		hasChest = false;
	}

	/**
	 * Repeats the world-only defaults, then takes parent, name and model index, so a part built
	 * this way can be registered and written out at once.
	 */
	public EntityBoatPart(EntitySmallBoat _parent, String _name, int _modelIndex)
	{
		super(_parent.field_70170_p);
		LogLevel = SmallBoat.LogLevel;
		logger.fine(LogLevel, "%s: additional initialization for EntityBoatPart(%d)", field_70170_p.field_72995_K ? "client" : "server", field_70157_k);
		savedId = field_70157_k;
		field_70156_m = true;
		Parent = null;
		Name = "zombie";
		ModelIndex = -1;
		func_70105_a(0.95F, 0.95F);
		posOfsX = posOfsY = posOfsZ = 0.0F;
		renderOfsX = renderOfsY = renderOfsZ = 0.0F;
		renderRotX = renderRotY = renderRotZ = 0.0F;
		hasSeat = false;
		hasChest = false;
		
		this.setParent(_parent);
		// The side is prefixed to the name, so a _name of "hull" becomes "client.hull" in a client
		// world.
		this.setName((field_70170_p.field_72995_K ? "client" : "server") + "." + _name);
		this.setModelIndex(_modelIndex);
		
		logger.fine(LogLevel, "%s: instantiated %s(%d)", _parent.field_70170_p.field_72995_K ? "client" : "server", this.Name, this.field_70157_k);
	}

	@Override protected void func_70088_a()
	{
	}
	
	// -----------------------------------------------------------------------------------------------------------
	// MULTIPLAYER SYNCHRONIZATION
	// -----------------------------------------------------------------------------------------------------------
	public void writeSpawnData(ByteArrayDataOutput data) {
		// The layout is two longs, two ints, three booleans, a byte and six floats, and
		// readSpawnData consumes them in exactly this order; reordering either side shifts every
		// later field.
		data.writeLong(ParentPersistentID.getMostSignificantBits());
		data.writeLong(ParentPersistentID.getLeastSignificantBits());
		if (Parent != null) {
			data.writeInt(Parent.field_70157_k);
		} else {
			data.writeInt(0);
		}
		data.writeInt(ModelIndex);
		data.writeBoolean(hasSeat);
		data.writeBoolean(hasChest);
		data.writeBoolean(canInteract);
		data.writeByte(BoundingFlags);
		data.writeFloat(this.posOfsX);
		data.writeFloat(this.posOfsY);
		data.writeFloat(this.posOfsZ);
		data.writeFloat(this.riderOfsX);
		data.writeFloat(this.riderOfsY);
		data.writeFloat(this.riderOfsZ);
	}

	public void readSpawnData(ByteArrayDataInput data) {
		// Java evaluates arguments left to right, so the first long read becomes the most
		// significant half, matching the write order.
		ParentPersistentID = new UUID(data.readLong(), data.readLong());
		logger.fine(LogLevel, "** child %d parent is %s", field_70157_k, ParentPersistentID.toString());
		parentId = data.readInt();
		if (parentId != 0) {
			// If the id lookup yields null, setParent only logs and Parent stays unset; the tick's
			// UUID search then has to find the boat.
			this.setParent((EntitySmallBoat)field_70170_p.func_73045_a(parentId));
		} else {
			logger.fine(LogLevel, "!! received spawn of child %d with invalid parentId", field_70157_k);
		}
		this.setModelIndex(data.readInt());
		this.setHasSeat(data.readBoolean());
		this.setHasChest(data.readBoolean());
		canInteract = data.readBoolean();
		BoundingFlags = data.readByte();
		float x = data.readFloat();
		float y = data.readFloat();
		float z = data.readFloat();
		this.setPositionOffsets(x, y, z);
		x = data.readFloat();
		y = data.readFloat();
		z = data.readFloat();
		// The rider floats are always read so the stream stays aligned, but they are applied only
		// to parts with a seat.
		if (hasSeat) this.setRiderOffsets(x, y, z);
		// Registration happens last so the parent sees a fully populated part.
		if (Parent != null) Parent.addPart(this);
	}

	// -----------------------------------------------------------------------------------------------------------
	// END MULTIPLAYER SYNCHRONIZATION
	// -----------------------------------------------------------------------------------------------------------
	
	@Override
	public void func_70014_b(NBTTagCompound nbt) {	// parts are stored with their parent's UUID
		// Only a part with a parent is saved; it records the parent's UUID plus every offset and
		// flag that func_70037_a reads back under the same keys.
		if (Parent != null) {
			logger.fine(LogLevel, "writing %s to NBT", Name);
			nbt.func_74772_a("ParentUUID_MSB", Parent.getParentPersistentID().getMostSignificantBits());
			nbt.func_74772_a("ParentUUID_LSB", Parent.getParentPersistentID().getLeastSignificantBits());
			nbt.func_74778_a("Name", Name);
			nbt.func_74768_a("ModelIndex", ModelIndex);
			nbt.func_74757_a("HasSeat", hasSeat);
			nbt.func_74757_a("HasChest", hasChest);
			nbt.func_74757_a("canInteract", canInteract);
			nbt.func_74774_a("BoundingFlags", BoundingFlags);
			nbt.func_74776_a("posOfsX", posOfsX);
			nbt.func_74776_a("posOfsY", posOfsY);
			nbt.func_74776_a("posOfsZ", posOfsZ);
			nbt.func_74776_a("riderOfsX", riderOfsX);
			nbt.func_74776_a("riderOfsY", riderOfsY);
			nbt.func_74776_a("riderOfsZ", riderOfsZ);
		} else {
			logger.warning(LogLevel, "!! attempted to write orphan %d to NBT", field_70157_k);
			// A parentless part is marked for removal instead of being written.
			this.func_70106_y();	// discard orphaned children
		}
	}
	
	@Override
	public void func_70037_a(NBTTagCompound nbt) {
		ParentPersistentID = new UUID(nbt.func_74763_f("ParentUUID_MSB"), nbt.func_74763_f("ParentUUID_LSB"));
		logger.fine(LogLevel, "** child %d parent is %s", field_70157_k, ParentPersistentID.toString());
		this.setName(nbt.func_74779_i("Name"));
		this.setModelIndex(nbt.func_74762_e("ModelIndex"));
		this.setHasSeat(nbt.func_74767_n("HasSeat"));
		this.setHasChest(nbt.func_74767_n("HasChest"));
		canInteract = nbt.func_74767_n("canInteract");
		BoundingFlags = nbt.func_74771_c("BoundingFlags");
		posOfsX = nbt.func_74760_g("posOfsX");
		posOfsY = nbt.func_74760_g("posOfsY");
		posOfsZ = nbt.func_74760_g("posOfsZ");
		riderOfsX = nbt.func_74760_g("riderOfsX");
		riderOfsY = nbt.func_74760_g("riderOfsY");
		riderOfsZ = nbt.func_74760_g("riderOfsZ");
		// When both UUID halves read back as zero, the part is treated as orphaned and removed.
		if (ParentPersistentID.getMostSignificantBits() == 0 && ParentPersistentID.getLeastSignificantBits() == 0) {
			logger.warning(LogLevel, "!! read orphan %d from NBT", field_70157_k);
			this.func_70106_y();	// discard orphaned children
		}
	}
	
	/**
	 * A null argument only logs; any existing Parent, parentId and UUID are kept rather than
	 * cleared.
	 */
	public void setParent(EntitySmallBoat _parent) {
		if (_parent != null) {
			logger.fine(LogLevel, "%s: %d.setParent(%d)", this.field_70170_p.field_72995_K ? "client" : "server", this.field_70157_k, _parent.field_70157_k);
			Parent = _parent;
			parentId = Parent.field_70157_k;
			ParentPersistentID = _parent.getParentPersistentID();
		} else {
			logger.fine(LogLevel, "%s: %d.setParent(null)", this.field_70170_p.field_72995_K ? "client" : "server", this.field_70157_k);
		}
	}
	public void setName(String _name) {
		logger.fine(LogLevel, "%s: setName(%s)", this.field_70170_p.field_72995_K ? "client" : "server", _name);
		Name = _name;
	}
	public void setModelIndex(int _index) {
		logger.fine(LogLevel, "%s: setModelIndex(%d)", this.field_70170_p.field_72995_K ? "client" : "server", _index);
		ModelIndex = _index;
	}
	public void setHasSeat(boolean _hasSeat) {
		logger.fine(LogLevel, "%s: setHasSeat(%b)", this.field_70170_p.field_72995_K ? "client" : "server", _hasSeat);
		hasSeat = _hasSeat;
	}
	public void setHasChest(boolean _hasChest) {
		logger.fine(LogLevel, "%s: setHasChest(%b)", this.field_70170_p.field_72995_K ? "client" : "server", _hasChest);
		hasChest = _hasChest;
	}
	public void setPositionOffsets(float _x, float _y, float _z) {
		posOfsX = _x;
		posOfsY = _y;
		posOfsZ = _z;
	}
	public void setRiderOffsets(float _x, float _y, float _z) {
		riderOfsX = _x;
		riderOfsY = _y;
		riderOfsZ = _z;
	}
	public void setRenderRotations(float _x, float _y, float _z) {
		renderRotX = _x;
		renderRotY = _y;
		renderRotZ = _z;
	}
	
	/**
	 * Both return true unconditionally; func_70108_f and the server tick test this first method on
	 * other entities before pushing them.
	 */
	@Override public boolean func_70104_M() {
		return true;
	}
	@Override public boolean func_70067_L() {
		return true;
	}
	/**
	 * Returns the other entity's box; the server tick passes this part itself, so the query area
	 * is the part's own box.
	 */
	@Override public AxisAlignedBB func_70114_g(Entity entity) {
		return entity.field_70121_D;
	}
	@Override public AxisAlignedBB func_70046_E() {
		return field_70121_D;
	}
	@Override public boolean func_70097_a(DamageSource damageSource, int amount)
	{
		if (Parent != null) {
			logger.info(LogLevel, "%s(%d).attackEntityFrom()", Name, field_70157_k);
			logger.fine(LogLevel, "\tDamageSource=%s", damageSource.func_76355_l());
			if (damageSource.func_76355_l() == "thrown") return false;
			// Damage that is not refused above is judged by the parent, so every part of one boat
			// shares its health.
			return Parent.attackEntityFromPart(damageSource, amount);
		}
		return false;
	}
	/**
	 * Treats the parent as the same entity as this part, which lets the boat and its parts be
	 * recognised as one.
	 */
	@Override public boolean func_70028_i(Entity ent) {
		return this == ent || Parent == ent;
	}
	@Override public void func_70108_f(Entity entity)
	{
		// Pushes from the parent, its riders, its other parts or entities that report false from
		// func_70104_M are dropped; anything else is handed to the parent so the whole boat
		// reacts.
		if (Parent != null && entity != Parent && !Parent.isRider(entity) && !Parent.isChild(entity) && entity.func_70104_M())
		{
			logger.finer(LogLevel, "*** %s EntityCollision", Name);
			Parent.func_70108_f(entity);
		}
	}

	/**
	 * Block contacts found in the tick are funnelled to the parent with the block's coordinates
	 * and a strength.
	 */
	public void applyBlockCollision(float x, float y, float z, float magnitude) {
		if (Parent != null) {
			Parent.applyBlockCollision(x, y, z, magnitude);
		}
	}
	@Override public void func_70107_b(double x, double y, double z) {
		// only the bounding box needs to follow the new position
		this.field_70165_t = x;
		this.field_70163_u = y;
		this.field_70161_v = z;
		setBoundingBox();
	}
	/**
	 * Current and previous position and rotation fields receive the same values, then func_70107_b
	 * and setBoundingBox make the box follow.
	 */
	@Override public void func_70080_a(double x, double y, double z, float yaw, float pitch) {
		this.field_70165_t = this.field_70169_q = x;
		this.field_70163_u = this.field_70167_r = y;
		this.field_70161_v = this.field_70166_s = z;
		this.field_70177_z = yaw;
		this.field_70126_B = yaw;
		this.field_70125_A = pitch;
		this.field_70127_C = pitch;
		this.field_70139_V = 0.0F;
		double yawDelta = this.field_70126_B - yaw;
		if (yawDelta < -180.0D)
		{
			this.field_70126_B += 360.0F;
		}
		if (yawDelta >= 180.0D)
		{
			this.field_70126_B -= 360.0F;
		}
		func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		func_70101_b(yaw, pitch);
		setBoundingBox();
	}
	@Override public void func_70071_h_()
	{
		// an orphaned part looks for its parent boat by persistent UUID
		if (Parent == null) {
			// Linear scan of the world's entity list; the first boat whose UUID matches in both
			// halves becomes the parent.
			for (int i = 0; i < field_70170_p.field_72996_f.size(); i++) {
				Object obj = field_70170_p.field_72996_f.get(i);
				if (obj instanceof EntitySmallBoat) {
					EntitySmallBoat boat = (EntitySmallBoat)obj;
					UUID uuid = boat.getParentPersistentID();
					if (uuid.getMostSignificantBits() == ParentPersistentID.getMostSignificantBits() && uuid.getLeastSignificantBits() == ParentPersistentID.getLeastSignificantBits()) {
						logger.finer(LogLevel, "%s: found smallboat %s ", field_70170_p.field_72995_K ? "client" : "server", uuid.toString());
						setParent(boat);
						break;
					}
				}
			}
			if (Parent != null) {
				Parent.addPart(this);
			} else return;
		}
		if (savedId != this.field_70157_k) {
			savedId = this.field_70157_k;
			// Only the client asks the parent to refresh child ids after this part's id changes.
			if (field_70170_p.field_72995_K) Parent.updateChildIds();
		}
		// The box is rebuilt before the base update so that update works with the current
		// position.
		setBoundingBox();
		super.func_70071_h_();
		// If this part is flagged by either of these fields, the parent's field_70122_E is set
		// too, so one part touching is enough for the whole boat.
		if (field_70122_E || field_70124_G) Parent.field_70122_E = true;
		if (!field_70170_p.field_72995_K)
		{
			Iterator iterator;
			Entity entity;
			// Server only: every entity overlapping this part's box is pushed by the part unless
			// it is the field_70153_n entity, reports false from func_70104_M, or is one of the
			// parent's parts.
			List entities = field_70170_p.func_72839_b(this, func_70114_g(this));
			if (entities != null && !entities.isEmpty())
			{
				iterator = entities.iterator();
				while (iterator.hasNext())
				{
					entity = (Entity)iterator.next();
					if (entity != field_70153_n && entity.func_70104_M() && !Parent.isChild(entity))
						entity.func_70108_f(this);
				}
			}
			// Checks a 3 by 3 column of blocks around the part at its own height and the level
			// below, 18 cells in all; at x 10.4 the columns are floor(9.4), floor(10.4) and
			// floor(11.4), that is 9, 10 and 11.
			for (int ofsx = -1; ofsx < 2; ofsx++)
				for (int ofsz = -1; ofsz < 2; ofsz++)
				{
					int x = MathHelper.func_76128_c(this.field_70165_t + ofsx);
					int z = MathHelper.func_76128_c(this.field_70161_v + ofsz);
					for (int ofsy = -1; ofsy < 1; ofsy++)
					{
						int y = MathHelper.func_76128_c(this.field_70163_u) + ofsy;
						int id = field_70170_p.func_72798_a(x, y, z);
						int metadata = field_70170_p.func_72805_g(x, y, z);
						// Any non-empty block in the part's own column sets field_70124_G; the two
						// branches below can clear it again for their block types, and later cells
						// can set it again.
						if (id != 0 && ofsx == 0 && ofsz == 0)
							field_70124_G = true;
						if (id == Block.field_72037_aS.field_71990_ca)
							field_70170_p.func_94578_a(x, y, z, true);
						else if (id == Block.field_71979_v.field_71990_ca)
							applyBlockCollision(x, y, z, 0.75F);
						else if (id == Block.field_71980_u.field_71990_ca)
							applyBlockCollision(x, y, z, 0.75F);
						else if (id == Block.field_71939_E.field_71990_ca)
							applyBlockCollision(x, y, z, 0.75F);
						else if (id == Block.field_72041_aW.field_71990_ca)
							applyBlockCollision(x, y, z, 0.75F);
						else if (id == Block.field_72092_bO.field_71990_ca)
							applyBlockCollision(x, y, z, 0.5F);
						else if (id == Block.field_71943_B.field_71990_ca)
							field_70124_G = false;
						else if (id == Block.field_71942_A.field_71990_ca)
							field_70124_G = false;
						else if (id == Block.field_71991_bz.field_71990_ca)
						{
							Block.field_71991_bz.func_71914_a(field_70170_p, x, y, z, metadata, 0.3F, 0);
							field_70170_p.func_94578_a(x, y, z, true);
						}
						else if (id == Block.field_71998_bu.field_71990_ca) {
							Block.field_71998_bu.func_71914_a(field_70170_p, x, y, z, metadata, 0.3F, 0);
							field_70170_p.func_94578_a(x, y, z, true);
						}
						else if (id != 0) {
							applyBlockCollision(x, y, z, 0.75F);
						}
					}
				}
		}
	}
	
	public byte getBoundingFlags()
	{
		return BoundingFlags;
	}

	public void setBoundingFlags(byte _flags)
	{
		BoundingFlags = _flags;
	}
	
	/**
	 * Starts from a unit cube centred on the position and, for the single flag values 1 to 32,
	 * narrows one axis to a quarter-block slab. At x 10.0 with flag 1 the box spans 9.5 to 9.75 in
	 * x and stays full in y and z. Combined values such as 3 hit the default and keep the full
	 * cube.
	 */
	protected void setBoundingBox()
	{
		double x1 = this.field_70165_t - 0.5D;
		double y1 = this.field_70163_u - 0.5D;
		double z1 = this.field_70161_v - 0.5D;
		double x2 = this.field_70165_t + 0.5D;
		double y2 = this.field_70163_u + 0.5D;
		double z2 = this.field_70161_v + 0.5D;
		switch (BoundingFlags) {
			case 1:
				x1 = this.field_70165_t - 0.5D;
				x2 = this.field_70165_t - 0.25D;
				break;
			case 2:
				x1 = this.field_70165_t + 0.25D;
				x2 = this.field_70165_t + 0.5D;
				break;
			case 4:
				z1 = this.field_70161_v - 0.5D;
				z2 = this.field_70161_v - 0.25D;
				break;
			case 8:
				z1 = this.field_70161_v + 0.25D;
				z2 = this.field_70161_v + 0.5D;
				break;
			case 16:
				y1 = this.field_70163_u - 0.5D;
				y2 = this.field_70163_u - 0.25D;
				break;
			case 32:
				y1 = this.field_70163_u + 0.25D;
				y2 = this.field_70163_u + 0.5D;
				break;
			default:
		}
		this.field_70121_D.func_72324_b(x1, y1, z1, x2, y2, z2);
	}
	
	/**
	 * Acts only in a client world and only with a parent, sending requests through the parent. The
	 * method returns true on every path, including those where nothing is sent.
	 */
	@Override public boolean func_70085_c(EntityPlayer player) {
		logger.info(LogLevel, "%s.%s.interact(%d)", field_70170_p.field_72995_K ? "client" : "server", Name, field_70157_k);
		if (field_70170_p.field_72995_K && Parent != null) {
			// The two key codes are tested together; either one counts as shifted.
			boolean shifted = Keyboard.isKeyDown(42) || Keyboard.isKeyDown(54);
			// A rider who is not shifted opens this part's chest, takes this part's seat, or, with
			// neither present, takes the parent's own seat if it is free.
			if (Parent.isRider(player)) {		// can interact if you're a rider
				if (canInteract) {			// except for parts that don't allow interaction
					if (shifted) {
						Parent.sendDismountRequest(player);
					} else if (hasChest) {
						Parent.sendOpenChest(this, player);
					} else if (hasSeat) {
						Parent.sendMountRequest(this, player, EntitySmallBoat.fNone);
					} else if (Parent.field_70153_n == null) {
						Parent.sendMountRequest(null, player, EntitySmallBoat.fNone);
					}
				}
			} else {
				if (!shifted) {	// not a rider yet: request a seat
					logger.fine(LogLevel, "\t** requesting a seat");
					Parent.sendMountRequest(null, player, EntitySmallBoat.fNone);
				} else {
					if (Parent.isRider(player)) {
						logger.fine(LogLevel, "\t** object match: %d is a rider of %d", player.field_70157_k, Parent.field_70157_k);
					} else {
						logger.fine(LogLevel, "\t** object mismatch: %d not a rider of %d", player.field_70157_k, Parent.field_70157_k);
					}
					if (Parent.isRider(player.field_70157_k)) {
						logger.fine(LogLevel, "\t** ID match: %d is a rider of %d", player.field_70157_k, Parent.field_70157_k);
					} else {
						logger.fine(LogLevel, "\t** ID mismatch: %d not a rider of %d", player.field_70157_k, Parent.field_70157_k);
					}
				}
			}
		}
		return true;
	}

	/**
	 * Opens the chest only for a rider of the parent and only when this part is an
	 * EntityBoatChest; otherwise nothing happens.
	 */
	public void OpenChest(EntityPlayer player)
	{
		logger.info(LogLevel, "%s.OpenChest(...)", field_70170_p.field_72995_K ? "client" : "server");
		if (Parent.isRider(player))
		{
			if (this instanceof EntityBoatChest) player.func_71007_a((EntityBoatChest)this);
		}
	}
	/**
	 * Zero here means the rider's height comes only from the part's y plus the rider's own
	 * func_70033_W value.
	 */
	@Override public double func_70042_X() {
		return 0.0D;
	}
	@Override public void func_70098_U() {
		logger.finest(LogLevel, "%s.part.updateRidden()", field_70170_p.field_72995_K ? "client" : "server");
		super.func_70098_U();
	}

	/**
	 * Rotates the rider offset by the part's yaw. At yaw 0 with riderOfsX 0.5 and riderOfsZ 0.3,
	 * cos1 is 1, sin1 is 0, cos2 is about 0 and sin2 is 1, giving rx 0.5 and rz 0.3; at yaw 90 the
	 * same offset gives rx about -0.3 and rz 0.5.
	 */
	@Override public void func_70043_V()
	{
		if (hasSeat && field_70153_n != null) {
			double cos1 = Math.cos(this.field_70177_z * Math.PI / 180.0D);
			double sin1 = Math.sin(this.field_70177_z * Math.PI / 180.0D);
			double cos2 = Math.cos((this.field_70177_z + 90.0F) * Math.PI / 180.0D);
			double sin2 = Math.sin((this.field_70177_z + 90.0F) * Math.PI / 180.0D);
			double rx = cos1 * this.riderOfsX + cos2 * this.riderOfsZ;
			double rz = sin1 * this.riderOfsX + sin2 * this.riderOfsZ;
			this.field_70153_n.func_70107_b(this.field_70165_t + rx, this.field_70163_u + this.func_70042_X() + this.field_70153_n.func_70033_W(), this.field_70161_v + rz);
		} 
	}
	
	@Override
	protected void func_70076_C() {
		// A seated rider is dismounted through the parent by entity id before the part itself is
		// marked for removal.
		if (this.field_70153_n != null) Parent.Dismount(this.field_70153_n.field_70157_k);
		this.func_70106_y();
	}
}
