/*
 * Client-side hull renderer for the Hoy. SmallBoatRenderer.renderBoat sets up the boat's
 * translated, turned, heeled and y-flipped frame, then calls renderDescendant here.
 * renderDescendant draws thirteen models in five texture groups. The base class then draws the
 * boat's parts through its part renderer, inside the same matrix.
 */
package mods.awger.hoy;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import mods.awger.logger;
import mods.awger.smallboat.EntitySmallBoat;
import mods.awger.smallboat.SmallBoatRenderer;

import net.minecraft.client.model.ModelBase;

/**
 * Draws the hull models, each after binding its texture. The hull sides, gunwales, mast and seats
 * are parts, drawn by RenderHoyParts.
 */
@SideOnly(Side.CLIENT)
public class RenderHoy extends SmallBoatRenderer
{
	/**
	 * Each of these thirteen models is drawn once per frame by renderDescendant, after the texture
	 * of its group is bound.
	 */
	protected ModelBase modelHullBottom;
	protected ModelBase modelKeel;
	protected ModelBase modelTransom;
	protected ModelBase modelBowLower;
	protected ModelBase modelBowUpper;
	protected ModelBase modelBowDeckline;
	protected ModelBase modelForeDeck;
	protected ModelBase modelMainDeck;
	protected ModelBase modelPoopDeck;
	protected ModelBase modelAftCabin;
	protected ModelBase modelSternLower;
	protected ModelBase modelSternUpper;
	protected ModelBase modelSternDeckline;

	/**
	 * Each model is built once here and reused for every Hoy drawn, so renderDescendant relies on
	 * all thirteen being non-null.
	 */
	public RenderHoy()
	{
		logger.fine(LogLevel, "RenderHoy()");
		this.modelHullBottom = new ModelHullBottom();
		this.modelKeel = new ModelKeel();
		this.modelTransom = new ModelTransom();
		this.modelBowLower = new ModelBowLower();
		this.modelBowUpper = new ModelBowUpper();
		this.modelBowDeckline = new ModelBowDeckline();
		this.modelForeDeck = new ModelForeDeck();
		this.modelMainDeck = new ModelMainDeck();
		this.modelPoopDeck = new ModelPoopDeck();
		this.modelAftCabin = new ModelAftCabin();
		this.modelSternLower = new ModelSternLower();
		this.modelSternUpper = new ModelSternUpper();
		this.modelSternDeckline = new ModelSternDeckline();
	}

	/**
	 * renderBoat calls this inside its pushed matrix, so the models already draw in the boat's
	 * frame. The position and angle arguments are therefore not needed here.
	 */
	@Override
	public void renderDescendant(EntitySmallBoat par1EntityBoat, double par2, double par4, double par6, float par8, float par9)
	{
		// bow and stern planking
		func_76985_a("/mods/awger/textures/wood_white.png");
		// A bound texture stays in effect until the next func_76985_a call, so moving a model line
		// into another group gives it that group's texture. The last argument, 0.0625, is 1/16,
		// the scale each model's boxes are drawn at.
		this.modelBowLower.func_78088_a(par1EntityBoat, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0625F);
		this.modelBowUpper.func_78088_a(par1EntityBoat, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0625F);
		this.modelSternLower.func_78088_a(par1EntityBoat, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0625F);
		this.modelSternUpper.func_78088_a(par1EntityBoat, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0625F);

		// hull bottom
		func_76985_a("/mods/awger/textures/wood_red.png");
		this.modelHullBottom.func_78088_a(par1EntityBoat, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0625F);

		// decks
		func_76985_a("/mods/awger/textures/wood_yellow.png");
		this.modelForeDeck.func_78088_a(par1EntityBoat, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0625F);
		this.modelMainDeck.func_78088_a(par1EntityBoat, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0625F);
		this.modelPoopDeck.func_78088_a(par1EntityBoat, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0625F);

		// keel and aft cabin
		func_76985_a("/mods/awger/textures/wood.png");
		this.modelKeel.func_78088_a(par1EntityBoat, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0625F);
		this.modelAftCabin.func_78088_a(par1EntityBoat, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0625F);

		// decklines and transom
		func_76985_a("/mods/awger/textures/wood_mahogany.png");
		this.modelBowDeckline.func_78088_a(par1EntityBoat, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0625F);
		this.modelSternDeckline.func_78088_a(par1EntityBoat, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0625F);
		this.modelTransom.func_78088_a(par1EntityBoat, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0625F);
	}
}
