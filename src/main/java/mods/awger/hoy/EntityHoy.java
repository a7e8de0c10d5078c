/*
 * Defines the hoy as a multi-part boat: the constructor tunes inherited sailing values, and the
 * positioned constructor builds every child part, sets each one's block offset from the boat, and
 * collects them into the inherited BoatParts array. Parts are kept in keel, bow, maindeck,
 * gunwale, stern and mast arrays, so callers can reach one section directly. Spawn data and NBT
 * saving pass straight to the superclass, so no hoy-specific state is written or read.
 */
package mods.awger.hoy;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import mods.awger.logger;
import mods.awger.smallboat.EntityBoatPart;
import mods.awger.smallboat.EntitySmallBoat;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityHoy extends EntitySmallBoat implements IEntityAdditionalSpawnData
{
	public EntityBoatPart[] keel;
	public EntityBoatPart[] bow;	// the bow is 3 blocks wide by 2 blocks long and 2 blocks high
	public EntityBoatPart[] maindeck;
	public EntityBoatPart[] gunwale;	// the gunwale is 1 block high
	public EntityBoatPart[] stern;
	public EntityBoatPart[] mast;
	
	/**
	 * Only sets inherited tuning values and does not create parts, so an instance built this way
	 * has null part arrays.
	 */
	public EntityHoy(World world) {
		super(world);
		MaxHeel = 10;
		MaxSpeed = 15d;
		Color = 0;
		RiderXofs = 4d;
		RiderYofs = 1d;
		RiderZofs = 0.5d;
		isStationary = true;
	}
	
	/**
	 * Children are created before func_70107_b is called; then three inherited fields are zeroed
	 * and three others receive the raw x, y, z.
	 */
	public EntityHoy(World world, double x, double y, double z) {
		this(world);
		logger.fine(LogLevel, "%s: instantiating EntityHoy(%d) with children", 
				world.field_72995_K ? "client" : "server", field_70157_k);
		
		createChildren();
			
		func_70107_b(x, y + field_70129_M, z);
		field_70159_w = 0.0D;
		field_70181_x = 0.0D;
		field_70179_y = 0.0D;
		field_70169_q = x;
		field_70167_r = y;
		field_70166_s = z;
	}
	private void createChildren() {
		logger.fine(LogLevel, "%s: createChildren() for %d", 
				(field_70170_p.field_72995_K ? "client" : "server"), field_70157_k);
		// The midx locals are passed as each part's third argument; all but midxMainmast are -1.
		int midxKeel = -1;
		int midxBow = -1;
		int midxMaindeck = -1;
		int midxGunwale = -1;
		int midxStern = -1;
		int midxMainmast = 5;
		
		keel = new EntityBoatPart[]{
			   new EntityBoatPart(this, "Keel.00", midxKeel)
		,   new EntityBoatPart(this, "Keel.01", midxKeel)
		,   new EntityBoatPart(this, "Keel.02", midxKeel)
		,   new EntityBoatPart(this, "Keel.03", midxKeel)
		,   new EntityBoatPart(this, "Keel.04", midxKeel)
		,   new EntityBoatPart(this, "Keel.05", midxKeel)
		,   new EntityBoatPart(this, "Keel.06", midxKeel)
		,   new EntityBoatPart(this, "Keel.07", midxKeel)
		,   new EntityBoatPart(this, "Keel.08", midxKeel)
		,   new EntityBoatPart(this, "Keel.09", midxKeel)
		,   new EntityBoatPart(this, "Keel.10", midxKeel)
		,   new EntityBoatPart(this, "Keel.11", midxKeel)
		,   new EntityBoatPart(this, "Keel.12", midxKeel)
		,   new EntityBoatPart(this, "Keel.13", midxKeel)
		};
		
		// Position offsets of the keel parts relative to the boat
		float x = -6.0f;
		// keel[0] sits at (-6,-1,0) and keel[1] at (-6,0,0); the loop puts keel[2] through
		// keel[13] at y=1, stepping x after each one, so they run from x=-6 to x=5.
		keel[0].setPositionOffsets(x, -1f, 0f);
		keel[1].setPositionOffsets(x, 0f, 0f);
		for (int i=2; i<keel.length ;i++) {
			keel[i].setPositionOffsets(x, 1f, 0f);
			x += 1f;		
		}	
		// Only the first keel part stays interactive
		for (int i=1; i<keel.length ;i++) {
			keel[i].canInteract = false;
		}
		
		
		bow = new EntityBoatPart[]{
			   new EntityBoatPart(this, "Bow.00", midxBow)
		,   new EntityBoatPart(this, "Bow.01", midxBow)
		,   new EntityBoatPart(this, "Bow.02", midxBow)
		,   new EntityBoatPart(this, "Bow.03", midxBow)
		,   new EntityBoatPart(this, "Bow.04", midxBow)
		,   new EntityBoatPart(this, "Bow.05", midxBow)
		,   new EntityBoatPart(this, "Bow.06", midxBow)
		,   new EntityBoatPart(this, "Bow.07", midxBow)
		,   new EntityBoatPart(this, "Bow.08", midxBow)
		};	
		// The bow has two columns: x=-6 holds four parts at y -1 and 0 on z -1 and 1, leaving z=0
		// open; x=-5 holds five, filling z=0 only at y=-1.
		x = -6.0f;
		float y = -1.0f;
		float z = -1.0f;
		// Each line sets one offset and then prepares x, y, z for the next, so reordering these
		// statements shifts every later part.
		bow[0].setPositionOffsets(x, y, z);	z = 1.0f;
		bow[1].setPositionOffsets(x, y, z);	z = -1.0f; y = 0.0f;
		bow[2].setPositionOffsets(x, y, z);	z = 1.0f; y = 0.0f;
		bow[3].setPositionOffsets(x, y, z);	x += 1.0f; y = -1.0f; z = -1.0f;
		bow[4].setPositionOffsets(x, y, z);	z = 0.0f;
		bow[5].setPositionOffsets(x, y, z); z = 1.0f;
		bow[6].setPositionOffsets(x, y, z);	z = -1.0f; y = 0.0f;
		bow[7].setPositionOffsets(x, y, z);	z = 1.0f;
		bow[8].setPositionOffsets(x, y, z);
		
		
		maindeck = new EntityBoatPart[] {
				new EntityBoatPart(this, "maindeck.00", 1)
		,	new EntityBoatPart(this, "maindeck.01", midxMaindeck)
		,	new EntityBoatPart(this, "maindeck.02", 2)
		,	new EntityBoatPart(this, "maindeck.03", 1)
		,	new EntityBoatPart(this, "maindeck.04", midxMaindeck)
		,	new EntityBoatPart(this, "maindeck.05", 2)
		,	new EntityBoatPart(this, "maindeck.06", 1)
		,	new EntityBoatPart(this, "maindeck.07", midxMaindeck)
		,	new EntityBoatPart(this, "maindeck.08", 2)
		,	new EntityBoatPart(this, "maindeck.09", 1)
		,	new EntityBoatPart(this, "maindeck.00", midxMaindeck)
		,	new EntityBoatPart(this, "maindeck.11", 2)
		,	new EntityBoatPart(this, "maindeck.12", 1)
		,	new EntityBoatPart(this, "maindeck.13", midxMaindeck)
		,	new EntityBoatPart(this, "maindeck.14", 2)
		,	new EntityBoatPart(this, "maindeck.15", 1)
		,	new EntityBoatPart(this, "maindeck.16", midxMaindeck)
		,	new EntityBoatPart(this, "maindeck.17", 2)
		,	new EntityBoatPart(this, "maindeck.18", 1)
		,	new EntityBoatPart(this, "maindeck.20", 2)
		};
		// Each pass lays one row across z=-1,0,1 at a single x and then advances x; six passes
		// cover x=-4 to 1 and leave x=2 for the last two parts, which take only z=-1 and 1. The
		// third constructor argument follows z: 1 at z=-1, midxMaindeck at z=0, 2 at z=1.
		x = -4.0f;
		for(int i=0; i<18; i+=3) {
			maindeck[i+0].setPositionOffsets(x, 0f, -1f);
			maindeck[i+1].setPositionOffsets(x, 0f, 0f);
			maindeck[i+2].setPositionOffsets(x, 0f, 1f);
			
			x += 1f;
		}
		maindeck[18].setPositionOffsets(x, 0f, -1f);
		maindeck[19].setPositionOffsets(x, 0f, 1f);
		for(int i=0; i<20; i++) {
			maindeck[i].isDeck = true;
		}
		
		gunwale = new EntityBoatPart[] {
				new EntityBoatPart(this, "gunwale.00", 3)
		,	new EntityBoatPart(this, "gunwale.01", 4)
		,	new EntityBoatPart(this, "gunwale.02", 3)
		,	new EntityBoatPart(this, "gunwale.03", 4)
		,	new EntityBoatPart(this, "gunwale.04", 3)
		,	new EntityBoatPart(this, "gunwale.05", 4)
		,	new EntityBoatPart(this, "gunwale.06", 3)
		,	new EntityBoatPart(this, "gunwale.07", 4)
		,	new EntityBoatPart(this, "gunwale.08", 3)
		,	new EntityBoatPart(this, "gunwale.09", 4)
		,	new EntityBoatPart(this, "gunwale.10", 3)
		,	new EntityBoatPart(this, "gunwale.11", 4)
		,	new EntityBoatPart(this, "gunwale.12", 3)
		,	new EntityBoatPart(this, "gunwale.13", 4)
		};
		// Seven passes place a pair at y=-1 for each x from -4 to 2: the even index at z=-1 with
		// argument 3, the odd index at z=1 with argument 4.
		x = -4.0f;
		for(int i=0; i<14; i+=2) {
			gunwale[i+0].setPositionOffsets(x, -1.0f, -1.0f);
			gunwale[i+1].setPositionOffsets(x, -1.0f,  1.0f);
			
			x += 1.0f;
		}
		
		
		stern = new EntityBoatPart[] {
				new EntityBoatPart(this, "Stern.00", midxStern)
		,	new EntityBoatPart(this, "Stern.02", midxStern)
		,	new EntityBoatPart(this, "Stern.03", midxStern)
		,	new EntityBoatPart(this, "Stern.04", midxStern)
		,	new EntityBoatPart(this, "Stern.05", midxStern)
		,	new EntityBoatPart(this, "Stern.06", midxStern)
		,	new EntityBoatPart(this, "Stern.07", midxStern)
		,	new EntityBoatPart(this, "Stern.08", midxStern)
		,	new EntityBoatPart(this, "Stern.09", midxStern)
		,	new EntityBoatPart(this, "Stern.10", midxStern)
		,	new EntityBoatPart(this, "Stern.11", midxStern)
		,	new EntityBoatPart(this, "Stern.12", midxStern)
		,	new EntityBoatPart(this, "Stern.13", midxStern)
		,	new EntityBoatPart(this, "Stern.14", midxStern)
		,	new EntityBoatPart(this, "Stern.15", midxStern)
		};
		// idx walks stern in order and ends at 15, the array length, so adding a
		// setPositionOffsets call without growing the array throws ArrayIndexOutOfBoundsException.
		int idx = 0;
		x = 3.0f; y = -1.0f; z = -1.0f;
		// Column 1
		stern[idx++].setPositionOffsets(x, y, z); z = 1.0f;
		stern[idx++].setPositionOffsets(x, y, z); x += 1.0f; z = -1.0f;
		// Column 2
		stern[idx++].setPositionOffsets(x, y, z); z = 0.0f;
		stern[idx++].setPositionOffsets(x, y, z); z = 1.0f;
		stern[idx++].setPositionOffsets(x, y, z); x += 1.0f; z = -1.0f;
		// Column 3
		stern[idx++].setPositionOffsets(x, y, z); z = 0.0f;
		stern[idx++].setPositionOffsets(x, y, z); z = 1.0f;
		// Resetting x to 3 and y to 0 starts the upper layer, which repeats the three columns but
		// skips z=0 at x=3 and x=4, giving 2+2+3 parts above the 2+3+3 below.
		stern[idx++].setPositionOffsets(x, y, z); x = 3.0f; y = 0.0f; z = -1.0f;
		
		stern[idx++].setPositionOffsets(x, y, z); z = 1.0f;
		stern[idx++].setPositionOffsets(x, y, z); x += 1.0f; z = -1.0f;	
		stern[idx++].setPositionOffsets(x, y, z); z = 1.0f;
		stern[idx++].setPositionOffsets(x, y, z); x += 1.0f; z = -1.0f;
		stern[idx++].setPositionOffsets(x, y, z); z = 0.0f;
		stern[idx++].setPositionOffsets(x, y, z); z = 1.0f;	
		stern[idx++].setPositionOffsets(x, y, z);
		

		// mast
		mast = new EntityBoatPart[] {
				new EntityBoatPart(this, "Mast", midxMainmast)	
		};
			// The single mast part sits at (-2,-2,0) and, like keel parts 1 to 13, is not
			// interactive.
			mast[0].setPositionOffsets(-2f, -2f, 0f);
			mast[0].canInteract = false;
		
		// count is 14+9+20+14+15+1 = 73. BoatParts is allocated at that size before any addPart
		// call, and the parts are added in the order keel, bow, maindeck, gunwale, stern, mast.
		int count = keel.length + bow.length + 
				maindeck.length + gunwale.length + stern.length + mast.length; 
		
		BoatParts = new EntityBoatPart[count];
		for(int i=0; i<keel.length; i++) 
			this.addPart(keel[i]);
		
		for(int i=0; i<bow.length; i++)
			this.addPart(bow[i]);
		
		for(int i=0; i<maindeck.length; i++) 
			this.addPart(maindeck[i]);
		
		for(int i=0; i<gunwale.length; i++)
			this.addPart(gunwale[i]);
		
		for(int i=0; i<stern.length; i++)
			this.addPart(stern[i]);
		
		for(int i=0; i<mast.length; i++)
			this.addPart(mast[i]);
	}
	/**
	 * Both spawn-data overrides only delegate, so the bytes written and read are exactly the
	 * superclass's.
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
	 * Like the spawn-data pair, the two NBT overrides only delegate, so nothing specific to this
	 * class is saved or loaded.
	 */
	@Override
	protected void func_70014_b(NBTTagCompound nbttagcompound)	{
		super.func_70014_b(nbttagcompound);
		
	}	
	@Override
	protected void func_70037_a(NBTTagCompound nbttagcompound) {
		super.func_70037_a(nbttagcompound);
		
	}
	

}
