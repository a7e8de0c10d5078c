/*
 * Implements a boat entity built from a parent and an array of EntityBoatPart children, which the
 * parent places around itself by rotated offsets. The coordinate constructor builds 12 hull parts
 * at once. A boat made from spawn data or NBT only sizes BoatParts and waits for addPart to fill
 * it; once the set is full, physics runs and the boat starts docked, and the server removes a
 * parent whose parts never all arrive. Each func_70071_h_ tick works out buoyancy, rider-driven
 * thrust with speed and turn limits, breakup on collision, and tack and heel, then moves the parts
 * and riders. Mount, dismount, chest, flag and position changes travel as custom payload packets:
 * client-to-server packets use "server_" plus Channel, and server-to-client packets use "client_"
 * plus Channel.
 */
package mods.awger.smallboat;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;

import mods.awger.logger;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class EntitySmallBoat extends Entity implements IEntityAdditionalSpawnData
{
	// configuration
	public Level LogLevel = Level.INFO;
	
	/**
	 * A random UUID is made in the constructor and then replaced by the value read from spawn data
	 * or NBT. It is always written as two longs, most significant bits first.
	 */
	protected UUID ParentPersistentID;	// used to persist the parent on children

	/**
	 * Packet-type bytes, written third in each payload after an item ID and an entity ID.
	 */
	public static final byte ptSyncChildren =      	1;
	public static final byte ptSetFlags =	   	    2;
	public static final byte ptSetPosition =       	3;
	public static final byte ptMount =   	   	    4;
	public static final byte ptDismount =     	    5;
	public static final byte ptOpenChest =    	    6;
	
	/**
	 * Single-bit masks from 1 to 32, so several sides can be OR-ed into one value.
	 */
	public static final byte bfPort =				1;
	public static final byte bfStarboard =			2;
	public static final byte bfFore =				4;
	public static final byte bfAft =				8;
	public static final byte bfTop =				16;
	public static final byte bfBottom =				32;

	/**
	 * Mount flag values. fPassenger selects a deck passenger over a seated rider. On the server,
	 * Mount also treats bit 2 as a reason not to apply the request.
	 */
	public static final byte fNone =				0;
	public static final byte fPassenger = 			1;

	private int trackRider = 1;
	/**
	 * While true, func_70071_h_ returns before any motion, buoyancy or part syncing.
	 */
	protected boolean isStationary;

	/**
	 * When true, addPart never clears isStationary, so a complete boat still stays frozen.
	 */
	protected boolean Dev = false;
	
	private boolean Anchored;
	private boolean Docked;
    private boolean field_70279_a;
    /**
     * Multiplier applied to the rider's horizontal motion each tick; func_70071_h_ keeps it
     * between 0.07 and 0.35.
     */
    private double field_70276_b;
	
    // client-specific boat position info
    private double boatX;
    private double boatY;
    private double boatZ;
    private double boatYaw;
    private double boatPitch;

	protected int Color;
	/**
	 * Bit 1 is set by updateChildIds, and the whole value is sent to the server in a ptSetFlags
	 * packet.
	 */
	protected int Flags;
	/**
	 * Seat offset in boat-local space. X runs along the heading, Z runs across it and is mirrored
	 * while TackTarget is positive, and Y is added above the boat's field_70163_u.
	 */
	protected double RiderXofs = 1.95;
	protected double RiderYofs = 1.95;
	protected double RiderZofs = 0.35;
	/**
	 * Horizontal motion per tick times 60. With MaxSpeed at 15, the limit in func_70071_h_ works
	 * out to 0.25 per tick.
	 */
	protected double Speed;
	protected double MaxSpeed;
	/**
	 * TackAngle steps 5 degrees per tick toward TackTarget. The target is ±45 while a rider turns
	 * hard and 0 with no rider.
	 */
	protected float TackAngle;
	protected float TackTarget;
	/**
	 * Heel comes from Speed and the tack side, is clamped to ±MaxHeel, and changes by at most 1
	 * per tick.
	 */
	protected float Heel;
	protected float MaxHeel;
	/**
	 * Largest yaw change per tick, in degrees. MaxYawDif takes its value from DefMaxYawDif, so
	 * DefMaxYawDif must stay declared above it.
	 */
	protected double DefMaxYawDif = 3.5;
	protected double MaxYawDif = DefMaxYawDif;
	/**
	 * Written as the leading int of every packet, and passed to func_70054_a when damage breaks
	 * the boat.
	 */
	protected int ItemID = 0;
	protected String Channel = "SmallBoat";
	/**
	 * Fixed-size array filled in order through addPart, with PartsCount as the next free index.
	 */
	public EntityBoatPart[] BoatParts;

	protected List Passengers;	// list of entities riding on deck who should move with boat

	/**
	 * Last seen field_70157_k. A mismatch in func_70071_h_ triggers updateChildIds.
	 */
	int savedId;
	int PartsCount;
	/**
	 * Counts down once per tick. The server checks parts at zero and resets to 48, and an NBT load
	 * sets it to 96.
	 */
	int SkipCount;	// used to periodically flag non-created child parts for deletion
	/**
	 * Makes the next func_70071_h_ log one block of diagnostics, then clears itself.
	 */
	boolean printInfo;
	
	// ---------------------------------------------------------------------------
	// class initialization
	//
	
	public EntitySmallBoat(World world)
	{
		// Both constructors share this one, and it runs alone when the boat comes from spawn or
		// save data. It creates no parts, so BoatParts stays null until createChildren,
		// readSpawnData or func_70037_a sizes it.
		super(world);
		LogLevel = SmallBoat.LogLevel;
		generateParentPersistentID();
		logger.fine(LogLevel, "%s: instantiating generic EntitySmallBoat(%d)", world.field_72995_K ? "client" : "server", this.field_70157_k);
		savedId = this.field_70157_k;
		field_70279_a = false;
	    // Starting thrust multiplier, equal to the lower bound of its 0.07 to 0.35 range.
	    this.field_70276_b = 0.07D;
	    this.field_70156_m = true;
	    
	    this.func_70105_a(2F, 1F);
	    // Half of field_70131_O. The coordinate constructor adds it to y when placing the boat.
	    this.field_70129_M = (this.field_70131_O * 0.5F);
		this.field_70144_Y = 0.75F;
		
		Flags = 0;
		SkipCount = 0;
		
		TackAngle = 0F;
		TackTarget = 0F;
		Heel = 0F;
		MaxHeel = 10F;
		// 15 in Speed units, which is 0.25 per tick once func_70071_h_ divides by 60.
		MaxSpeed = 0.25 * 60;
		Color = 0;
		
		Passengers = new ArrayList();

		this.field_70145_X = true;
		this.field_70158_ak = true;	// ignoreFrustrumCheck
	
		isStationary = false;
		
		printInfo = true;
	}
	
	public EntitySmallBoat(World world, double x, double y, double z)
	{
		this(world);	// call generic constructor
		logger.fine(LogLevel, "%s: instantiating EntitySmallBoat(%d) with children", world.field_72995_K ? "client" : "server", this.field_70157_k);
		
		// addPart fills all 12 slots here, so this boat leaves construction with isStationary
		// false and docked.
		createChildren();
		
        // The current y is raised by field_70129_M, while the previous-position fields get the raw
        // coordinates.
        this.func_70107_b(x, y + this.field_70129_M, z);
        this.field_70159_w = 0.0D;
        this.field_70181_x = 0.0D;
        this.field_70179_y = 0.0D;
		this.field_70169_q = x;
		this.field_70167_r = y;
		this.field_70166_s = z;
	}
	
	// ---------------------------------------------------------------------------
	// client spawning and updating
	//

	public void writeSpawnData(ByteArrayDataOutput data)
	{
		// Field order must match readSpawnData exactly: UUID as two longs, part count, Color,
		// Anchored, Docked.
		if (ParentPersistentID != null)
		{
	    	data.writeLong(this.ParentPersistentID.getMostSignificantBits());
	    	data.writeLong(this.ParentPersistentID.getLeastSignificantBits());
		} else
		{
			logger.fine(LogLevel, "%s: !! writing zero ParentUUID for %d", this.field_70170_p.field_72995_K ? "client" : "server", this.field_70157_k);
			data.writeLong(0);
			data.writeLong(0);
		}
		// Only the count is sent. The receiving side builds an empty array of this size and
		// expects addPart calls to fill it.
		data.writeInt(this.BoatParts.length);
		data.writeInt(this.Color);
		data.writeBoolean(this.Anchored);
		data.writeBoolean(this.Docked);
	}

	public void readSpawnData(ByteArrayDataInput data)
	{
		// Java evaluates arguments left to right, so the first long read becomes the most
		// significant half, matching the write order.
		this.setParentPersistentID(new UUID(data.readLong(), data.readLong()));
		int count = data.readInt();
		BoatParts = new EntityBoatPart[count];
		PartsCount = 0;
		this.Color = data.readInt();
		this.Anchored = data.readBoolean();
		this.Docked = data.readBoolean();
		
		// The spawned copy stays frozen until addPart has received count parts.
		isStationary = true;
	}

	// ---------------------------------------------------------------------------
	// parent persistent ID
	//
	
	public UUID getParentPersistentID()
	{
		return this.ParentPersistentID;
	}
	
	public void generateParentPersistentID()
	{
		this.ParentPersistentID = UUID.randomUUID();
		logger.fine(LogLevel, "%s.generateParentPersistentID for %d, = %s", field_70170_p.field_72995_K ? "client" : "server", this.field_70157_k, this.ParentPersistentID.toString());
	}
	
	public void setParentPersistentID(UUID _uuid)
	{
		this.ParentPersistentID = _uuid;
		logger.fine(LogLevel, "%s.setParentPersistentID for %d, = %s", field_70170_p.field_72995_K ? "client" : "server", this.field_70157_k, this.ParentPersistentID.toString());
	}
	
	// ---------------------------------------------------------------------------
	// create child parts
	//

	private void createChildren()
	{
		logger.fine(LogLevel, "%s: createChildren() for %d", this.field_70170_p.field_72995_K ? "client" : "server", this.field_70157_k);
		// the Whitehall's hull, which ModelSmallBoat draws: stations from bow (x = -3) to stern (x = 2), each split at z = -0.5 and 0.5
		BoatParts = new EntityBoatPart[12];
		// Integer division maps i in 0 to 11 to six stations. For example, i = 5 gives x = 5 / 2 -
		// 3 = -1 and z = 5 % 2 - 0.5 = 0.5.
		for (int i = 0; i < BoatParts.length; i++)
		{
			EntityBoatPart part = new EntityBoatPart(this, "Hull." + i, -1);
			part.setPositionOffsets(i / 2 - 3, 0F, i % 2 - 0.5F);
			addPart(part);
		}
	}

	// ---------------------------------------------------------------------------
	// add a child to the world
	//

	public void addPart(EntityBoatPart _part)
	{
		logger.fine(LogLevel, "%s.addPart(%d)", this.field_70170_p.field_72995_K ? "client" : "server", _part.field_70157_k);
		// Callers must not add more parts than BoatParts.length, or this store throws
		// ArrayIndexOutOfBoundsException.
		BoatParts[PartsCount] = _part;
		PartsCount ++;
		// full set of parts received - activate physics update
		if ((PartsCount == BoatParts.length) && (!Dev))
		{
			// Completing the set also docks the boat, so it holds still until someone mounts the
			// parent.
			isStationary = false;
			this.setDocked(true);
		}
	}

	public void addToWorld(World world)
	{
		// The parent is spawned first, then each part after addChildrenToWorld has moved it to its
		// place.
		world.func_72838_d(this);
		addChildrenToWorld(world);
	}
	
	public void addChildrenToWorld(World world)
	{
		logger.fine(LogLevel, "%s.addChildrenToWorld()", this.field_70170_p.field_72995_K ? "client" : "server");

		// Parts are moved to their rotated offsets before spawning. Every slot must be filled by
		// now, since each element goes to func_72838_d.
		syncChildren();
		for (int i = 0; i < BoatParts.length; i++)
		{
			// A refused spawn is only logged; the part stays in BoatParts.
			if (world.func_72838_d(BoatParts[i]))
			{
				logger.fine(LogLevel, "\t** child %d added to world", BoatParts[i].field_70157_k);
			} else
			{
				logger.fine(LogLevel, "\t!! error adding child %d to world", BoatParts[i].field_70157_k);
			}
		}
	}
	
	public boolean renderParent()
	{
		return true;
	}

	// only needed for child parts
	public boolean renderChildren()
	{
		return true;
	}

	// ---------------------------------------------------------------------------
	// flag that child ids need updating and send the flags to the server
	//

	public void updateChildIds()
	{
		// The send only happens client-side, so on the server this call just sets bit 1.
		this.Flags |= 1;
		updateServerFlags(this.Flags);
	}

	// ---------------------------------------------------------------------------
	// send an update packet to server or client to update mounted/dismounted entity
	//

	// send a mount update from server to all clients
	private void sendMountUpdate(Entity _child, Entity _player, byte _flags)
	{
		// Server only. The 17-byte payload holds item ID, boat id, ptMount, seat id (0 for null)
		// and player id; _flags is not part of this layout.
		if (this.field_70170_p.field_72995_K) return;

		logger.fine(LogLevel, "%s.sendMountUpdate()", this.field_70170_p.field_72995_K ? "client" : "server");
        
        ByteArrayOutputStream bos = new ByteArrayOutputStream(4 + 4 + 1 + 4 + 4); // parent + child id + type + entity id + entityId
        DataOutputStream outputStream = new DataOutputStream(bos);
     
        try
        {
        	outputStream.writeInt(this.getItemID());
            outputStream.writeInt(this.field_70157_k);
            outputStream.writeByte(EntitySmallBoat.ptMount);
            if (_child != null)
            {
            	outputStream.writeInt(_child.field_70157_k);
            } else
            {
            	outputStream.writeInt(0);
            }
            outputStream.writeInt(_player.field_70157_k);
        } catch (Exception ex)
        {
            // Any write error is only printed, and the packet is still sent with whatever bytes
            // were written.
            ex.printStackTrace();
        }
        
        Packet250CustomPayload packet     = new Packet250CustomPayload();
        // Server-to-client packets carry the "client_" prefix.
        packet.field_73630_a                    = "client_" + getChannel();
        packet.field_73629_c                   = bos.toByteArray();
        packet.field_73628_b                 = bos.size();
        
        PacketDispatcher.sendPacketToAllPlayers(packet);
	}
	
	// send a dismount update from server to all clients
	private void sendDismountUpdate(Entity _player)
	{
		// Server only. The 13-byte payload holds item ID, boat id, ptDismount and the player's id.
		if (this.field_70170_p.field_72995_K) return;

		logger.fine(LogLevel, "%s.sendDismountUpdate()", this.field_70170_p.field_72995_K ? "client" : "server");
        
        ByteArrayOutputStream bos = new ByteArrayOutputStream(4 + 4 + 1 + 4); // parent + child id + type + entity id
        DataOutputStream outputStream = new DataOutputStream(bos);
     
        try
        {
        	outputStream.writeInt(this.getItemID());
            outputStream.writeInt(this.field_70157_k);
            outputStream.writeByte(ptDismount);
            outputStream.writeInt(_player.field_70157_k);
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        
        Packet250CustomPayload packet     = new Packet250CustomPayload();
        packet.field_73630_a                    = "client_" + getChannel();
        packet.field_73629_c                   = bos.toByteArray();
        packet.field_73628_b                 = bos.size();
        
        PacketDispatcher.sendPacketToAllPlayers(packet);
	}
	
	// send a player's position from server to all clients
	public void sendEntityPosUpdate(Entity _entity)
	{
		// Server only; a null entity is ignored. Unlike the boat's own position packets, the
		// second int is the given entity's id, followed by three doubles and two floats for 41
		// bytes.
		if (this.field_70170_p.field_72995_K || (_entity == null)) return;

        ByteArrayOutputStream bos = new ByteArrayOutputStream(4 + 4 + 1 + 8 + 8 + 8 + 4 + 4);
        DataOutputStream outputStream = new DataOutputStream(bos);
     
        try
        {
        	outputStream.writeInt(this.getItemID());
            outputStream.writeInt(_entity.field_70157_k);
            outputStream.writeByte(ptSetPosition);
            outputStream.writeDouble(_entity.field_70165_t);
            outputStream.writeDouble(_entity.field_70163_u);
            outputStream.writeDouble(_entity.field_70161_v);
            outputStream.writeFloat(_entity.field_70177_z);
            outputStream.writeFloat(_entity.field_70125_A);
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        
        Packet250CustomPayload packet = new Packet250CustomPayload();
        packet.field_73630_a                = "client_" + getChannel();
        packet.field_73629_c               = bos.toByteArray();
        packet.field_73628_b             = bos.size();
        
        PacketDispatcher.sendPacketToAllPlayers(packet);
	}

	// send parent flags from client to server
	private void updateServerFlags(int _flags)
	{
		// Client only. The 13-byte payload holds item ID, boat id, ptSetFlags and the flags int.
		if (!this.field_70170_p.field_72995_K) return;

        ByteArrayOutputStream bos = new ByteArrayOutputStream(4 + 4 + 1 + 4);
        DataOutputStream outputStream = new DataOutputStream(bos);
     
        try
        {
        	outputStream.writeInt(this.getItemID());
            outputStream.writeInt(this.field_70157_k);
            outputStream.writeByte(ptSetFlags);
            outputStream.writeInt(_flags);
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        
        Packet250CustomPayload packet = new Packet250CustomPayload();
        packet.field_73630_a                = "server_" + getChannel();
        packet.field_73629_c               = bos.toByteArray();
        packet.field_73628_b             = bos.size();
        
        PacketDispatcher.sendPacketToServer(packet);
	}
	
	// send parent (client-side) position to the server
	private void updateServerPosition()
	{
		// Client only. func_70071_h_ calls it every 48 ticks while the local player rides the
		// parent, using the same 41-byte position layout with the boat's own id.
		if (this.field_70170_p.field_72995_K == false) return;
        
		ByteArrayOutputStream bos = new ByteArrayOutputStream(4 + 4 + 1 + 8 + 8 + 8 + 4 + 4);
        DataOutputStream outputStream = new DataOutputStream(bos);
     
        try
        {
        	outputStream.writeInt(this.getItemID());
            outputStream.writeInt(this.field_70157_k);
            outputStream.writeByte(ptSetPosition);
            outputStream.writeDouble(this.field_70165_t);
            outputStream.writeDouble(this.field_70163_u);
            outputStream.writeDouble(this.field_70161_v);
            outputStream.writeFloat(this.field_70177_z);
            outputStream.writeFloat(this.field_70125_A);
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        Packet250CustomPayload packet     = new Packet250CustomPayload();
        packet.field_73630_a                    = "server_" + getChannel();
        packet.field_73629_c                   = bos.toByteArray();
        packet.field_73628_b                 = bos.size();
        
        PacketDispatcher.sendPacketToServer(packet);
	}
	
	// send parent (server-side) position from server to clients
	public void updateClientPosition()
	{
		// Server-side counterpart of updateServerPosition: the same 41-byte layout, broadcast to
		// every player.
		if (this.field_70170_p.field_72995_K == true) return;
        
		ByteArrayOutputStream bos = new ByteArrayOutputStream(4 + 4 + 1 + 8 + 8 + 8 + 4 + 4);
        DataOutputStream outputStream = new DataOutputStream(bos);
     
        try
        {
        	outputStream.writeInt(this.getItemID());
            outputStream.writeInt(this.field_70157_k);
            outputStream.writeByte(ptSetPosition);
            outputStream.writeDouble(this.field_70165_t);
            outputStream.writeDouble(this.field_70163_u);
            outputStream.writeDouble(this.field_70161_v);
            outputStream.writeFloat(this.field_70177_z);
            outputStream.writeFloat(this.field_70125_A);
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        Packet250CustomPayload packet     = new Packet250CustomPayload();
        packet.field_73630_a                    = "client_" + getChannel();
        packet.field_73629_c                   = bos.toByteArray();
        packet.field_73628_b                 = bos.size();
        
        PacketDispatcher.sendPacketToAllPlayers(packet);
	}

	// send mount request from client to server
	public void sendMountRequest(Entity _child, Entity _player, byte _flags)
	{
		// Client only. The 18-byte payload puts the flags byte before the ids, unlike
		// sendMountUpdate: item ID, boat id, ptMount, _flags, child id (0 for null), player id.
		if (!this.field_70170_p.field_72995_K) return;
		
		logger.fine(LogLevel, "%s.sendMountRequest()", this.field_70170_p.field_72995_K ? "client" : "server");

        ByteArrayOutputStream bos = new ByteArrayOutputStream(4 + 4 + 1 + 1 + 4 + 4);
        DataOutputStream outputStream = new DataOutputStream(bos);
     
        try
        {
        	outputStream.writeInt(this.getItemID());
            outputStream.writeInt(this.field_70157_k);
            outputStream.writeByte(EntitySmallBoat.ptMount);
            outputStream.writeByte(_flags);
            if (_child != null)
            {
            	outputStream.writeInt(_child.field_70157_k);
            } else
            {
            	outputStream.writeInt(0);
            }
            outputStream.writeInt(_player.field_70157_k);
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        
        Packet250CustomPayload packet     = new Packet250CustomPayload();
        packet.field_73630_a                    = "server_" + getChannel();
        packet.field_73629_c                   = bos.toByteArray();
        packet.field_73628_b                 = bos.size();
        
        logger.fine(LogLevel, "\tchannel=%s", packet.field_73630_a);
        PacketDispatcher.sendPacketToServer(packet);
	}

	public void sendDismountRequest(Entity _player)
	{
		// Client only. The 13-byte payload ends with the player's id.
		if (!this.field_70170_p.field_72995_K) return;
		
		logger.fine(LogLevel, "%s.sendDismountRequest()", this.field_70170_p.field_72995_K ? "client" : "server");

        ByteArrayOutputStream bos = new ByteArrayOutputStream(4 + 4 + 1 + 4);
        DataOutputStream outputStream = new DataOutputStream(bos);
     
        try
        {
        	outputStream.writeInt(this.getItemID());
            outputStream.writeInt(this.field_70157_k);
            outputStream.writeByte(EntitySmallBoat.ptDismount);
            outputStream.writeInt(_player.field_70157_k);
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        
        Packet250CustomPayload packet     = new Packet250CustomPayload();
        packet.field_73630_a                    = "server_" + getChannel();
        packet.field_73629_c                   = bos.toByteArray();
        packet.field_73628_b                 = bos.size();
        
        PacketDispatcher.sendPacketToServer(packet);
	}
	
	public void sendOpenChest(Entity _child, Entity _player)
	{
		// Client only. _child must be non-null, since its id is written directly.
		if (!this.field_70170_p.field_72995_K) return;
		
		logger.fine(LogLevel, "%s.sendOpenChest()", this.field_70170_p.field_72995_K ? "client" : "server");
        
        ByteArrayOutputStream bos = new ByteArrayOutputStream(4 + 4 + 1 + 4 + 4);
        DataOutputStream outputStream = new DataOutputStream(bos);
     
        try
        {
        	outputStream.writeInt(this.getItemID());
            outputStream.writeInt(this.field_70157_k);
            outputStream.writeByte(EntitySmallBoat.ptOpenChest);
            outputStream.writeInt(_child.field_70157_k);
            outputStream.writeInt(_player.field_70157_k);
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        
        Packet250CustomPayload packet     = new Packet250CustomPayload();
        packet.field_73630_a                    = "server_" + getChannel();
        packet.field_73629_c                   = bos.toByteArray();
        packet.field_73628_b                 = bos.size();
        
        PacketDispatcher.sendPacketToServer(packet);
	}
	
	// ---------------------------------------------------------------------------
	// entity properties
	//
	
	protected boolean func_70041_e_()
    {
        return false;
    }

	protected void func_70088_a()
	{
		// Slots 17, 18 and 19 are the ones the accessors below read and write. ForwardDirection
		// starts at 1, and hits flip its sign.
		this.field_70180_af.func_75682_a(16, new Integer(0));
		this.field_70180_af.func_75682_a(17, new Integer(0));	// TimeSinceHit
		this.field_70180_af.func_75682_a(18, new Integer(1));	// ForwardDirection
		this.field_70180_af.func_75682_a(19, new Integer(0));	// DamageTaken
	}

	public AxisAlignedBB func_70114_g(Entity entity)
	{
		return null;
	}

	/**
	 * returns the bounding box for this entity
	 */
	public AxisAlignedBB func_70046_E()
    {
		return this.field_70121_D;
	}

	/**
	 * Returns true if this entity should push and be pushed by other entities when colliding.
	 */
	@Override
	public boolean func_70104_M()
	{
		return false;
	}

	/**
	 * Returns true if other Entities should be prevented from moving through this Entity.
	 */
	@Override
	public boolean func_70067_L()
	{
		return false;
	}
	
	public double func_70042_X()
    {
        return 0.0D;
    }
	
	public boolean func_70097_a(DamageSource damageSource, int amount)
	{
    	// Damage aimed at the parent is only logged and refused; attackEntityFromPart holds the
    	// damage logic.
    	logger.info(LogLevel, "%s(%d).attackEntityFrom()", this.field_70170_p.field_72995_K ? "client" : "server", this.field_70157_k);
    	return false;
	}
	
	public boolean attackEntityFromPart(DamageSource damageSource, int amount)
    {
        // Only the server changes state. On the client, or once field_70128_L is set, this still
        // returns true.
        if (!this.field_70170_p.field_72995_K && !this.field_70128_L)
        {
            this.setForwardDirection(-this.getForwardDirection());
            this.setTimeSinceHit(10);
            // Each hit adds amount × 10, and func_70071_h_ removes 1 per tick. A single 3-point
            // hit (30) stays under the limit, but two in quick succession (about 60) break the
            // boat.
            this.setDamageTaken(this.getDamageTaken() + amount * 10);
            this.func_70018_K();
            
            if (damageSource.func_76346_g() instanceof EntityPlayer && ((EntityPlayer)damageSource.func_76346_g()).field_71075_bZ.field_75098_d)
            {
                // When the attacker's field_71075_bZ.field_75098_d is true, damage is forced to
                // 100, which breaks the boat at once.
                this.setDamageTaken(100);
            }

            if (this.getDamageTaken() > 40)
            {
                // Passes the boat's item ID to func_70054_a before func_70076_C removes the rider,
                // the parts and the parent.
                this.func_70054_a(getItemID(), 1, 0.0F);
                this.func_70076_C();
            }

            return true;
        } else
        {
            return true;
        }
    }
	
	@SideOnly(Side.CLIENT)
    public void func_70057_ab()
    {
        // Client-side hit effect: flips direction, sets the hit timer to 10 and multiplies damage
        // by 11, so a boat at 0 damage stays at 0.
        this.setForwardDirection(-this.getForwardDirection());
        this.setTimeSinceHit(10);
        this.setDamageTaken(this.getDamageTaken() * 11);
    }

	// dismount rider, kill children and self
	protected void func_70076_C()
	{
		// The rider is dismounted while BoatParts is still intact, then every non-null part is
		// removed before the parent is marked dead.
		if (this.field_70153_n != null)
			this.Dismount(this.field_70153_n.field_70157_k);

		for (int i = 0; i < this.BoatParts.length; i++)
			if (this.BoatParts[i] != null) this.BoatParts[i].func_70076_C();

		func_70106_y();	// set dead
	}

	/**
	 * Sets the x,y,z of the entity from the given parameters. Also seems to set up a bounding box.
	 */
    @Override
    @SideOnly(Side.CLIENT)
    public void func_70107_b(double x, double y, double z)
    {
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
        // The box spans half the width either side of x and z, and from y up by field_70131_O. For
        // example, width 2 at x = 10 gives 9 to 11.
        float halfWidth = this.field_70130_N / 2.0F;
        float height = this.field_70131_O;
        this.field_70121_D.func_72324_b(x - halfWidth, y, z - halfWidth, x + halfWidth, y + height, z + halfWidth);
    }
	
    /**
     * Stores the given position and rotation without applying them.
     */
    public void func_70056_a(double _x, double _y, double _z, float _yaw, float _pitch, int rotationIncrements)
    {
        this.boatX = _x;
        this.boatY = _y;
        this.boatZ = _z;
        this.boatYaw = _yaw;
        this.boatPitch = _pitch;
        return;
    }
    
    public void setPositionAndRotation3(double _x, double _y, double _z, float _yaw, float _pitch, int rotationIncrements)
    {
        this.func_70107_b(_x, _y, _z);	// set x,y,z
        this.func_70101_b(_yaw, _pitch);	// set yaw and pitch
        return;
    }

    // ---------------------------------------------------------------------------
    // move child parts to appropriate position based on parent's world pos and yaw
    
	private void syncChildren()
	{
		// Rotates each part's local offset by yaw. Since cos(yaw+90) = -sin(yaw) and sin(yaw+90) =
		// cos(yaw), this is a plain 2D rotation. At yaw 90 the part at (-3, -0.5) lands at OfsX
		// 0.5, OfsZ -3.
		double CosA1 = Math.cos((this.field_70177_z	        			) * Math.PI / 180.0D);
		double SinA1 = Math.sin((this.field_70177_z	        			) * Math.PI / 180.0D);
		double CosA2 = Math.cos((this.field_70177_z + 90.0F				) * Math.PI / 180.0D);
		double SinA2 = Math.sin((this.field_70177_z + 90.0F				) * Math.PI / 180.0D);
		
		for (int i = 0; i < BoatParts.length; i++)
		{
			// Empty slots are skipped, so this also works while a spawned copy is still receiving
			// parts.
			if (BoatParts[i] == null) continue;
			double OfsX = CosA1 * BoatParts[i].posOfsX + CosA2 * BoatParts[i].posOfsZ;
			double OfsY = BoatParts[i].posOfsY;
			double OfsZ = SinA1 * BoatParts[i].posOfsX + SinA2 * BoatParts[i].posOfsZ;
			
			// posOfsY is subtracted, so a positive Y offset puts the part below the boat. Each
			// part takes the parent's yaw and pitch 0.
			BoatParts[i].func_70012_b(this.field_70165_t + OfsX, this.field_70163_u - OfsY, this.field_70161_v + OfsZ, this.field_70177_z, 0);
		}
	}
	
	// ---------------------------------------------------------------------------
	// update parent physics and synch children
	//

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();

		if (printInfo)
		{
			logger.finest(LogLevel, "%s.onUpdate(), Flags = %d, DamageTaken = %d",
					this.field_70170_p.field_72995_K ? "client" : "server",
		    		this.getFlags(), this.getDamageTaken());
			logger.finest(LogLevel, "\tuuid = %s", this.getParentPersistentID().toString());
			logger.finest(LogLevel, "\tentityId = %d", this.field_70157_k);
			printInfo = false;
		}
		
		// on server, periodically remove parent if not all parts were added
		if (!this.field_70170_p.field_72995_K)
		{
			// SkipCount starts at 0, so a new server boat is checked on its first tick. After an
			// NBT load the parts get 96 ticks, then checks repeat every 48.
			SkipCount --;
			if (SkipCount <= 0)
			{
				if (PartsCount != this.BoatParts.length)
				{
					this.func_70106_y();
				}
				SkipCount = 48;
			}
		} else if (this.BoatParts != null)
		{
			// on client, send position update to server when ridden by the local player
			SkipCount --;
			if (SkipCount <= 0)
			{
				Minecraft mc = FMLClientHandler.instance().getClient();
				// Compares against the local player object, so only the client that is steering
				// sends positions.
				if (this.field_70153_n == mc.field_71439_g)
				{
					this.updateServerPosition();
				}
				SkipCount = 48;
			}
		}
		
		// Reached when a boat has not yet been sized by spawn data or NBT; nothing further in the
		// tick can run without the array.
		if (BoatParts == null)
		{
			logger.warning(LogLevel, "\t!! parent has no parts");
			return;
		}
		
		// A changed field_70157_k re-flags the child ids; on the server updateChildIds only sets
		// the bit.
		if (this.savedId != this.field_70157_k)
		{
			this.savedId = this.field_70157_k;
			this.updateChildIds();
		}
		
		// The hit timer and damage both decay by 1 per tick, even while the boat is stationary.
		if (this.getTimeSinceHit() > 0)
			this.setTimeSinceHit(this.getTimeSinceHit() - 1);
		if (this.getDamageTaken() > 0)
			this.setDamageTaken(this.getDamageTaken() - 1);
		if (this.isStationary) return;

		// The saved position is later compared with the moved one to derive the heading.
		this.field_70169_q = this.field_70165_t;	// save pos
		this.field_70167_r = this.field_70163_u;
		this.field_70166_s = this.field_70161_v;
		double submergedFraction = 0.0D;

		// The bounding box is cut into 5 horizontal slices shifted down 0.125. Each slice touching
		// field_76244_g material adds 0.2, so submergedFraction ranges from 0 to 1 in steps of
		// 0.2.
		byte segments = 5;
		for (int j = 0; j < segments; ++j)
		{
			double sliceMinY = this.field_70121_D.field_72338_b + (this.field_70121_D.field_72337_e - this.field_70121_D.field_72338_b) * (j + 0) / segments - 0.125D;
			double sliceMaxY = this.field_70121_D.field_72338_b + (this.field_70121_D.field_72337_e - this.field_70121_D.field_72338_b) * (j + 1) / segments - 0.125D;
			AxisAlignedBB sliceBox = AxisAlignedBB.func_72332_a().func_72299_a(this.field_70121_D.field_72340_a, sliceMinY, this.field_70121_D.field_72339_c, this.field_70121_D.field_72336_d, sliceMaxY, this.field_70121_D.field_72334_f);
			
			if (this.field_70170_p.func_72830_b(sliceBox, Material.field_76244_g))
				submergedFraction += 1.0D / segments;
		}
		double horizontalSpeed = Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
		// Scaled by 60 to match MaxSpeed and the heel formula; for example, 0.1 per tick gives
		// Speed 6.
		this.Speed = horizontalSpeed * 60D;

		// Splashes appear only above 0.25 per tick, which means Speed is over 15, so each tick
		// spawns at least 16; Speed 18 gives 19.
		if (horizontalSpeed > 0.25D)
		{
			double cosHeading = Math.cos(this.field_70177_z * Math.PI / 180D);
			double sinHeading = Math.sin(this.field_70177_z * Math.PI / 180D);

			// ********************** water trail ****************************
			for (int i = 0; i < 1.0D + this.Speed; ++i)
			{
				// side spans -1 to 1 across the hull, and ahead is ±0.7 along it, picking bow or
				// stern.
				double side = this.field_70146_Z.nextFloat() * 2.0F - 1.0F;
				double ahead = (this.field_70146_Z.nextInt(2) * 2 - 1) * 0.7D;

				// left side
				if (this.field_70146_Z.nextBoolean())
				{
					double splashX = this.field_70165_t - cosHeading * side * 0.8D + sinHeading * ahead;
					double splashZ = this.field_70161_v - sinHeading * side * 0.8D - cosHeading * ahead;
					this.field_70170_p.func_72869_a("splash", splashX, this.field_70163_u - 0.125D, splashZ, this.field_70159_w, this.field_70181_x, this.field_70179_y);
				} else
				{
					// right side
					double splashX = this.field_70165_t + cosHeading + sinHeading * side * 0.7D;
					double splashZ = this.field_70161_v + sinHeading - cosHeading * side * 0.7D;
					this.field_70170_p.func_72869_a("splash", splashX, this.field_70163_u - 0.125D, splashZ, this.field_70159_w, this.field_70181_x, this.field_70179_y);
				}
			}
		}

		// apply "floaty" buoyancy
		if (!this.field_70124_G && !this.field_70122_E && !childIsOnGround())
		{
				// Half submerged is neutral. For example, 0.4 gives 0.04 × -0.2 = -0.008 per tick,
				// and 0.6 gives +0.008. Fully submerged halves any sinking and adds 0.007.
				if (submergedFraction < 1.0D)
				{
					double buoyancy = submergedFraction * 2.0D - 1.0D;
					this.field_70181_x += 0.03999999910593033D * buoyancy;
				} else
				{
					if (this.field_70181_x < 0.0D)
					{
						this.field_70181_x /= 2.0D;
					}

					this.field_70181_x += 0.007000000216066837D;
				}
		} else
		{
			// Any ground or collision flag on the parent or on any part zeroes vertical motion.
			this.field_70181_x = 0.0D;
		}

		if (!this.isDocked() && !this.isAnchored())
		{
			// rider drives motion, otherwise relax
			if (this.field_70153_n != null)
			{
				// The rider's horizontal motion, scaled by field_70276_b, is added to the boat's
				// each tick.
				this.field_70159_w += this.field_70153_n.field_70159_w * this.field_70276_b;
				this.field_70179_y += this.field_70153_n.field_70179_y * this.field_70276_b;
			} else						
			{
				this.field_70159_w *= 0.99D;	// relax
				this.field_70181_x *= 0.99D;
				this.field_70179_y *= 0.99D;
			}

			double planarSpeed = Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
			// Dividing MaxSpeed by 60 gives 0.25 per tick. For example, motion (0.3, 0.4) has
			// planar speed 0.5 and is scaled by 0.5 to (0.15, 0.2), keeping its direction.
			double maxSpeedPerTick = this.MaxSpeed / 60;

			if (planarSpeed > maxSpeedPerTick)
			{
				double scale = maxSpeedPerTick / planarSpeed;
				this.field_70159_w *= scale;
				this.field_70179_y *= scale;
				planarSpeed = maxSpeedPerTick;
			}

			// Compares against the speed measured before this tick's thrust. While gaining speed,
			// the multiplier moves 1/35 of its gap toward 0.35 (0.07 becomes 0.078); otherwise it
			// falls back toward 0.07 the same way.
			if (planarSpeed > horizontalSpeed && this.field_70276_b < 0.350000D)
			{
				this.field_70276_b += (0.350000D - this.field_70276_b) / 35.0D;

				if (this.field_70276_b > 0.350000D)
				{
					this.field_70276_b = 0.350000D;
				}
			} else
			{
				this.field_70276_b -= (this.field_70276_b - 0.070000D) / 35.0D;

				if (this.field_70276_b < 0.070000D)
				{
					this.field_70276_b = 0.070000D;
				}
			}
		}
		// Docking overrides the thrust above and zeroes horizontal motion, while buoyancy still
		// acts vertically.
		if (this.isDocked())	// kill motion
		{
			this.field_70159_w = 0;
			this.field_70179_y = 0;
		}

		// ********************** apply motion ************************
		this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);

			// A boat whose field_70163_u is below 60 is moved to 64, keeping its other two
			// coordinates.
			if (this.field_70163_u < 60.0D)	// altitude
			{
				this.func_70107_b(this.field_70165_t, 64.0D, this.field_70161_v);
			}
		// Uses the speed measured before moving. Breakup and its drops happen only on the server,
		// and on a break the drag below is skipped on both sides.
		if (this.field_70123_F && horizontalSpeed > 0.5D)
		{
			if (!this.field_70170_p.field_72995_K)
			{
					// boat breaks - kill children
					this.func_70076_C();
					
					int k;

					for (k = 0; k < 3; ++k)
					{
						this.func_70054_a(Block.field_71988_x.field_71990_ca, 1, 0.0F);	// planks
					}

					for (k = 0; k < 2; ++k)
					{
						this.func_70054_a(Item.field_77669_D.field_77779_bT, 1, 0.0F);	// sticks
					}
			}
		} else
		{
			// Per-tick drag: 1% horizontally and 5% vertically.
			this.field_70159_w *= 0.9900000095367432D;
			this.field_70181_x *= 0.949999988079071D;
			this.field_70179_y *= 0.9900000095367432D;
		}

		this.field_70125_A = 0.0F;
		// The target yaw is the angle of the vector from the new position back to the saved one.
		// It is used only if the boat moved more than about 0.032 (squared distance 0.001);
		// otherwise the current yaw is kept.
		double targetYaw = this.field_70177_z;
		double dx = this.field_70169_q - this.field_70165_t;
		double dz = this.field_70166_s - this.field_70161_v;

		if (dx * dx + dz * dz > 0.001D)
		{
			targetYaw = (float)(Math.atan2(dz, dx) * 180.0D / Math.PI);
		}
		
		// TURNING STYLE
		double yawDelta = MathHelper.func_76138_g(targetYaw - this.field_70177_z);	// +/- 180

		// Turns are capped at MaxYawDif degrees per tick, so a 30-degree gap becomes 3.5. A gap
		// beyond 65 turns only 0.05 and quarters horizontal motion, so sharp reversals mostly
		// brake.
		if (yawDelta > this.MaxYawDif)
		{
			if (yawDelta > 65.0D)
			{
				yawDelta = 0.05000000074505806D;
				this.field_70159_w *= 0.25;
				this.field_70179_y *= 0.25;
			} else
			{
				yawDelta = this.MaxYawDif;
			}
		}

		// Same rule, mirrored for turns the other way.
		if (yawDelta < -this.MaxYawDif)
		{
			if (yawDelta < -65.0D)
			{
				yawDelta = -0.05000000074505806D;
				this.field_70159_w *= 0.25;
				this.field_70179_y *= 0.25;
			} else
			{
				yawDelta = -this.MaxYawDif;
			}
		}

		// syncChildren runs after the new yaw is set, so the parts follow this tick's heading.
		this.field_70177_z = (float)(this.field_70177_z + yawDelta);
		this.func_70101_b(this.field_70177_z, this.field_70125_A);
		this.syncChildren();

		// TACK ANGLE
		//
		
		// Tack Target based on turn rate
		if (this.field_70153_n == null)
		{
			this.TackTarget = 0F;			// side
		} else
		{
			// With a rider, turns faster than 1.5 degrees per tick set the target to ±45; gentler
			// turns keep the previous target.
			if (yawDelta > 1.5)
			{
				this.TackTarget = 45F;			// side
			} else if (yawDelta < -1.5)
			{
				this.TackTarget = -45F;			// side
			}
		}

		// TackAngle moves 5 per tick and stops exactly on target, so swinging from -45 to 45 takes
		// 18 ticks.
		if (this.TackAngle > this.TackTarget)
		{
			this.TackAngle -= 5F;
			if (this.TackAngle < this.TackTarget) this.TackAngle = this.TackTarget;
		} else if (this.TackAngle < this.TackTarget)
		{
			this.TackAngle += 5F;
			if (this.TackAngle > this.TackTarget) this.TackAngle = this.TackTarget;
		}

		// Kept so the heel change can be rate-limited below.
		float lastheel = this.Heel;
		
		// Heel (or not)
		if (this.Speed < 5)
		{
			// Below Speed 5 the heel is 0. Above it, heel scales with (Speed - 5) / MaxSpeed and
			// flips sign with TackAngle: Speed 10, MaxSpeed 15 and MaxHeel 10 give 3.33, or -3.33
			// when TackAngle > 0.
			this.Heel = 0;
		} else		
			this.Heel = this.MaxHeel * (float)((this.Speed - 5) / this.MaxSpeed) * ((this.TackAngle > 0) ? -1 : 1);

		// control rate of heel
		if (this.Heel > lastheel)
		{
			// Heel changes by at most 1 per tick, so reaching 3.33 from 0 takes four ticks.
			if ((this.Heel - lastheel) > 1)
				this.Heel = lastheel + 1;
		} else if (lastheel > this.Heel)
		{
			if ((lastheel - this.Heel) > 1)
				this.Heel = lastheel - 1;
		}
		
		// force heel to behave
		if (this.Heel > this.MaxHeel) this.Heel = this.MaxHeel;
		if (this.Heel < -this.MaxHeel) this.Heel = -this.MaxHeel;

		// On the server, a free boat drops a rider whose field_70128_L is set; a docked or
		// anchored boat keeps the reference.
		if (!this.field_70170_p.field_72995_K && (!this.isDocked() && !this.isAnchored()) && this.field_70153_n != null && this.field_70153_n.field_70128_L)
		{
			this.field_70153_n = null;
		}
		
		updatePassengerPosition();
	}

	protected boolean childIsOnGround()
	{
		// True if any present part has field_70122_E or field_70124_G set; func_70071_h_ and
		// applyBlockCollision combine this with the parent's own flags.
		if (this.BoatParts != null)
			for (int i = 0; i < this.BoatParts.length; i++)
				if (this.BoatParts[i] != null && (this.BoatParts[i].field_70122_E || this.BoatParts[i].field_70124_G)) return true;
		return false;
	}
	
	
	// ---------------------------------------------------------------------------
	// parent collision with entity
	//
	
	/**
	 * Collides the entity with another entity.
	 */
	@Override
	public void func_70108_f(Entity entity)
	{
		// Docked boats ignore living entities, and riders in any seat are never pushed.
		if (this.isDocked() && entity instanceof EntityLiving) return;

		if (!this.isRider(entity))
		{
			double dx = entity.field_70165_t - this.field_70165_t;
			double dz = entity.field_70161_v - this.field_70161_v;
			double dist = MathHelper.func_76132_a(dx, dz);

			// Pairs closer than 0.01 are left alone. The push is the unit direction times min(1,
			// 1/dist) times 0.05 times (1 - field_70144_Y). With the constructor's 0.75 and dist
			// 2, that is 0.5 × 0.05 × 0.25 = 0.00625, and the boat takes a tenth of it in the
			// opposite direction.
			if (dist >= 0.009999999776482582D)
			{
				dist = MathHelper.func_76133_a(dist);
				dx /= dist;
				dz /= dist;
				double falloff = 1.0D / dist;

				if (falloff > 1.0D)
				{
					falloff = 1.0D;
				}

				dx *= falloff;
				dz *= falloff;
				dx *= 0.05000000074505806D;
				dz *= 0.05000000074505806D;
				dx *= 1.0F - this.field_70144_Y;
				dz *= 1.0F - this.field_70144_Y;

				this.func_70024_g(-(dx * 0.1D), 0.0D, -(dz * 0.1D));
				entity.func_70024_g(dx, 0.0D, dz);
			}
		}
	}

	public void applyBlockCollision(float x, float y, float z, float magnitude)
	{
		// Docked boats and points within 0.01 are ignored. The falloff matches entity collision,
		// but the boat takes the push in full; horizontal motion is then scaled by magnitude and
		// vertical motion zeroed.
		double dx = x - this.field_70165_t;
		double dz = z - this.field_70161_v;
		double dist = MathHelper.func_76132_a(dx, dz);

		if (!this.isDocked() && dist >= 0.009999999776482582D)
		{
			dist = MathHelper.func_76133_a(dist);
			dx /= dist;
			dz /= dist;
			double falloff = 1.0D / dist;

			if (falloff > 1.0D)
			{
				falloff = 1.0D;
			}

			dx *= falloff;
			dz *= falloff;
			dx *= 0.05000000074505806D;
			dz *= 0.05000000074505806D;
			dx *= 1.0F - this.field_70144_Y;
			dz *= 1.0F - this.field_70144_Y;

			this.func_70024_g(-dx, 0.0D, -dz);

			this.field_70159_w *= magnitude;
			this.field_70181_x = 0.0D;
			this.field_70179_y *= magnitude;
			double targetYaw = this.field_70177_z;
			double targetDx = x - this.field_70165_t;
			double targetDz = z - this.field_70161_v;

			// The boat turns toward the point only when it is more than 1 away, by 35% of the gap
			// capped at ±2.5 degrees; a 20-degree gap gives 7, clipped to 2.5.
			if (targetDx * targetDx + targetDz * targetDz > 1.0D)
			{
				targetYaw = (float)(Math.atan2(targetDz, targetDx) * 180.0D / Math.PI);
			}

			double yawDelta = MathHelper.func_76138_g(targetYaw - this.field_70177_z) * 0.3499999940395355D;

			if (yawDelta > 2.5D)
			{
				yawDelta = 2.5D;
			}

			if (yawDelta < -2.5D)
			{
				yawDelta = -2.5D;
			}

			this.field_70177_z = (float)(this.field_70177_z + yawDelta);
			this.func_70101_b(this.field_70177_z, this.field_70125_A);

			// Contact with ground or a collision lifts the boat by 0.01 per call.
			if (this.field_70124_G || this.field_70122_E || childIsOnGround())
				this.field_70181_x += 0.009999999776482582D;
		}
	}

	// ---------------------------------------------------------------------------
	// update passenger entity position
	//

	/**
	 * Positions the rider and deck passengers relative to the boat.
	 */
	public void func_70043_V()
	{
		// With no rider, the tack target goes back to 0, which also decides the seat side next
		// time.
		if (this.field_70153_n == null)
		{
			logger.info(LogLevel, "\t** no rider");
			this.TackTarget = 0F;
		} else
		{
			double CosA1 = Math.cos((this.field_70177_z	        			) * Math.PI / 180.0D);
			double SinA1 = Math.sin((this.field_70177_z	        			) * Math.PI / 180.0D);
			double CosA2 = Math.cos((this.field_70177_z + 90.0F				) * Math.PI / 180.0D);
			double SinA2 = Math.sin((this.field_70177_z + 90.0F				) * Math.PI / 180.0D);
			
			// The seat moves to Z = -0.35 while TackTarget is positive. At yaw 0 the rider sits
			// 1.95 along X and ±0.35 along Z from the boat.
			double Z = this.RiderZofs;
			if (this.TackTarget > 0) Z *= -1;
			
			double OfsX = CosA1 * this.RiderXofs + CosA2 * Z;
			double OfsZ = SinA1 * this.RiderXofs + SinA2 * Z;
			
			// Height adds RiderYofs and the rider's own func_70033_W to the boat's field_70163_u.
			this.field_70153_n.func_70107_b(this.field_70165_t + OfsX, this.field_70163_u + this.RiderYofs + this.field_70153_n.func_70033_W(), this.field_70161_v + OfsZ);
		}

		this.updatePassengerPosition();
	}
	
	public void updatePassengerPosition()
	{
		if (this.Passengers.size() > 0)
		{
			Iterator itr = this.Passengers.iterator();
			// Passengers keep their horizontal position and only get their height reset. The loop
			// ends at once with no rider, so passengers follow the boat only while someone rides.
			while (this.field_70153_n != null && itr.hasNext())
			{
				Entity ent = (Entity)itr.next();
				ent.func_70107_b(ent.field_70165_t, this.field_70163_u + this.field_70153_n.func_70033_W(), ent.field_70161_v);
			}
		}
	}

	// ---------------------------------------------------------------------------
	// parent save/restore
	//
	
	/**
	 * (abstract) Protected helper method to write subclass entity data to NBT.
	 */
	protected void func_70014_b(NBTTagCompound tag)
	{
		// Keys mirror func_70037_a. Only the part count is stored, and loading recreates an empty
		// array of that size.
		tag.func_74772_a("ParentUUID_MSB", getParentPersistentID().getMostSignificantBits());
		tag.func_74772_a("ParentUUID_LSB", getParentPersistentID().getLeastSignificantBits());
		tag.func_74768_a("Color", Color);
		tag.func_74768_a("ChildCount", BoatParts.length);
		tag.func_74757_a("Anchored", Anchored);
		tag.func_74757_a("Docked", Docked);
		logger.fine(LogLevel, "** wrote parent %s to NBT", this.getParentPersistentID().toString());
	}

	/**
	 * (abstract) Protected helper method to read subclass entity data from NBT.
	 */
	protected void func_70037_a(NBTTagCompound tag)
	{
		// load uuid
		this.setParentPersistentID(new UUID(tag.func_74763_f("ParentUUID_MSB"), tag.func_74763_f("ParentUUID_LSB")));
		this.Color = tag.func_74762_e("Color");
		int count = tag.func_74762_e("ChildCount");
		// The array is recreated empty, and PartsCount restarts at 0, so the parts must be
		// re-added through addPart.
		this.BoatParts = new EntityBoatPart[count];
		this.PartsCount = 0;
		
		this.Anchored = tag.func_74767_n("Anchored");
		this.Docked = tag.func_74767_n("Docked");
			logger.fine(LogLevel, "** read parent %s from NBT", this.getParentPersistentID().toString());
		
		// The first completeness check waits twice the usual 48-tick interval.
		SkipCount = 96;	// defer
		printInfo = true;
	}

	// ---------------------------------------------------------------------------
	// shadow size
	//
	
	@SideOnly(Side.CLIENT)
	public float func_70053_R()
	{
		return 0.0F;
	}

    // ---------------------------------------------------------------------------
    // entity interaction
    //

    /**
     * Called when a player interacts with a mob. e.g. gets milk from a cow, gets into the saddle on a pig.
     */
	public boolean func_70085_c(EntityPlayer player)
    {
		logger.info(LogLevel, "%s.parent.interact()", this.field_70170_p.field_72995_K ? "client" : "server");
		// Reports the interaction as handled without acting on it.
		return true;
    }
	
	// OPEN CHEST
	public void OpenChest(int _childID, int _playerID)
	{
		logger.info(LogLevel, "%s.OpenChest(%d, %d)", this.field_70170_p.field_72995_K ? "client" : "server", _childID, _playerID);
		// The request goes on only to a part of this boat, and the entity found for _playerID is
		// cast to EntityPlayer.
		Entity child = this.field_70170_p.func_73045_a(_childID);
		Entity player = this.field_70170_p.func_73045_a(_playerID);
		if (this.isChild(child))
		{
			((EntityBoatPart)child).OpenChest((EntityPlayer)player);
		} else
		{
			logger.info(LogLevel, "\t*** not a child");
		}
	}
	
    // ---------------------------------------------------------------------------
    // Mount / Dismount
    //

	/* Flags: fPassenger (1) = ride on deck as passenger; if bit 2 is set the server ignores the request
	   Who: child ID is the parent's id, a part's id, or another part to mount
	         If client, handles responsibilities of setting riding state for local player
	 */

	public void Mount(int _childID, int _playerID, byte _flags)
	{
		logger.info(LogLevel, "%s.Mount(%d, %d, %02X)", this.field_70170_p.field_72995_K ? "client" : "server", _childID, _playerID, _flags);
		
		// seat records what the player ended up riding. Only a non-null seat is broadcast, so
		// passenger mounts are never sent to clients from here.
		Entity seat = null;
		Entity child = this.getChildById(_childID);
		Entity player = this.field_70170_p.func_73045_a(_playerID);
		
		// Lookup order: the parent's own id, then BoatParts, then any entity in the world. An
		// entity found in the world this way fails isChild below.
		if (this.field_70157_k == _childID)
		{
			// id refers to parent - use self and skip search
			child = this;
		} else if (child == null)
		{
			child = this.field_70170_p.func_73045_a(_childID);
			if (child == null)
			{
				logger.info(LogLevel, "\t!! child %d not found in world", _childID);
			}
		}
		
		if (this.field_70170_p.field_72995_K)
		{
			// client: handle mount sync
			logger.info(LogLevel, "\t** player %d boarded %d.%d", _playerID, this.field_70157_k, _childID);
			
			Minecraft mc = FMLClientHandler.instance().getClient();
			
			// if hosting player changed state, handle here
			if (mc.field_71439_g.field_70157_k == _playerID)
			{
				if (mc.field_71439_g != player)
				{
					logger.info(LogLevel, "\t!! mc.thePlayer != player", player.field_70154_o.field_70157_k);
				}
				
				if ((_flags & 2) == 0)	// onboard
				{
					((EntityPlayer)player).func_71035_c("Use Shift-Right-Click to jump out");
				}
			}
			
			
			// Mount() called by client - mount locally and return
			if (_flags == EntitySmallBoat.fNone)
			{
				// docking
				this.setAnchored(false);
				this.setDocked(false);
			} else
			{
				this.addPassenger(player);
			}
			// The client applies state locally and sends nothing: flags 0 undocks and unanchors,
			// and any other value adds the player as a deck passenger.
			return;
		} else if (player != null && (_flags & 2) == 0)
		{
			// server: apply state before updating all players
			if ((_flags & EntitySmallBoat.fPassenger) != 0)
			{
				// add as passenger
				this.addPassenger(player);
			} else
			{
				// add as rider
				// dismount player
				if (player.field_70154_o != null) player.func_70078_a(null);
				
				// Seat choice order: the requested part if it is free, else the parent if it has
				// no rider, else the first part with hasSeat and no rider. An occupied requested
				// part ends the call with no broadcast.
				if (this.isChild(child))
				{
					if (child.field_70153_n != null)
					{
						logger.info(LogLevel, "\t!! child %d already has rider %d", _childID, child.field_70153_n.field_70157_k);
						return;
					}
					// mount child
					logger.info(LogLevel, "\t** mounting child %d", _childID);
					player.func_70078_a(child);
					seat = child;
				} else if (this.field_70153_n == null)
				{
					// mount parent
					logger.info(LogLevel, "\t** mounting parent");
					player.func_70078_a(this);
					seat = this;
					
					// docking
					this.setAnchored(false);
					this.setDocked(false);
				} else if (this.BoatParts != null)
				{
					// mount next available
					logger.info(LogLevel, "\t** mounting next available");
					for (int i = 0; i < this.BoatParts.length; i++)
					{
						if (this.BoatParts[i] != null && this.BoatParts[i].hasSeat && this.BoatParts[i].field_70153_n == null)
						{
							seat = this.BoatParts[i];
							logger.info(LogLevel, "\t** mounting %d", seat.field_70157_k);
							player.func_70078_a(seat);
							// Setting i to the length ends the loop after the first free seat.
							i = this.BoatParts.length;	// bail
						}
					}
				} else
				{
					logger.info(LogLevel, "\t** no entity to mount?");
				}
			}
			// broadcast update
			if (seat != null)
			{
				this.sendMountUpdate(seat, player, _flags);
			}
		} else
		{
			logger.info(LogLevel, "\t** could not get player for ID=%d", _playerID);
		}
	}
	
	public void Dismount(int _entityID)
	{
		logger.info(LogLevel, "%s.Dismount(%d)", this.field_70170_p.field_72995_K ? "client" : "server", _entityID);
		logger.info(LogLevel, "\theight=%f, minY=%f", this.field_70131_O, this.field_70121_D.field_72338_b);
		// On the client, the player is given null and the boat docks. On the server, whichever of
		// parent or part the player rides is passed to func_70078_a again, the boat docks only in
		// the parent case, and the dismount is broadcast even if no seat matched.
		Entity player = this.field_70170_p.func_73045_a(_entityID);
		if (this.field_70170_p.field_72995_K && player != null)
		{
			logger.info(LogLevel, "\t** player %d disembarked %d", player.field_70157_k, this.field_70157_k);
			((EntityPlayer)player).func_70078_a(null);
			this.setDocked(true);
		} else if (player != null)
		{
			// server
			if (this.field_70153_n == player)
			{
				// parent
				((EntityPlayer)player).func_70078_a(this);
				this.setDocked(true);
			} else if (this.BoatParts != null)
			{
				// child
				for (int i = 0; i < this.BoatParts.length; i++)
				{
					if (this.BoatParts[i].field_70153_n == player)
						((EntityPlayer)player).func_70078_a(this.BoatParts[i]);
				}
			}
			this.sendDismountUpdate((EntityPlayer)player);
		} else
		{
			logger.info(LogLevel, "\t** no rider?");
		}
	}

	// ---------------------------------------------------------------------------
	// flags
	//
	
	public void setFlags(int _flags)
	{
		this.Flags = _flags;
	}

	public int getFlags()
	{
		return this.Flags;
	}
	
	// ---------------------------------------------------------------------------
	// DataWatcher Properties
	//
	
	public void setDamageTaken(int damage)
	{
		// Slot 19 holds damage; slots 17 and 18 below hold the hit timer and direction, as
		// registered in func_70088_a.
		this.field_70180_af.func_75692_b(19, Integer.valueOf(damage));
	}

	public int getDamageTaken()
	{
		return this.field_70180_af.func_75679_c(19);
	}

	public void setTimeSinceHit(int time)
	{
		this.field_70180_af.func_75692_b(17, Integer.valueOf(time));
	}

	public int getTimeSinceHit()
	{
		return this.field_70180_af.func_75679_c(17);
	}
	
	public void setForwardDirection(int direction)
	{
		this.field_70180_af.func_75692_b(18, Integer.valueOf(direction));
	}
	
	public int getForwardDirection()
	{
		return this.field_70180_af.func_75679_c(18);
	}

	@SideOnly(Side.CLIENT)
	public void func_70270_d(boolean enabled)
	{
		field_70279_a = enabled;
	}
	
    // returns the parts only once all of them are loaded
    @Override
    public Entity[] func_70021_al()
    {
    	// A null array or any empty slot yields null.
    	boolean loaded = true;
    	if (this.BoatParts != null)
    	{
	    	for (int i = 0; i < this.BoatParts.length; i++)
	    		if (this.BoatParts[i] == null) loaded = false;
    	} else
    		loaded = false;
		if (loaded)
		{
			return this.BoatParts;
		} else
		{
			return null;
		}
    }
		
	// ---------------------------------------------------------------------------
	// Accessor Methods
	//

	public Entity getChildById(int _id)
	{
		// Matches field_70157_k against present parts only, so the parent's own id returns null.
		if (this.BoatParts != null)
		{
			for (int i = 0; i < this.BoatParts.length; i++)
				if (BoatParts[i] != null && BoatParts[i].field_70157_k == _id) return BoatParts[i];
		}
		return null;
	}
	
	public boolean isAnchored()
	{
		return this.Anchored;
	}

	public void setAnchored(boolean _anchored)
	{
		this.Anchored = _anchored;
	}
	
	public boolean isDocked()
	{
		return this.Docked;
	}
	
	public void setDocked(boolean _docked)
	{
		this.Docked = _docked;
	}

	public boolean isChild(Entity _part)
	{
		// Compares references. A null argument returns true whenever any slot is still empty.
		if (this.BoatParts != null)
			for (int i = 0; i < this.BoatParts.length; i++)
				if (this.BoatParts[i] == _part)	return true;
		return false;
	}

	public float getTackAngle()
	{
		return this.TackAngle;
	}
	
	public double getSpeed()
	{
		return this.Speed;
	}
	
	public double getMaxSpeed()
	{
		return this.MaxSpeed;
	}
	
	public float getHeel()
	{
		return this.Heel;
	}
	
	public float getMaxHeel()
	{
		return this.MaxHeel;
	}
	
	public int getColor()
	{
		return this.Color;
	}

	public void setColor(int _color)
	{
		this.Color = _color;
	}
	
	public int getItemID()
	{
		return this.ItemID;
	}

	public void setItemID(int _id)
	{
		this.ItemID = _id;
	}
	
	public String getChannel()
	{
		return this.Channel;
	}

	public void setChannel(String _channel)
	{
		this.Channel = _channel;
	}
	
	public boolean isRider(Entity _entity)
	{
		// Only parts with hasSeat count, the same seats that Mount hands out.
		if (_entity == null) return false;
		// check parent's rider
		if (_entity == this.field_70153_n)
			return true;

		// next check all child seats for rider
		if (this.BoatParts != null)
		{
			for (int i = 0; i < this.BoatParts.length; i ++)
			{
				if (this.BoatParts[i] != null && this.BoatParts[i].hasSeat && this.BoatParts[i].field_70153_n == _entity)
					return true;
			}
		}
		
		return false;
	}

	public boolean isRider(int _entityID)
	{
		// An id of 0 always returns false.
		if (_entityID == 0) return false;
		if (this.field_70153_n != null && _entityID == this.field_70153_n.field_70157_k) return true;
		if (this.BoatParts != null)
		{
			for (int i = 0; i < this.BoatParts.length; i ++)
			{
				if (this.BoatParts[i] != null && this.BoatParts[i].hasSeat && this.BoatParts[i].field_70153_n != null && this.BoatParts[i].field_70153_n.field_70157_k == _entityID)
					return true;
			}
		}
		return false;
	}

	// Is entity a passenger (ie: deck)?
	public boolean isPassenger(Entity _entity)
	{
		if (this.Passengers.contains(_entity)) return true;
		return false;
	}

	public void addPassenger(Entity _entity)
	{
		// Duplicates are ignored. The entity's field_70154_o is pointed at the boat without
		// touching the boat's field_70153_n.
		if (!this.Passengers.contains(_entity))
		{
			logger.info(LogLevel, "%s.addPassenger(%d)", this.field_70170_p.field_72995_K ? "client" : "server", _entity.field_70157_k);
			this.Passengers.add(_entity);
			_entity.field_70154_o =  this;
		}
	}

	public void addPassenger(int _entityID)
	{
		// The id must resolve to an entity, since its id is logged and its field_70154_o is set.
		Entity player = this.field_70170_p.func_73045_a(_entityID);
		if (!this.Passengers.contains(player))
		{
			logger.info(LogLevel, "%s.addPassenger(%d)", this.field_70170_p.field_72995_K ? "client" : "server", player.field_70157_k);
			this.Passengers.add(player);
			player.field_70154_o =  this;
		}
	}

	public void removePassenger(Entity _entity)
	{
		// Only removes it from the list; the entity's field_70154_o is left as it was.
		this.Passengers.remove(_entity);
	}

	// ---------------------------------------------------------------------------
	// move the boat off into open space
	//
	
	/**
	 * Places the boat in open space near its position, or at the given entity's position if no spot is found.
	 */
	public void func_70061_h(Entity entity)
	{
		// PLACE PARENT (self) IN OPEN SPACE IF POSSIBLE
		double destinationX = this.field_70165_t;
		double destinationY = this.field_70163_u;
		double destinationZ = this.field_70161_v;

		logger.info(LogLevel, "unmountEntity(...)");
		// The fallback target is the entity's position raised to the top of its bounding box, or
		// the boat's own position when entity is null.
		if (entity != null)
		{
			// starting location
			destinationX = entity.field_70165_t;
			destinationY = entity.field_70121_D.field_72338_b + entity.field_70131_O;
			destinationZ = entity.field_70161_v;
		}
		
		// examine the surrounding spots one block up
		for (double cx = -1.5; cx < 2.0; cx += 1.0)
		{
			// cx and cz each take -1.5, -0.5, 0.5 and 1.5, giving 16 offsets around the boat, each
			// tested with the box lifted by 1.
			for (double cz = -1.5; cz < 2.0; cz += 1.0)
			{
				if (!((cx == 0) && (cz == 0)))
				{
					int bx = MathHelper.func_76128_c(this.field_70165_t + cx);
					int bz = MathHelper.func_76128_c(this.field_70161_v + cz);
					AxisAlignedBB box = this.field_70121_D.func_72325_c(cx, 1.0, cz);
					// A clear spot where func_72797_t is true at the boat's level wins at once.
					// Otherwise, a true result one level lower, or field_76244_g material there,
					// records the spot as a fallback, and later spots overwrite earlier ones.
					if (this.field_70170_p.func_72840_a(box).isEmpty())
					{
						// no blocks in the way
						if (this.field_70170_p.func_72797_t(bx, (int)(this.field_70163_u), bz))
						{
							this.func_70012_b(this.field_70165_t + cx, this.field_70163_u + 1.0, this.field_70161_v + cz, this.field_70177_z, this.field_70125_A);
							// exit
							return;
						} else if (this.field_70170_p.func_72797_t(bx, (int)(this.field_70163_u) - 1, bz) || this.field_70170_p.func_72803_f(bx,(int)(this.field_70163_u) - 1, bz) == Material.field_76244_g)
						{
							// grounded or falling into water, place here
							destinationX = this.field_70165_t + cx;
							destinationY = this.field_70163_u + 1.0;
							destinationZ = this.field_70161_v + cz;
						}
					}
				}
			}
		}
		
		// warp to destination
		this.func_70012_b(destinationX, destinationY, destinationZ, this.field_70177_z, this.field_70125_A);
	}
	
}
