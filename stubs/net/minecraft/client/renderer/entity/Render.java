// Stand-in for the host: Minecraft 1.5.2's Render, the base of entity renderers.
package net.minecraft.client.renderer.entity;

import cpw.mods.fml.relauncher.FMLRelaunchLog;

import java.util.logging.Level;

import net.minecraft.entity.Entity;

import org.lwjgl.opengl.GL11;

public abstract class Render {
    protected float field_76989_e;

    /** Binds a texture from the class path; a missing file is reported. */
    protected void func_76985_a(String path) {
        if (Render.class.getResource(path) == null)
            FMLRelaunchLog.log(Level.WARNING, "missing texture %s", path);
        GL11.texture = path;
    }

    public abstract void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks);
}
