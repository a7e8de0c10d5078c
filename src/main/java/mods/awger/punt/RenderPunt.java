/*
 * Client-side renderer for the punt. Inside one pushed matrix it moves to the punt's place and
 * turns by its yaw and heel. It then draws the single punt model in the plain wood texture and
 * hands each entry of boatPartArray to the RenderBoatPart, if one has been set. The matrix is
 * popped at the end.
 */
package mods.awger.punt;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderPunt extends Render
{
  protected ModelBase modelPunt;
  protected RenderBoatPart renderBoatPart;

  public RenderPunt()
  {
    FMLLog.info("RenderPunt()");
    this.field_76989_e = 0.5F;
    this.modelPunt = new ModelPunt();
  }

  /**
   * Until this is called, renderBoatPart is null and renderPunt draws only the hull model.
   */
  public void setRenderBoatPart(RenderBoatPart renderBoatPart)
  {
    this.renderBoatPart = renderBoatPart;
  }

  public void renderPunt(EntityPunt punt, double x, double y, double z, float yaw, float partialTicks)
  {
    GL11.glPushMatrix();
    // The punt's frame turns a part's offsets as syncChildren does; models point y down.
    GL11.glTranslatef((float)x, (float)y, (float)z);
    GL11.glRotatef(-yaw, 0.0F, 1.0F, 0.0F);
    GL11.glRotatef(punt.getHeel(), 1.0F, 0.0F, 0.0F);
    GL11.glScalef(1.0F, -1.0F, 1.0F);

    func_76985_a("/mods/awger/textures/wood.png");
    this.modelPunt.func_78088_a(punt, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);

    // Each part gets the punt's own position, yaw and partialTicks, and is drawn while the punt's
    // matrix is still pushed.
    if (punt.renderChildren() && this.renderBoatPart != null) {
      for (int i = 0; i < punt.boatPartArray.length; i++)
        this.renderBoatPart.renderBoatPart(punt.boatPartArray[i], x, y, z, yaw, partialTicks);
    }
    GL11.glPopMatrix();
  }

  /**
   * This is the render entry point. It casts without a check, so the renderer must only be used
   * for EntityPunt entities.
   */
  public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
  {
    renderPunt((EntityPunt)entity, x, y, z, yaw, partialTicks);
  }
}
