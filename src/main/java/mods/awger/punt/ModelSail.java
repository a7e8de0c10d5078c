/*
 * Client sail model with eight stacked panels per side, drawn on only one side at a time. Render
 * reads speed and tack angle from the part's parent punt to choose how many panels to draw and on
 * which side.
 */
package mods.awger.punt;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

@SideOnly(Side.CLIENT)
public class ModelSail extends ModelBase
{
  public static final int NUM_BOXES = 8;
  public ModelRenderer[] Port;
  public ModelRenderer[] Starboard;

  public ModelSail()
  {
    FMLLog.info("ModelSail()");

    this.Port = new ModelRenderer[NUM_BOXES];
    this.Port[0] = new ModelRenderer(this, 0, 8);

    for (int i = 1; i < NUM_BOXES; i++) {
      this.Port[i] = new ModelRenderer(this, 0, 0);
    }

    this.Starboard = new ModelRenderer[NUM_BOXES];
    this.Starboard[0] = new ModelRenderer(this, 0, 8);

    for (int i = 1; i < NUM_BOXES; i++) {
      this.Starboard[i] = new ModelRenderer(this, 0, 0);
    }

    byte height = 7;
    byte thickness = 1;

    float offset = 6.0F;
    float y = 0.0F;
    float z = -(thickness * 2);
    int l = height * 5;

    // Each panel steps 7 units in -y and is 4 shorter than the last, from 35 down to 7 long. The
    // port panel moves out one unit in z for the first four and back in for the last four (z -2,
    // -3, -4, -5, -6, -5, -4, -3), giving a bowed sail.
    for (int i = 0; i < 4; i++) {
      this.Port[i].func_78790_a(-offset, y, z, l, height, thickness, 0.0F);
      // Starboard puts each panel at |z| - 2, so port z -6 becomes 4.
      this.Starboard[i].func_78790_a(-offset, y, Math.abs(z) - thickness * 2, l, height, thickness, 0.0F);

      y -= height;
      l -= 4;
      z -= thickness;
    }

    for (int i = 4; i < 8; i++) {
      this.Port[i].func_78790_a(-offset, y, z, l, height, thickness, 0.0F);
      this.Starboard[i].func_78790_a(-offset, y, Math.abs(z) - thickness * 2, l, height, thickness, 0.0F);

      y -= height;
      l -= 4;
      z += thickness;
    }

    for (int i = 0; i < NUM_BOXES; i++) {
      this.Port[i].func_78793_a(offset, 0.0F, 0.0F);
      this.Starboard[i].func_78793_a(offset, 0.0F, 0.0F);
    }
  }

  public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
  {
    EntityBoatPart part = (EntityBoatPart)entity;

    double speed = part.Parent.getSpeed();
    float tackangle = part.Parent.getTackAngle();

    int i = 0;
    // Each drawn panel uses up 1.01 of speed. Speed 2.5 draws panels at 2.5, 1.49 and 0.48, then
    // stops at -0.53, giving three; at most eight are drawn.
    while ((speed > 0.01D) && (i < 8))
    {
      // A positive tack angle shows the port panels; zero or negative shows starboard.
      if (tackangle > 0.0F)
        this.Port[(i++)].func_78785_a(scale);
      else {
        this.Starboard[(i++)].func_78785_a(scale);
      }
      speed -= 1.01D;
    }
  }
}
