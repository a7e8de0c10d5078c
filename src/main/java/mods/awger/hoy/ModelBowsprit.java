/*
 * Client-side model of one long, thin box that is tilted about z once at construction. At render
 * time it casts the entity to EntityBoatPart and reads speed and tack values from its parent. It
 * then draws the box inside a pushed matrix translated by OffsetX and OffsetY.
 */
package mods.awger.hoy;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.logging.Level;

import mods.awger.logger;
import mods.awger.smallboat.EntityBoatPart;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class ModelBowsprit extends ModelBase {
    public Level LogLevel = Level.INFO;
    public final static int NUM_BOXES = 3;
    public ModelRenderer[] Boxes;
    private float Height;
    private float OffsetX;
    private float OffsetY;

    public ModelBowsprit() {
        logger.fine(LogLevel, "ModelBowsprit()");

        Boxes = new ModelRenderer[NUM_BOXES];
        for (int i=0; i<NUM_BOXES; i++) {
            Boxes[i] = new ModelRenderer(this, 0, 0);
        }

        int blocksize = 16;
        int width = 18;
        int length = width * 3;
        int thickness = 2;
        int draft = 4;

        OffsetX = -3f;
        OffsetY = 0.75f;

        int idx = 0;
        float x = 0f;
        float y = 0f;
        float z = 1f;
        int l = 2;
        int w = l;
        // The box is 2 by 80 by 2, with h = 16 * 5 = 80 running along y before rotation.
        int h = blocksize * 5;
        idx = addBox(idx, x, y, z, l, h, w);
        // field_78808_h is the renderer's rotation about z in radians. A value of 1.8, about 103
        // degrees, turns the 80-unit column every time it renders.
        Boxes[0].field_78808_h = 1.8f;
        if (idx != NUM_BOXES) {
            logger.finer(LogLevel, "\t** created %d boxes (%d extra)", idx, NUM_BOXES - idx);
        }
    }

    private int addBox(int _index, float x, float y, float z, int xSize, int ySize, int zSize) {
        Boxes[_index++].func_78790_a(x, y, z, xSize, ySize, zSize, 0.0f);
        return _index;
    }

    @Override
    public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
        // Any entity that is not an EntityBoatPart throws ClassCastException here. speed /
        // maxspeed is double division, so a zero maximum yields infinity or NaN rather than an
        // exception.
        EntityBoatPart part = (EntityBoatPart)entity;
        double speed = part.Parent.getSpeed();
        double maxspeed = part.Parent.getMaxSpeed();
        float pctspeed = ((float)(speed / maxspeed));
        float speedAngle = MathHelper.func_76140_b(15f * pctspeed);

        float TackAngle = part.Parent.getTackAngle();

        float h = ((Height - 16f) / 16f);

        // The push and pop keep the translation from affecting whatever renders after this model.
        GL11.glPushMatrix();
        GL11.glTranslatef(OffsetX, OffsetY, 0f);
        Boxes[0].func_78785_a(f5);
        GL11.glPopMatrix();
    }

}
