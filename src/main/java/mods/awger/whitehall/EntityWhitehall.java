/*
 * Defines a Whitehall boat as a small-boat entity made of thirteen child parts in four groups: two
 * bow, eight midship (two of them chests), two stern and one mast. The world-only constructor sets
 * the hull tuning values and the channel, and the coordinate constructor runs it first, then
 * builds the parts and places the boat. Each part is held in its named group array and also handed
 * to addPart in bow, midship, stern, rigging order. Spawn data and NBT handling pass straight to
 * the superclass.
 */
package mods.awger.whitehall;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import mods.awger.logger;
import mods.awger.smallboat.EntityBoatChest;
import mods.awger.smallboat.EntityBoatPart;
import mods.awger.smallboat.EntitySmallBoat;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Extends EntitySmallBoat by adding Whitehall-specific functionality
 * 
 */
public class EntityWhitehall extends EntitySmallBoat implements IEntityAdditionalSpawnData {
	/**
	 * These group arrays stay null until createChildren runs, and only the coordinate constructor
	 * calls it.
	 */
	public EntityBoatPart[]	bow;
	public EntityBoatPart[]	midship;
	public EntityBoatPart[]	stern;
	public EntityBoatPart[]	rigging;
	
	public EntityWhitehall(World modWorld) {
		super(modWorld);
		MaxHeel = 10;
		MaxSpeed = 15;
		Color = 0;
		RiderXofs = 1.95;
		RiderYofs = 0.05;
		RiderZofs = 0.35;
		setChannel("Whitehall");
	}

	/** Construct and drop at specified coordinates **/
	public EntityWhitehall(World world, double x, double y, double z) {
		// Runs first so the tuning values and channel are already set when createChildren builds
		// the parts.
		this(world);
		logger.fine(LogLevel, "%s: instantiating EntityWhitehall(%d) with children", world.field_72995_K ? "client" : "server", field_70157_k);
	
		// equip the vessel with children
		createChildren();

		func_70107_b(x, y + field_70129_M, z);
		field_70159_w = 0.0D;
		field_70181_x = 0.0D;
		field_70179_y = 0.0D;
		field_70169_q = x;
		field_70167_r = y;
		field_70166_s = z;
	}

	/** Create all the boat parts **/
	private void createChildren() {
		logger.fine(LogLevel, "%s: createChildren() for %d", field_70170_p.field_72995_K ? "client" : "server", field_70157_k);
		/* Define the boat parts: bow, midship (with two chests), stern and mast */
		int midxBow = -1, midxMidship = -1, midxStern = -1, midxRigging = 1;
		// The third argument is -1 for most parts; stern[0] gets 2, the mast 1, and the two chests
		// 3 and 4.
		this.bow = new EntityBoatPart[] { new EntityBoatPart(this, "Bow.0", midxBow), new EntityBoatPart(this, "Bow.1", midxBow), };

		this.midship = new EntityBoatPart[] { new EntityBoatPart(this, "Midship.0", midxMidship), 
				new EntityBoatPart(this, "Midship.1", midxMidship),
				new EntityBoatChest(this, "Midship.2", 3), new EntityBoatChest(this, "Midship.3", 4), 
				new EntityBoatPart(this, "Midship.4", midxMidship), new EntityBoatPart(this, "Midship.5", midxMidship), 
				new EntityBoatPart(this, "Midship.6", midxMidship), new EntityBoatPart(this, "Midship.7", midxMidship) };

		this.stern = new EntityBoatPart[] { new EntityBoatPart(this, "Stern.0", 2), new EntityBoatPart(this, "Stern.1", midxStern), };

		this.rigging = new EntityBoatPart[] { new EntityBoatPart(this, "Mast", midxRigging), };

		// Offsets lay the hull out in pairs along x, from -3 at the bow to 2 at the stern, at z
		// -0.5 and 0.5 on either side of the centre line.
		this.bow[0].setPositionOffsets(-3F, 0F, -0.5F);
		this.bow[1].setPositionOffsets(-3F, 0F, 0.5F);
		this.bow[0].canInteract = false;
		this.bow[1].canInteract = false;
		
		this.midship[0].setPositionOffsets(-2F, 0F, -0.5F);
		this.midship[1].setPositionOffsets(-2F, 0F, 0.5F);
		this.midship[2].setPositionOffsets(-1F, 0F, -0.5F);
		this.midship[3].setPositionOffsets(-1F, 0F, 0.5F);
		
		this.midship[4].setPositionOffsets(0F, 0F, -0.5F);
		this.midship[5].setPositionOffsets(0F, 0F, 0.5F);
		
		this.midship[6].setPositionOffsets(1F, 0F, -0.5F);
		this.midship[7].setPositionOffsets(1F, 0F, 0.5F);
		
		this.stern[0].setPositionOffsets(2F, 0F, -0.5F);
		this.stern[0].setBoundingFlags((byte) 8);
		this.stern[1].setPositionOffsets(2F, 0F, 0.5F);
		this.stern[1].setBoundingFlags((byte) 8);
		
		// The mast stands alone on the centre line at x -4, y -1, ahead of the foremost bow pair.
		this.rigging[0].setPositionOffsets(-4F, -1F, 0F);
		this.rigging[0].canInteract = false;
		
		// configure explicitly to eliminate any possibility of bogus inherited data
		
		midship[0].canInteract = false;

		midship[1].canInteract = false;
		
		// These are the two chest parts, at x -1 with z -0.5 and 0.5.
		midship[2].setName("Starboard");
		midship[3].setName("Port");
		
		midship[4].canInteract = false;
		midship[4].setBoundingFlags((byte) 2);
		midship[5].canInteract = false;
		midship[5].setBoundingFlags((byte) 1);
		
		// Only the last midship pair, at x 1, gets seats, each with its rider shifted -0.2 on x.
		midship[6].hasSeat = true;
		midship[6].setRiderOffsets(-0.2F, 0F, 0F);
		midship[6].setBoundingFlags((byte) 32);
		
		midship[7].hasSeat = true;
		midship[7].setRiderOffsets(-0.2F, 0F, 0F);
		midship[7].setBoundingFlags((byte) 32);

		// now create the BoatParts list by adding in peer order
		int count = bow.length + midship.length + stern.length + rigging.length;
		// Sized to the sum of the group lengths, 2 + 8 + 2 + 1 = 13, so adding a part to any group
		// changes the count without further edits.
		BoatParts = new EntityBoatPart[count];
		for( int i=0; i < bow.length  ; ++i) { addPart(bow[i]); }
		for( int i=0; i < midship.length  ; ++i) { addPart(midship[i]); }
		for( int i=0; i < stern.length ; ++i) { addPart(stern[i]); }
		for( int i=0; i < rigging.length ; ++i) { addPart(rigging[i]); }
	}     // createChildren()

	/**
	 * Adds nothing to the superclass spawn payload, so a Whitehall sends the same spawn data as
	 * any small boat.
	 */
	@Override
    public void writeSpawnData(ByteArrayDataOutput data) {
    	super.writeSpawnData(data);
    }
    @Override
    public void readSpawnData(ByteArrayDataInput data) {
    	super.readSpawnData(data);
    }

    /**
     * Both NBT overrides only delegate, so a saved Whitehall stores no fields beyond the
     * superclass's.
     */
    @Override
    protected void func_70014_b(NBTTagCompound nbt) {
    	super.func_70014_b(nbt);
    }

    @Override
    protected void func_70037_a(NBTTagCompound nbt) {
    	super.func_70037_a(nbt);
    }
	
}
