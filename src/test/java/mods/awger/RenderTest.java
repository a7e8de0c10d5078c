/*
 * Renders client copies of the boats through their registered renderers into a recording GL11,
 * then checks the textures used, their colours, and where and which way the hull lies. draw clears
 * the recording, renders, checks the matrix stack is back at depth 0 and that each texture not
 * starting with "block:" is a class path resource, then returns the set of texture names. extent
 * reads the same recorded draws, so it measures only the most recent draw.
 */
package mods.awger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.client.registry.RenderingRegistry;

import java.util.HashSet;
import java.util.Set;

import mods.awger.hoy.Hoy;
import mods.awger.punt.EntityPunt;
import mods.awger.punt.Punt;
import mods.awger.smallboat.SmallBoat;
import mods.awger.whitehall.Whitehall;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.item.Item;

import org.junit.Test;
import org.lwjgl.opengl.GL11;

/** Job 13: the renderers draw each boat's hull and parts with textures that exist. */
public class RenderTest extends HostTest {
    /** Draws the client's copy of the boat as the game would, at its place and heading. */
    private Set<String> draw(Entity boat) {
        // The copy is rendered at its own position and yaw with a partial tick of 1.
        Entity copy = onClient(boat);
        // Clears earlier draws and the matrix depth so only this render is inspected.
        GL11.reset();
        RenderingRegistry.renderers.get(copy.getClass()).func_76986_a(copy, copy.field_70165_t, copy.field_70163_u, copy.field_70161_v, copy.field_70177_z, 1.0F);
        assertEquals("the matrix stack is left as it was", 0, GL11.depth());
        Set<String> textures = new HashSet<String>();
        for (GL11.Draw draw : GL11.draws) {
            textures.add(draw.texture);
            // Names starting with "block:" point at block textures by number and are not looked up
            // as files.
            if (!draw.texture.startsWith("block:"))
                assertNotNull(draw.texture, getClass().getResource(draw.texture));
        }
        return textures;
    }

    /** The middle of the extent of what was drawn with the given textures, as x, y, z and the x and z sizes. */
    private static double[] extent(String... textures) {
        // Starting bounds of ±1e9 let the first matching draw set both ends; if nothing matches,
        // the bounds stay inverted and the sizes come out negative.
        double[] min = {1e9, 1e9, 1e9}, max = {-1e9, -1e9, -1e9};
        for (GL11.Draw draw : GL11.draws)
            if (java.util.Arrays.asList(textures).contains(draw.texture))
                for (int i = 0; i < 3; i++) {
                    min[i] = Math.min(min[i], draw.min[i]);
                    max[i] = Math.max(max[i], draw.max[i]);
                }
        // For draws spanning x -9 to -6 this gives a centre x of -7.5 and an x size of 3.
        return new double[] {(min[0] + max[0]) / 2, (min[1] + max[1]) / 2, (min[2] + max[2]) / 2, max[0] - min[0], max[2] - min[2]};
    }

