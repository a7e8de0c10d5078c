/*
 * Draws the Whitehall boat by binding a texture and then rendering the models that use it, using
 * six hull models built once in the constructor. Each bind stays in effect for every model drawn
 * after it until the next bind. So the keel and fore deck share one texture, and reordering the
 * calls changes which texture a model gets.
 */
package mods.awger.whitehall;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import mods.awger.logger;
import mods.awger.smallboat.EntitySmallBoat;
import mods.awger.smallboat.SmallBoatRenderer;

import net.minecraft.client.model.ModelBase;

@SideOnly(Side.CLIENT)
public class RenderWhitehall extends SmallBoatRenderer 
{
    protected ModelBase modelWhitehall;
    protected ModelBase modelHullBottom;
    protected ModelBase modelKeel;
    protected ModelBase modelTransom;
    protected ModelBase modelFloor;
    protected ModelBase modelForeDeck;
	
    
	public RenderWhitehall()
	{
	        logger.fine(LogLevel, "RenderWhitehall()");
        
        this.modelWhitehall = new ModelWhitehall();
        this.modelHullBottom = new ModelHullBottom();
        this.modelKeel = new ModelKeel();
        this.modelTransom = new ModelTransom();
        this.modelFloor = new ModelFloor();
        this.modelForeDeck = new ModelForeDeck();
	}
	
	@Override
	public void renderDescendant(EntitySmallBoat par1EntityBoat, double par2, double par4, double par6,
			float par8, float par9) 
	{
            // main body
            func_76985_a("/mods/awger/textures/wood_white.png");
            // 0.0625 is 1/16, so a 16-unit box, the blocksize used in the models, draws one unit
            // across. ModelWhitehall and ModelTransom read only the scale argument, so the -0.1
            // here has no effect on them.
            this.modelWhitehall.func_78088_a(par1EntityBoat, 0.0f, 0.0f, -0.1F, 0.0f, 0.0f, 0.0625F);
            
            // hull bottom
            func_76985_a("/mods/awger/textures/wood_red.png");
            this.modelHullBottom.func_78088_a(par1EntityBoat, 0.0f, 0.0f, -0.1F, 0.0f, 0.0f, 0.0625F);
            
            // floor
            func_76985_a("/mods/awger/textures/wood_yellow.png");
            this.modelFloor.func_78088_a(par1EntityBoat, 0.0f, 0.0f, -0.1F, 0.0f, 0.0f, 0.0625F);
            
            // keel and fore deck
            func_76985_a("/mods/awger/textures/wood.png");
            this.modelKeel.func_78088_a(par1EntityBoat, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0625F);
            this.modelForeDeck.func_78088_a(par1EntityBoat, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0625F);
            
            // transom
            func_76985_a("/mods/awger/textures/wood_mahogany.png");
            this.modelTransom.func_78088_a(par1EntityBoat, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0625F);
	}

}
