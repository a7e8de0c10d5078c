package mods.awger.whitehall;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.logging.Level;

import mods.awger.logger;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * ModelHullBottom - Here is where we construct the Hull Bottom model of the Whitehall vessel.
 * 
 *    y
 *  +|
 *   |
 *   +----- +x
 *  /
 * z
 */
@SideOnly(Side.CLIENT)
public class ModelHullBottom extends ModelBase
{
  public static final int NUM_BOXES = 27;
  public Level LogLevel = Level.INFO;
  public ModelRenderer[] Boxes;  
  public ModelHullBottom()
  {
	logger.fine(LogLevel, "ModelHullBottom()");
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
    float stern_edge = (length/2); // offset to recenter vessel at 0
    float bow_edge = (-stern_edge);
  
    float x, y, z;
    // each call returns the index of the next box to be created
    int   idx = 0;

    // stemson section
    x = -(blocksize * 3.5F) + thickness;	// measured from bow
    y = (draft - 15);
    z = (thickness / 2);     		// on port/starboard seam
    // The stemson starts at x = -54, is 94 long (length - thickness), sits at y = 10, and spans z
    // -1..1 on the centre seam.
    idx = addBox(idx, -(blocksize * 3.5F) + thickness, (draft + 2), (-(thickness / 2)), (length - thickness), 4, thickness);
    // dead rise
    x = -(blocksize * 3.5F) + (float)(blocksize/4);
    y = (draft - 2);
    z = (thickness / 2);     		// on port/starboard seam
    // The dead rise starts at x = -52, y = 6, and is 92 long. Mirroring z = 1 with size 1 gives
    // the pair 1..2 and -2..-1.
    idx=addMirrorZ(idx, x, y, z, (length - (thickness * 2)), 4, 1);     // dead rise
    // From here each strake starts where the previous one ended: x advances by the previous length
    // while y and z step per row.
    x += 6;
    y++;
    z++;
    // lower bow
    idx=addMirrorZ(idx, x, y, z, 2, 1, thickness);
    x += 2;
    y++;
    z += 0;
    // The lower bow runs x -44..18 at y 8. Each following strake is one y lower, and the row ends
    // at x = 40.
    idx=addMirrorZ(idx, x, y, z, 62, 1, 3);
    x += 62;
    y--;
    z += 0;
    idx=addMirrorZ(idx, x, y, z, 10, 1, 3);
    x += 10;
    y--;
    z += 0;
    idx=addMirrorZ(idx, x, y, z, 8, 1, 3);
    x += 8;
    y--;
    z += 0;
    idx=addMirrorZ(idx, x, y, z, 4, 1, 3);
    
    // lower stern
    x = -(blocksize * 3.5F) + (float)(blocksize * 3)/4;
    y = (draft - 1);
    z = 5;
    idx=addMirrorZ(idx, x, y, z, 4, 2, 1);
    x += 4;
    y++;
    z += 0;
    idx=addMirrorZ(idx, x, y, z, 8, 1, 3);
    x += 8;
    y += 0;
    z += 0;
    idx=addMirrorZ(idx, x, y, z, 40, 1, 5);
    x += 40;
    y--;
    z += 0;
    // Toward the stern y drops by 1 per strake, which on the inverted Y axis lifts the hull.
    idx=addMirrorZ(idx, x, y, z, 10, 1, 5);    
    x += 10;
    y--;
    z += 0;
    idx=addMirrorZ(idx, x, y, z, 10, 1, 5);
    x += 10;
    y--;
    z += 0;
    idx=addMirrorZ(idx, x, y, z, 8, 1, 4);
    x += 8;
    y--;
    z += 0;
    idx=addMirrorZ(idx, x, y, z, 4, 1, 3);
    
    // 1 stemson + 6 mirrored pairs + 7 mirrored pairs = 27, which equals NUM_BOXES, so this stays
    // silent unless a box is added or removed.
    if( idx != NUM_BOXES ) {
    	logger.finer(LogLevel, "\t** created %d boxes (%d extra)", idx, NUM_BOXES - idx);
    }
  }	// ModelHullBottom()

  private int addBox(int _index, final float x, final float y, final float z, int xSize,int ySize, int zSize)
  {
    Boxes[_index++].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0F);
    return _index;
  }
  // adds the box and its mirror image across the Z axis
  private int addMirrorZ(int _index, float x, float y, float z, int xSize,int ySize, int zSize)
  {
    Boxes[_index++].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0F);
    // This mirrors across z = 0. For example, z = 5 with size 3 becomes -8, covering -8..-5.
    z = (z * -1F) - (float)zSize;
    Boxes[_index++].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0F);
    return _index;
  }
  /**
   * This uses the same mirroring as addMirrorZ, but writes into two caller-chosen slots and
   * advances no index.
   */
  private void MirrorZ(final int port_index, final int starboard_index,
		  					 final float x, final float y, final float z, 
		  					 final int xSize, final int ySize, final int zSize) {
		    // standard block
		    Boxes[port_index].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0F);	
		    // mirror Z-axis to make the corresponding starboard box
		    float inz = (-1F * z) - zSize;
		    Boxes[starboard_index].func_78790_a(x, y, inz, xSize, ySize, zSize, 0.0F);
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
