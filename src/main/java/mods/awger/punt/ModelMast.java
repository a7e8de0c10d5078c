/*
 * Client model of a two-box mast: a vertical pole and a horizontal spar, both shifted by the same
 * x rotation point.
 */
package mods.awger.punt;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

@SideOnly(Side.CLIENT)
public class ModelMast extends ModelBase
{
  public static final int NUM_BOXES = 2;
  public ModelRenderer[] Boxes;

  public ModelMast()
  {
    FMLLog.info("ModelMast()");

    this.Boxes = new ModelRenderer[NUM_BOXES];
    this.Boxes[0] = new ModelRenderer(this, 0, 8);

    for (int i = 1; i < NUM_BOXES; i++) {
      this.Boxes[i] = new ModelRenderer(this, 0, 0);
    }

    byte length = 54; byte width = 18; byte height = 18; byte thickness = 2; byte draft = 4;
    length = (byte)(width * 3);

    float right_edge = width / 2;
    float left_edge = -right_edge;
    float stern_edge = length / 2;
    float bow_edge = -stern_edge;
    int offset = 6;

    // With thickness 2, height 18, draft 4 and offset 6, the pole spans x -8 to -6, y -54 to 22
    // and z -2 to 0 before the shift.
    this.Boxes[0].func_78790_a(-thickness - offset, -(height * 3), -thickness, thickness, height * 4 + draft, thickness, 0.0F);
    // The spar starts at x -6, y 7 (height/2 - thickness) and runs 36 units long, 2 by 2 in
    // section.
    this.Boxes[1].func_78790_a(-offset, height / 2.0F - thickness, -thickness, height * 2, thickness, thickness, 0.0F);

    // The rotation point at x 6 moves both boxes, so the pole ends at x 0, where the spar begins.
    for (int i = 0; i < 2; i++)
      this.Boxes[i].func_78793_a(offset, 0.0F, 0.0F);
  }

  public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
  {
    for (int i = 0; i < 2; i++)
      this.Boxes[i].func_78785_a(scale);
  }
}
