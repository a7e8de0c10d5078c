/*
 * Builds a sail as a run of thin sections whose count, size, curve and placement come from
 * constructor arguments, then draws them translated and rotated as one piece. The loop walks x
 * forward and bends z through the flatness term. It also shrinks each section's height so the top
 * edge falls and the bottom edge rises by fixed steps.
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
public class ModelHeadSail extends ModelBase {
    public Level LogLevel = Level.INFO;
    public int NUM_BOXES = 15;
    public ModelRenderer[] Sail;
    private int Height;
    private int Width;
    private float OffsetX;
    private float OffsetY;
    private float Angle;

    public ModelHeadSail(int _height, int _width, int _numsections, float _xoffset, float _yoffset, float _angle, float _aspect, int _flatness) {
        logger.fine(LogLevel, "ModelHeadSail()");

        // Each instance keeps its own section count, which its render loop reads.
        NUM_BOXES = _numsections;
        Sail = new ModelRenderer[NUM_BOXES];
        for (int i=0; i<NUM_BOXES; i++) {
            Sail[i] = new ModelRenderer(this, 0, 0);
        }

        int blocksize = 16;
        int width = 18;
        int length = width * 3;
        int thickness = 1;
        int draft = 4;

        Height = _height;
        Width = _width;
        OffsetX = _xoffset;
        OffsetY = _yoffset;
        Angle = _angle;

        int sect_height = MathHelper.func_76143_f(Height);
        // Width / NUM_BOXES is integer division, so a width of 30 over 4 sections gives 7. Zero
        // sections throws ArithmeticException here.
        int sect_width = MathHelper.func_76143_f(Width / NUM_BOXES);

        float x  = 0f;
        float y  = -sect_height;
        float z =  0f;

        float top_decr = (Height * (1f - _aspect)) / NUM_BOXES;
        float bottom_decr = (Height * _aspect) / NUM_BOXES;
        // A positive _flatness makes w start negative, and a zero _flatness throws
        // ArithmeticException.
        int w = sect_width / -_flatness;

        // Example with sect_width 6 and _flatness 2, so w = -3: sections 0 and 1 are 3 and 2 deep
        // in z. Three 1-by-1 sections follow at w = -1, 0 and 1. Later sections are 2, then 3,
        // then more units wide in x, with w growing until it reaches sect_width.
        for (int i = 0; i < NUM_BOXES; i += 1) {
            if (w < -1) {
                Sail[i].func_78790_a(x, y, z, 1, sect_height, w * -1, 0.0f);
                x++;
                w++;
                z -= (w - 1);
            } else if (w <= 1) {
                Sail[i].func_78790_a(x, y, z, 1, sect_height, 1, 0.0f);
                x++;
                w++;
                z++;
            } else {
                Sail[i].func_78790_a(x, y, z, w, sect_height, 1, 0.0f);
                x += w;
                if (w < sect_width) {
                    w++;
                }
                z++;
            }
            // sect_height is an int, so the compound subtraction truncates each result. With
            // height 32, 8 sections and _aspect 0.5, both decrements are 2, so heights run 32, 28,
            // 24 while y rises by 2.
            y += top_decr;
            sect_height -= (top_decr + bottom_decr);
        }
    }

    @Override
    public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
        EntityBoatPart part = (EntityBoatPart)entity;
        double speed = part.Parent.getSpeed();
        double maxspeed = part.Parent.getMaxSpeed();
        float pctspeed = ((float)(speed / maxspeed));
        pctspeed = 1f;
        float speedAngle = MathHelper.func_76140_b(15f * pctspeed);

        float TackAngle = part.Parent.getTackAngle();

        // Translates first and then rotates Angle degrees about z, so the sail turns around the
        // offset point. The push and pop keep this transform out of later rendering.
        GL11.glPushMatrix();
        GL11.glTranslatef(OffsetX, OffsetY, 0f);
        GL11.glRotatef(Angle, 0.0f, 0.0f, 1.0f);
        for (int i=0; i<NUM_BOXES; i++) {
            Sail[i].func_78785_a(f5);
        }
        GL11.glPopMatrix();
    }

}
