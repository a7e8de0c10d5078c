package mods.awger.whitehall;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.logging.Level;

import mods.awger.logger;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * ModelFloor - Here is where we construct the Floor model of the Whitehall vessel.
 */
@SideOnly(Side.CLIENT)
public class ModelFloor extends ModelBase
{
  public static final int NUM_BOXES = 32;
  public Level LogLevel = Level.INFO;
  public ModelRenderer[] Boxes;
  
  @SuppressWarnings("unused")
  public ModelFloor()
  {
	logger.fine(LogLevel, "ModelFloor()");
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
    float stern_edge = (length/2);
    float bow_edge = (-stern_edge);

    float x, y, z;
    int l;
       
    // each call returns the index of the next box to be created
    int idx = 0;
    
    // Floor boards are laid down. A centre board spans z -1..1, then mirrored pairs start at z -4
    // and -7. The last pair moves 2 aft, is 22 shorter (42 long) and starts at z -10.
    l = 64;
    x = -(blocksize * 2.0F);
    y = (draft - 4);
    z = (-1F);
    
    idx = addBox(idx, x, y, z, l, 1, 2);    
    z -= 3.0F;
    idx = addMirrorZ(idx, x, y, z, l, 1, 2);
    z -= 3.0F;
    idx = addMirrorZ(idx, x, y, z, l, 1, 2);
    x += 2.0F;
    z -= 3.0F;
    l -= 22;
    idx = addMirrorZ(idx, x, y, z, l, 1, 2);
    
    // Only 1 + 2 + 2 + 2 = 7 boxes are filled here, so idx ends at 7 and this logs 25 extra.
    if( idx != NUM_BOXES ) {
    	logger.finer(LogLevel, "\t** created %d boxes (%d extra)", idx, NUM_BOXES - idx);
    }
  }	// ModelFloor()

  private int addBox(int _index, final float x, final float y, final float z, int xSize,int ySize, int zSize) {
    // _index must stay below NUM_BOXES, otherwise the array access throws
    // ArrayIndexOutOfBoundsException.
    Boxes[_index++].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0F);
    return _index;
  }

  // adds the box and its mirror image across the Z axis
  private int addMirrorZ(int _index, float x, float y, float z, int xSize,int ySize, int zSize) {
    Boxes[_index++].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0F);
    // This mirrors across z = 0, so z..z+size maps to -(z+size)..-z. For example, z = -4 with size
    // 2 becomes z = 2, covering 2..4.
    z = (z * -1F) - (float)zSize;
    Boxes[_index++].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0F);
    return _index;
  }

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
