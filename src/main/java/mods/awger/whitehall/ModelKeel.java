package mods.awger.whitehall;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.logging.Level;

import mods.awger.logger;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * ModelKeel - Here is where we construct the Keel under the Whitehall vessel.
 */
@SideOnly(Side.CLIENT)
public class ModelKeel extends ModelBase
{
  public static final int NUM_BOXES = 4;
  public Level LogLevel = Level.INFO;
  public ModelRenderer[] Boxes;
  
  public ModelKeel()
  {
	logger.fine(LogLevel, "ModelKeel()");
	Boxes = new ModelRenderer[NUM_BOXES];
    // Box 0 takes texture offset (0, 8) and all others take (0, 0).
    Boxes[0] = new ModelRenderer(this, 0, 8);
    for (int i = 1; i < NUM_BOXES; ++i)
        Boxes[i] = new ModelRenderer(this, 0, 0);
	
    // hull dimensions, used in several measurements to reduce the lines of code
    // note the inverted Y-axis signum
    int   blocksize = 16;
    int   width = (blocksize * 2); 
    int	  length = (blocksize * 6);
    int   height = (blocksize * 2);
    int   thickness = 2; // 0.125 meters
    int   draft = (height/4);
    float right_edge = (width/2);
    float left_edge = (-right_edge);
    float stern_edge = (length/2); // offset to put stern 0
    float bow_edge = (-stern_edge);
    
    // Keel section, measured from bow
    Boxes[0].func_78790_a(-(blocksize * 3.5F), draft - 15, -(thickness/2), (thickness * 2), 17, thickness, 0.0F);
    // The second piece starts where the post ends (x = -52) at y = 2 and is 2 tall.
    Boxes[1].func_78790_a(-(blocksize * 3.5F) + (thickness*2), draft - 6, -(thickness/2), (thickness * 2), 2, thickness, 0.0F);
  }	// ModelKeel()

  /**
   * This is the important bit. It tells Minecraft how your model should be rendered.
   */
  @Override
  public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
  {
    for( int i=0 ; i < NUM_BOXES; ++i )
    	Boxes[i].func_78785_a(scale);
  }	// render()
}
