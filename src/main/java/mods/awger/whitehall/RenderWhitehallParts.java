package mods.awger.whitehall;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import mods.awger.logger;
import mods.awger.smallboat.BoatPartRenderer;
import mods.awger.smallboat.EntityBoatPart;

import net.minecraft.block.Block;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.entity.passive.EntitySheep;

import org.lwjgl.opengl.GL11;

/**
* Renders the "parts" of the boat (seats, mast, sail, etc.)
*/
@SideOnly(Side.CLIENT)
public class RenderWhitehallParts extends BoatPartRenderer {

	//Models for the parts (seats, sails, etc.)
	protected ModelBase modelPart;
	protected ModelMast modelMainMast;
	protected ModelMast modelMizzenMast;
	protected ModelSail modelMainSail;
	protected ModelSail modelMizzenSail;
	protected ModelBase modelRearSeat;

	public RenderWhitehallParts() {
		logger.fine(LogLevel, "RenderWhitehallParts()");
		this.field_76989_e = 0.5F;
		this.modelPart = new ModelPart();
		// Main and mizzen parts come from the same model classes; each sail takes the same
		// constructor arguments as its mast.
		this.modelMainMast = new ModelMast(56,32);
		this.modelMizzenMast = new ModelMast(48,8);
		this.modelMainSail = new ModelSail(56,32);
		this.modelMizzenSail = new ModelSail(48,8);
		this.modelRearSeat = new ModelRearSeat();
	}

	/**
	* Override of main part rendering routine.  Parts are distinguished by their
	* model index.
	*/
	@Override
	public void renderDescendantBoatPart(EntityBoatPart entityBoatPart, double par2, double par4, double par6, float par8, float par9) {
		// Any model index other than 1 to 4 falls to default and draws nothing.
		switch (entityBoatPart.ModelIndex) {
		case 1: //Mast and Sail
			//Mast
			this.func_76985_a("/mods/awger/textures/wood.png");
			this.modelMainMast.func_78088_a(entityBoatPart,0f,0f,0f,0f,0f,0.0625f);
			this.modelMizzenMast.func_78088_a(entityBoatPart,0f,0f,0f,0f,0f,0.0625f);
			//Sail
			this.func_76985_a("/mods/awger/textures/sail.png");
			float brightness = 1F;
			//Color By Sheep
			int color = entityBoatPart.Parent.getColor();
			// color must be a valid row index of EntitySheep.field_70898_d, or this throws
			// ArrayIndexOutOfBoundsException. A brightness of 1 leaves the color unscaled.
			GL11.glColor3f(brightness * EntitySheep.field_70898_d[color][0], brightness * EntitySheep.field_70898_d[color][1], brightness * EntitySheep.field_70898_d[color][2]);
			this.modelMainSail.func_78088_a(entityBoatPart,0f,0f,0f,0f,0f,0.0625f);
			this.modelMizzenSail.func_78088_a(entityBoatPart,0f,0f,0f,0f,0f,0.0625f);
			// Reset to white so whatever renders after the sails is not tinted with the sail
			// color.
			GL11.glColor3f(1F, 1F, 1F);
			break;
		case 2:	//Rear seat
			this.func_76985_a("/mods/awger/textures/wood.png");
			this.modelRearSeat.func_78088_a(entityBoatPart,0f,0f,0f,0f,0f,0.0625f);
			break;
		case 3: //Port torch
			// Translate, flip upside down about X, then shrink to 3/4. GL applies the last call to
			// the vertices first, so the torch is scaled and flipped before it is moved. Port and
			// starboard differ only in the sign of the Z offset.
			GL11.glTranslatef(-0.65F, -0.25F, 0.15F);
			GL11.glRotatef(180F, 1.0F, 0.0F, 0.0F);
			GL11.glScalef(0.75F, 0.75F, 0.75F);
			(new RenderBlocks()).func_78600_a(Block.field_72077_au, 0, entityBoatPart.func_70013_c(par9));
			break;
		case 4: //Starboard torch
			GL11.glTranslatef(-0.65F, -0.25F, -0.15F);
			GL11.glRotatef(180F, 1.0F, 0.0F, 0.0F);
			GL11.glScalef(0.75F, 0.75F, 0.75F);
			(new RenderBlocks()).func_78600_a(Block.field_72077_au, 0, entityBoatPart.func_70013_c(par9));
			break;
		default:
			break;
		}

	}

}
