/*
 * JUnit tests of boat collisions on HostTest's pool. They cover which blocks a ridden Whitehall
 * clears or bounces off, which entities a ridden punt pushes on one update, and how a docked
 * Whitehall and a living neighbour push each other.
 */
package mods.awger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import mods.awger.punt.EntityPunt;
import mods.awger.punt.Punt;
import mods.awger.whitehall.EntityWhitehall;
import mods.awger.whitehall.Whitehall;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;

import org.junit.Test;

/** Job 7: what boats do with the blocks and entities they meet. */
public class CollideTest extends HostTest {
    /**
     * Adds a second server player at the given place, with yaw and pitch 0.
     */
    private EntityPlayerMP bystander(double x, double y, double z) {
        EntityPlayerMP other = new EntityPlayerMP(server);
        other.func_70012_b(x, y, z, 0.0F, 0.0F);
        server.func_72838_d(other);
        return other;
    }

    @Test
    public void thinBlocksAreClearedSolidOnesBounceTheBoatAndWaterLetsItPass() {
        place(Whitehall.WhitehallItem, 0, 0);
        EntityWhitehall boat = only(server, EntityWhitehall.class);
        click(boat.stern[1]);
        tick(1);
        // A tick on water alone leaves the boat's x motion at 0.
        assertEquals("water alone does not bounce", 0.0, boat.field_70159_w, 1e-9);

        // Four blocks are set at y 63, just above the water. After one tick the first three are
        // gone, while the dirt stays and turns the boat's x motion negative.
        server.setBlock(-2, 63, 1, Block.field_71991_bz.field_71990_ca, 0);
        server.setBlock(1, 63, 1, Block.field_72037_aS.field_71990_ca, 0);
        server.setBlock(-1, 63, -1, Block.field_71998_bu.field_71990_ca, 0);
        server.setBlock(3, 63, 0, Block.field_71979_v.field_71990_ca, 0);
        tick(1);
        assertEquals(0, server.func_72798_a(-2, 63, 1));
        assertEquals(0, server.func_72798_a(1, 63, 1));
        assertEquals(0, server.func_72798_a(-1, 63, -1));
        assertEquals(Block.field_71979_v.field_71990_ca, server.func_72798_a(3, 63, 0));
        assertTrue("bounced away from the dirt", boat.field_70159_w < 0);
    }

    @Test
    public void nearbyEntitiesArePushedButNotTheRiderNorTheBoatsOwnParts() {
        place(Punt.PuntItem, 0, 0);
        EntityPunt punt = only(server, EntityPunt.class);
        click(punt.Midship);
        // A bystander stands 0.6 along z and the rider 0.3 along z. One update pushes only the
        // bystander, in +z.
        Entity other = bystander(punt.field_70165_t, punt.field_70163_u, punt.field_70161_v + 0.6);
        player.func_70107_b(punt.field_70165_t, punt.field_70163_u + 1.62, punt.field_70161_v + 0.3);
        player.field_70159_w = player.field_70179_y = 0;
        punt.func_70071_h_();
        assertTrue(other.field_70179_y > 0);
        assertEquals(0.0, player.field_70179_y, 1e-9);
        // The punt's own parts get no x motion.
        for (Entity part : punt.boatPartArray)
            assertEquals(0.0, part.field_70159_w, 1e-9);
    }

    @Test
    public void aDockedBoatIsNotPushedByLivingThingsButPushesThem() {
        place(Whitehall.WhitehallItem, 0, 0);
        EntityWhitehall boat = only(server, EntityWhitehall.class);
        // A bystander stands 0.4 along z from bow[1].
        Entity other = bystander(boat.bow[1].field_70165_t, boat.bow[1].field_70163_u, boat.bow[1].field_70161_v + 0.4);
        tick(1);
        // While docked, the boat pushes the bystander in +z but its own z motion stays 0. Once
        // undocked, the bystander's update pushes the boat in -z.
        assertTrue(other.field_70179_y > 0);
        assertEquals(0.0, boat.field_70179_y, 1e-9);
        boat.setDocked(false);
        other.func_70071_h_();
        assertTrue(boat.field_70179_y < 0);
    }
}
