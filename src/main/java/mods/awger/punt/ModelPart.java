/*
 * Client model for a boat part, drawn as a single cube.
 */
package mods.awger.punt;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

@SideOnly(Side.CLIENT)
public class ModelPart extends ModelBase
{
  public static final int NUM_BOXES = 1;
  public ModelRenderer[] boatSides;

  public ModelPart()
  {
    FMLLog.info("ModelPart()");

    this.boatSides = new ModelRenderer[NUM_BOXES];
    this.boatSides[0] = new ModelRenderer(this, 0, 8);
    for (int i = 1; i < NUM_BOXES; i++) {
      this.boatSides[i] = new ModelRenderer(this, 0, 0);
    }

    byte length = 48; byte width = 18; byte height = 8; byte thickness = 2; byte draft = 4;

    float right_edge = width / 2;
    float left_edge = -right_edge;
    float stern_edge = length / 2;
    float bow_edge = -stern_edge;

    // With width 18 the cube spans -9 to 9 on each axis, centred on the model origin. The other
    // dimensions above play no part in it.
    this.boatSides[0].func_78790_a(-(width / 2), -(width / 2), -(width / 2), width, width, width, 0.0F);
  }

  public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
  {
    for (int i = 0; i < 1; i++)
      this.boatSides[i].func_78785_a(scale);
  }
}