    @Test
    public void eachBoatIsDrawnWithItsPartsAndTexturesThatExist() {
        // Colour 14 at x -8: the white hull's centre is expected near x -7.5 and z 0.5.
        place(Whitehall.WhitehallItem, 14, -8);
        Set<String> textures = draw(only(server, mods.awger.whitehall.EntityWhitehall.class));
        assertTrue(textures.containsAll(java.util.Arrays.asList("/mods/awger/textures/wood_white.png", "/mods/awger/textures/wood_red.png",
                "/mods/awger/textures/wood_yellow.png", "/mods/awger/textures/wood_mahogany.png", "/mods/awger/textures/sail.png", "block:54")));
        int chests = 0;
        for (GL11.Draw draw : GL11.draws) {
            // The sail draw must carry entry 14 of the sheep colour table, the boat's colour;
            // every other draw stays white, {1, 1, 1}.
            if (draw.texture.equals("/mods/awger/textures/sail.png"))
                assertArrayEquals("the sail takes the boat's colour", EntitySheep.field_70898_d[14], draw.colour, 0);
            else
                assertArrayEquals(new float[] {1, 1, 1}, draw.colour, 0);
            if (draw.texture.equals("block:54"))
                chests++;
        }
        // Exactly two draws use the block:54 texture.
        assertEquals(2, chests);
        double[] hull = extent("/mods/awger/textures/wood_white.png");
        assertEquals(-7.5, hull[0], 1.0);
        assertEquals(0.5, hull[2], 0.5);
        // At heading 0 the hull's x size must exceed twice its z size.
        assertTrue("lies along its heading", hull[3] > 2 * hull[4]);

        place(Hoy.HoyItem, 0, 8);
        assertTrue(draw(only(server, mods.awger.hoy.EntityHoy.class)).containsAll(java.util.Arrays.asList(
                "/mods/awger/textures/wood_red.png", "/mods/awger/textures/wood_white.png", "/mods/awger/textures/sail.png", "block:200")));
        place(SmallBoat.SmallBoatItem, 0, 0);
        // all() with EntitySmallBoat also returns the Whitehall and Hoy, so the exact class keeps
        // only the plain small boat.
        for (net.minecraft.entity.Entity boat : all(server, mods.awger.smallboat.EntitySmallBoat.class))
            if (boat.getClass() == mods.awger.smallboat.EntitySmallBoat.class)
                assertTrue(draw(boat).contains("/mods/awger/textures/wood.png"));
    }

    @Test
    public void thePuntIsDrawnAtItsHeadingWithASailOfItsColourOnceUnderWay() {
        place(Punt.PuntItem, 3, 0);
        EntityPunt punt = only(server, EntityPunt.class);
        EntityPunt copy = (EntityPunt) onClient(punt);
        // Two ticks let the client copy take its colour before anything is drawn.
        tick(2);
        Set<String> textures = draw(punt);
        assertTrue(textures.contains("/mods/awger/textures/wood.png"));
        assertTrue("no sail at rest", !textures.contains("/mods/awger/textures/sail.png"));
        double[] hull = extent("/mods/awger/textures/wood.png");
        assertTrue(hull[3] > hull[4]);

        // The copy is turned to yaw 90 and given x motion 0.1, then updated once; draw renders
        // this changed copy.
        copy.func_70101_b(90.0F, 0.0F);
        copy.field_70159_w = 0.1;
        copy.func_70071_h_();
        draw(punt);
        boolean sail = false;
        for (GL11.Draw draw : GL11.draws)
            if (draw.texture.equals("/mods/awger/textures/sail.png")) {
                // The sail uses sheep colour 3, the colour the punt was placed with.
                assertArrayEquals(EntitySheep.field_70898_d[3], draw.colour, 0);
                sail = true;
            }
        assertTrue(sail);
        hull = extent("/mods/awger/textures/wood.png");
        // After the quarter turn the z size exceeds the x size, the reverse of the check at rest.
        assertTrue("turned a quarter", hull[4] > hull[3]);
    }

    @Test
    public void eachHeadSailDrawsItsOwnSections() {
        place(Hoy.HoyItem, 0, 0);
        Entity part = onClient(only(server, mods.awger.hoy.EntityHoy.class).mast[0]);
        // The second sail is built but never rendered. The small one, whose third argument is 3,
        // must still give exactly 3 draws.
        mods.awger.hoy.ModelHeadSail small = new mods.awger.hoy.ModelHeadSail(60, 30, 3, 0.0F, 0.0F, 30.0F, 0.33F, 2);
        new mods.awger.hoy.ModelHeadSail(155, 150, 15, 0.0F, 0.0F, 40.0F, 0.33F, 2);
        GL11.reset();
        small.func_78088_a(part, 0, 0, 0, 0, 0, 0.0625F);
        assertEquals(3, GL11.draws.size());
    }

    @Test
    public void everyItemIconExists() {
        for (Item item : new Item[] {Punt.PuntItem, SmallBoat.SmallBoatItem, Whitehall.WhitehallItem, Hoy.HoyItem}) {
            // Icons are registered with a fresh IconRegister, and each icon's path must exist as a
            // resource.
            item.func_94581_a(new IconRegister());
            assertNotNull(item.getIcon().path, getClass().getResource(item.getIcon().path));
        }
    }
}
