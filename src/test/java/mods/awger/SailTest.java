/*
 * Sails a boarded Whitehall by setting the rider's motion before each tick, then checks turn rate,
 * speed cap, tack, heel and that the parts follow the hull's yaw. Other tests check that an
 * unridden boat stays afloat and in place, that an anchored boat holds still, and that a fast punt
 * splashes. boarded places a colour-1 Whitehall at x 0 and clicks its second stern part to mount
 * the player.
 */
package mods.awger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import mods.awger.punt.EntityPunt;
import mods.awger.punt.Punt;
import mods.awger.smallboat.EntityBoatPart;
import mods.awger.whitehall.EntityWhitehall;
import mods.awger.whitehall.Whitehall;

import net.minecraft.util.MathHelper;

import org.junit.Test;

/** Job 6: sailing. */
public class SailTest extends HostTest {
    private EntityWhitehall boarded() {
        place(Whitehall.WhitehallItem, 1, 0);
        EntityWhitehall boat = only(server, EntityWhitehall.class);
        click(boat.stern[1]);
        return boat;
    }

    @Test
    public void theRidersMotionDrivesTheBoatWithinItsLimitsAndThePartsFollow() {
        EntityWhitehall boat = boarded();
        double startX = boat.field_70165_t, startZ = boat.field_70161_v;
        float tack = 0;
        // The rider motion (-0.3, -0.1) is set again before each of 80 ticks. Per tick the yaw,
        // wrapped by func_76138_g, may change by at most 3.5 degrees, and speed stays at most 15.
        for (int i = 0; i < 80; i++) {
            player.field_70159_w = -0.3;
            player.field_70179_y = -0.1;
            float yaw = boat.field_70177_z;
            tick(1);
            assertTrue(Math.abs(MathHelper.func_76138_g(boat.field_70177_z - yaw)) <= 3.5 + 1e-4);
            assertTrue(boat.getSpeed() <= 15 + 1e-6);
            tack = Math.max(tack, Math.abs(boat.getTackAngle()));
        }
        assertTrue(startX - boat.field_70165_t > 10 && startZ - boat.field_70161_v > 3);
        assertEquals(15, boat.getSpeed(), 0.2);
        // turned from heading 0 toward the motion: the bow, at -x, points along -x and a third of it -z
        assertEquals(Math.toDegrees(Math.atan2(1, 3)), boat.field_70177_z, 0.5);
        assertEquals(45, tack, 1e-6);
        assertTrue(Math.abs(boat.getHeel()) > 0);
        double yaw = Math.toRadians(boat.field_70177_z);
        // Each part sits at its offset rotated by the boat's yaw, with ofsY subtracted from the
        // height. For example, at yaw 0 a part with ofsX 2 and ofsZ 0 sits 2 further along x.
        for (EntityBoatPart part : boat.BoatParts) {
            assertEquals(boat.field_70165_t + Math.cos(yaw) * part.posOfsX - Math.sin(yaw) * part.posOfsZ, part.field_70165_t, 1e-6);
            assertEquals(boat.field_70163_u - part.posOfsY, part.field_70163_u, 1e-6);
            assertEquals(boat.field_70161_v + Math.sin(yaw) * part.posOfsX + Math.cos(yaw) * part.posOfsZ, part.field_70161_v, 1e-6);
        }
    }

    @Test
    public void waterBuoysTheBoatAndDockedOrAnchoredBoatsHoldStill() {
        place(Whitehall.WhitehallItem, 1, 0);
        EntityWhitehall boat = only(server, EntityWhitehall.class);
        // Unridden and given x motion 0.2, the boat stays between heights 62 and 64.5 for 200
        // ticks and never leaves x 0.5.
        boat.field_70159_w = 0.2;
        for (int i = 0; i < 200; i++) {
            tick(1);
            assertTrue(boat.field_70163_u > 62 && boat.field_70163_u < 64.5);
        }
        assertEquals(0.5, boat.field_70165_t, 1e-6);

        click(boat.stern[1]);
        // Once anchored, a rider pushing 0.3 for 20 ticks still leaves the boat at x 0.5.
        boat.setAnchored(true);
        for (int i = 0; i < 20; i++) {
            player.field_70159_w = 0.3;
            tick(1);
        }
        assertEquals(0.5, boat.field_70165_t, 1e-6);
    }

    @Test
    public void aFastPuntSplashes() {
        place(Punt.PuntItem, 0, 0);
        EntityPunt punt = only(server, EntityPunt.class);
        click(punt.Bow);
        tick(1);
        assertTrue(server.particles.isEmpty());
        // The loop stops at the first particle or after 100 ticks; by then speed must exceed 15.75
        // and the first particle must be "splash".
        for (int i = 0; i < 100 && server.particles.isEmpty(); i++) {
            player.field_70179_y = 1.0;
            tick(1);
        }
        assertTrue(punt.getSpeed() > 15.75);
        assertEquals("splash", server.particles.get(0));
    }
}
