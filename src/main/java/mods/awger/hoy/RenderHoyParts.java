/*
 * Draws one piece of the boat per call, chosen by the part's ModelIndex, from models built once in
 * the constructor and reused every frame. Each model case binds a texture, then calls a model's
 * render with scale 0.0625, one sixteenth, so a 16-pixel box spans one block. Some cases first
 * change the current GL matrix; those changes apply to everything drawn after them in the same
 * call. The hub cases draw a block through a fresh RenderBlocks instead of a model, and indices
 * outside the listed cases draw nothing.
 */
package mods.awger.hoy;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import mods.awger.logger;
import mods.awger.smallboat.BoatPartRenderer;
import mods.awger.smallboat.EntityBoatPart;

import net.minecraft.block.Block;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.RenderBlocks;

import org.lwjgl.opengl.GL11;

/**
 * The part's ModelIndex selects what is being drawn:
 *
 * 1	 	main hull sides
 * 2	 	main hull cabin area
 * 3	 	top deckline
 * 4	 	cabin gunwale
 * 5	 	mainmast
 * 6	 	rear deck
 * 7	 	port hub
 * 8	 	starboard hub
 */
@SideOnly(Side.CLIENT)
public class RenderHoyParts extends BoatPartRenderer
{
    protected ModelBase modelPart;

    /** instance of ModelLowerHull for rendering lower hull */
    protected ModelLowerHull modelLowerHull;

    /**
     * Drives cases 3 and 4, which draw its body and then its deckline under a second texture.
     */
    protected ModelGunwale modelGunwale;

    protected ModelMainmast modelMainMast;
    protected ModelBowsprit modelBowsprit;

    protected ModelMainSail modelMainSail;
    /**
     * Two instances of one headsail class differ only by constructor arguments and are drawn
     * together in case 5.
     */
    protected ModelHeadSail modelStaySail;
    protected ModelHeadSail modelJib;

    /**
     * Holds a ModelRearSeat; only the base render call is needed, so the wider type serves.
     */
    protected ModelBase modelRearSeat;


    public RenderHoyParts ()
    {
        logger.fine(LogLevel, "RenderHoyParts()");

        // Sets the inherited shadow size the base renderer uses.
        field_76989_e = 0.5F;

        this.modelPart = new ModelPart();
        this.modelLowerHull = new ModelLowerHull();
        this.modelGunwale = new ModelGunwale();

        this.modelMainMast = new ModelMainmast (192, 0);
        this.modelBowsprit = new ModelBowsprit();
        this.modelMainSail = new ModelMainSail (192, 0);
        this.modelStaySail = new ModelHeadSail (135, 100, 15, -4.35F, 0.25F, 30.0F, 0.33F, 3);
        this.modelJib = new ModelHeadSail (155, 150, 15, -6.5F, -0.25F, 40.0F, 0.33F, 2);
        this.modelRearSeat = new ModelRearSeat();
    }

    /**
     * Renders the desired Part of the Boat as descendants of this Class may decide
     */
    @Override
    public void renderDescendantBoatPart (EntityBoatPart entityBoatPart,
                                          double x, double y, double z,
                                          float yaw, float partialTicks)
    {
        // Each case binds its texture before drawing, since a model renders with whatever texture
        // is bound at that moment.
        switch (entityBoatPart.ModelIndex)
        {
            case 1: // main hull sides
                this.func_76985_a("/mods/awger/textures/wood.png");
                this.modelLowerHull.func_78088_a (entityBoatPart, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
                break;
            case 2: // main hull cabin area
                this.func_76985_a("/mods/awger/textures/wood.png" );
                // A half-turn about y lets the same lower hull model serve the opposite half of
                // the boat.
                GL11.glRotatef(180.0F, 0.0F, 1.0F, 0.0F);					// rotate around y, 180' in view plane
                this.modelLowerHull.func_78088_a (entityBoatPart, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
                break;
            case 3: // top deckline
                this.func_76985_a("/mods/awger/textures/wood.png");
                this.modelGunwale.func_78088_a (entityBoatPart, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
                // The second bind gives the deckline mahogany while the gunwale body keeps wood;
                // drawing before binding would texture both alike.
                this.func_76985_a("/mods/awger/textures/wood_mahogany.png");
                this.modelGunwale.renderDeckline (entityBoatPart, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
                break;
            case 4: // cabin gunwale
                this.func_76985_a("/mods/awger/textures/wood.png");
                // Same half-turn as case 2, reusing the gunwale for the opposite end.
                GL11.glRotatef(180.0F, 0.0F, 1.0F, 0.0F);
                this.modelGunwale.func_78088_a (entityBoatPart, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
                this.func_76985_a("/mods/awger/textures/wood_mahogany.png");
                this.modelGunwale.renderDeckline (entityBoatPart, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
                break;
            case 5: // mainmast
                this.func_76985_a("/mods/awger/textures/wood.png");
                this.modelMainMast.func_78088_a (entityBoatPart, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
                this.modelBowsprit.func_78088_a (entityBoatPart, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
                // Mast and bowsprit stay in wood; this bind covers all three sails drawn next.
                this.func_76985_a("/mods/awger/textures/sail.png");
                modelMainSail.func_78088_a (entityBoatPart, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
                modelStaySail.func_78088_a (entityBoatPart, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
                modelJib.func_78088_a (entityBoatPart, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
                break;
            case 6: // rear deck seating
                this.func_76985_a("/mods/awger/textures/wood.png");
                this.modelRearSeat.func_78088_a (entityBoatPart, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
                break;
            case 7: // port hub
                // GL applies these in reverse order, so the block is scaled to 0.75, then flipped
                // about x, then moved; only the z offset differs between hubs.
                GL11.glTranslatef(-0.65f, -0.25f, 0.15f);
                GL11.glRotatef(180, 1.0F, 0.0F, 0.0F);
                GL11.glScalef(0.75f, 0.75f, 0.75f);
                (new RenderBlocks()).func_78600_a(Block.field_72077_au, 0, entityBoatPart.func_70013_c(partialTicks));
                break;
            case 8: // starboard hub
                // Mirror of case 7, with z at -0.15 to place the hub on the other side.
                GL11.glTranslatef(-0.65f, -0.25f, -0.15f);
                GL11.glRotatef(180, 1.0F, 0.0F, 0.0F);
                GL11.glScalef(0.75f, 0.75f, 0.75f);
                (new RenderBlocks()).func_78600_a(Block.field_72077_au, 0, entityBoatPart.func_70013_c(partialTicks));
                break;
            // Unknown indices draw nothing.
            default:
                break;
        }
    } // renderDescendantBoatPart ()

} // class RenderHoyParts
