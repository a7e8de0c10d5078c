/*
 * Draws boat-part entities on the client: renderBoatPart shifts GL by the part's offset, draws the
 * shared part model for model index 0, then passes the same arguments to renderDescendantBoatPart
 * so subclasses can add their own drawing inside the same matrix frame.
 */
package mods.awger.smallboat;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.logging.Level;

import mods.awger.logger;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class BoatPartRenderer extends Render
{

	public Level LogLevel = Level.INFO;
	
	protected ModelBase modelPart;
	
    public BoatPartRenderer()
    {
    	logger.fine(LogLevel, "RenderSmallBoatPart()");
        this.field_76989_e = 0.5F;
        this.modelPart = new ModelPart();
    }

    public void renderBoatPart(EntityBoatPart boatPart, double par2, double par4, double par6, float par8, float par9)
    {
        GL11.glPushMatrix();
        
        // The offset is applied after the push, so it affects only this part and is undone at the
        // matching pop.
        GL11.glTranslatef(boatPart.posOfsX, boatPart.posOfsY, boatPart.posOfsZ);
        
        // Only index 0 draws anything here; other indices go straight to the descendant hook.
        switch(boatPart.ModelIndex) {
        case 0:
            this.func_76985_a("/mods/awger/textures/white.png");
        	modelPart.func_78088_a(boatPart, 0.0f, 0.0f, 0.0f, 0.0F, 0.0F, 0.0625F);
        	break;
        }
        
        //descendant hook.
        Class thisClass = this.getClass();
        Class[] paramsTypes = {EntityBoatPart.class, double.class, double.class, double.class, float.class, float.class};
        try
        {
        	// getMethod also finds public inherited methods, so the lookup always finds at least
        	// the empty base version; a subclass override is what actually runs.
        	thisClass.getMethod("renderDescendantBoatPart", paramsTypes).invoke(this, boatPart, par2, par4, par6, par8, par9);
        }
        catch(Exception ex)
        {
        	ex.printStackTrace();
        }

        GL11.glPopMatrix();
    }

    public void renderDescendantBoatPart(EntityBoatPart boatPart, double par2, double par4, double par6, float par8, float par9)
    {
    	//empty virtual function.
    }
    
    public void func_76986_a(Entity par1Entity, double par2, double par4, double par6, float par8, float par9)
    {
    	//empty implementation.
    }
    
    public void doRenderFromParent(Entity par1Entity, double par2, double par4, double par6, float par8, float par9)
    {
    	// The cast throws if the entity is not an EntityBoatPart; EntityBoatChest passes as a
    	// subclass.
    	renderBoatPart((EntityBoatPart)par1Entity, par2, par4, par6, par8, par9);
    }

}
