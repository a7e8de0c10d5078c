/*
 * Client model of the punt hull built from nine boxes. There is a floor, two stacked pairs of side
 * walls mirrored across the centre line by MirrorZ, and bow and stern walls of two layers each.
 * The render method draws all nine.
 */
package mods.awger.punt;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

@SideOnly(Side.CLIENT)
public class ModelPunt extends ModelBase
{
  public static final int NUM_BOXES = 9;
  public ModelRenderer[] boatSides;

  public ModelPunt()
  {
    FMLLog.info("ModelPunt()");

    this.boatSides = new ModelRenderer[NUM_BOXES];
    this.boatSides[0] = new ModelRenderer(this, 0, 8);

    for (int i = 1; i < NUM_BOXES; i++) {
      this.boatSides[i] = new ModelRenderer(this, 0, 0);
    }

    byte length = 54; byte width = 24; byte height = 8; byte thickness = 2; byte draft = 4;

    float right_edge = width / 2;
    float left_edge = -right_edge;
    float stern_edge = length / 2;
    float bow_edge = -stern_edge;

    // With length 54, width 24, thickness 2 and draft 4, the floor spans x -27 to 27, y 6 to 12
    // and z -8 to 8.
    this.boatSides[0].func_78790_a(-(length / 2), draft + thickness, left_edge + thickness * 2, length, thickness * 3, width - thickness * 4, 0.0F);
    // The upper wall pair sits at y -2 to 2, at z -12 to -10 and 10 to 12. The lower pair sits one
    // thickness further in, at y 2 to 6 and z -10 to -8 and 8 to 10.
    MirrorZ(1, 2, -(length / 2), draft + thickness - height, left_edge, length, height / 2, thickness);
    MirrorZ(3, 4, -(length / 2), draft + thickness - height / 2, left_edge + thickness, length, height / 2, thickness);

    // The bow and stern walls use the same two layers, each as wide as the gap between its
    // matching side walls: 20 wide above and 16 below.
    this.boatSides[5].func_78790_a(bow_edge, draft + thickness - height, left_edge + thickness, thickness, height / 2, width - thickness * 2, 0.0F);
    this.boatSides[6].func_78790_a(bow_edge, draft + thickness - height / 2, left_edge + thickness * 2, thickness, height / 2, width - thickness * 4, 0.0F);
    this.boatSides[7].func_78790_a(stern_edge - thickness, draft + thickness - height, left_edge + thickness, thickness, height / 2, width - thickness * 2, 0.0F);
    this.boatSides[8].func_78790_a(stern_edge - thickness, draft + thickness - height / 2, left_edge + thickness * 2, thickness, height / 2, width - thickness * 4, 0.0F);
  }

  /**
   * Builds a box and its mirror across z = 0. A box over [z, z+zSize] is copied to [-z-zSize, -z],
   * so -12 to -10 becomes 10 to 12.
   */
  private void MirrorZ(int port_index, int starboard_index, float x, float y, float z, int xSize, int ySize, int zSize)
  {
    this.boatSides[port_index].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0F);
    z = z * -1.0F - zSize;
    this.boatSides[starboard_index].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0F);
  }

  public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
  {
    for (int i = 0; i < 9; i++)
      this.boatSides[i].func_78785_a(scale);
  }
}
