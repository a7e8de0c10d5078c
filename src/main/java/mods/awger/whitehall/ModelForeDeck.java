package mods.awger.whitehall;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.logging.Level;

import mods.awger.logger;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * ModelForeDeck - Here is where we construct the deck forward of the midship of the Whitehall vessel
 */
@SideOnly(Side.CLIENT)
public class ModelForeDeck extends ModelBase
{
  public static final int NUM_BOXES = 3;
  public Level LogLevel = Level.INFO;
  public ModelRenderer[] Boxes;  
  public ModelForeDeck()
  {
	logger.fine(LogLevel, "ModelForeDeck()");
	Boxes = new ModelRenderer[NUM_BOXES]; 
    for (int i = 0; i < NUM_BOXES; ++i)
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
    float stern_edge = (blocksize * 2.5F);
    // The bow edge is 3.5 blocks forward (-56) and the stern edge 2.5 aft (40), unlike the
    // symmetric +/-48 used by the other models.
    float bow_edge = (blocksize * -3.5F);
    float top_edge = -(blocksize * 0.5F);
  
    float x, y, z;
    
    // Forward deck spanning the bow, port to starboard, widening aft.
    x = bow_edge + 8;	// measured from bow
    y = (draft - 12);   // FIXME: just a good guess
    z = (-6);     		// FIXME: just a good guess

    // The depth is -2z, so each box spans z..-z. This first box covers z -6..6 (12 wide), is 4
    // long and starts at x = -48.
    Boxes[0].func_78790_a(x, y, z, 4, thickness, ((int)z)*-2, 0.0F);
    x += 4;
    // Each step moves aft by the previous box's length and outward by thickness. z goes to -8 (16
    // wide), then to -10 (20 wide) for the 8-long last box, which ends at x = -32.
    z -= thickness;
    Boxes[1].func_78790_a(x, y, z, 4, thickness, ((int)z)*-2, 0.0F);
    x += 4;
    z -= thickness;
    Boxes[2].func_78790_a(x, y, z, 8, thickness, ((int)z)*-2, 0.0F);

  }	// ModelForeDeck()

  /**
   * This is the important bit. It tells Minecraft how your model should be rendered.
   */
  @Override
  public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
  {
    for( int i=0 ; i < NUM_BOXES; ++i )
        Boxes[i].func_78785_a(scale);
  }
}
