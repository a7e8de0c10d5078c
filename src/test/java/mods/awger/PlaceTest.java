/*
 * Places each of the four boats from its item and checks where the boat lands, its colour and item
 * id, and that every part is spawned at a distinct offset. place(item, colour, x) is expected to
 * use up the stack and give a boat centred at x + 0.5 and 0.5 on the other horizontal axis. The
 * later tests vary the block under the target, the player's game mode, and what the player's eye
 * sees or sits inside.
 */
package mods.awger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import mods.awger.hoy.EntityHoy;
import mods.awger.hoy.Hoy;
import mods.awger.punt.EntityPunt;
import mods.awger.punt.Punt;
import mods.awger.smallboat.EntityBoatPart;
import mods.awger.smallboat.EntitySmallBoat;
import mods.awger.smallboat.SmallBoat;
import mods.awger.whitehall.EntityWhitehall;
import mods.awger.whitehall.Whitehall;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.Test;

/** Job 3: placing a boat with each item. */
public class PlaceTest extends HostTest {
    /**
     * The boat is centred on its block: x and the last coordinate get +0.5, and the height adds
     * the boat's own y offset field. For example, x -12 is expected at -11.5.
     */
    private void assertPlacedAt(Entity boat, int x, double y) {
        assertEquals(x + 0.5, boat.field_70165_t, 1e-6);
        assertEquals(y + boat.field_70129_M, boat.field_70163_u, 1e-6);
        assertEquals(0.5, boat.field_70161_v, 1e-6);
    }

    @Test
    public void eachItemPlacesItsBoatWithAllItsPartsOnTheWater() {
        // One item is used up by placing, so the returned stack has size 0.
        assertEquals(0, place(Punt.PuntItem, 5, -12).field_77994_a);
        EntityPunt punt = only(server, EntityPunt.class);
        assertPlacedAt(punt, -12, 63);
        assertEquals(5, punt.getColor());
        assertEquals(4, all(server, mods.awger.punt.EntityBoatPart.class).size());

        Item[] items = {SmallBoat.SmallBoatItem, Whitehall.WhitehallItem, Hoy.HoyItem};
        Class<?>[] boats = {EntitySmallBoat.class, EntityWhitehall.class, EntityHoy.class};
        // These are the part counts for SmallBoat, Whitehall and Hoy; the punt is checked above
        // with 4 parts of its own part class.
        int[] partCounts = {12, 13, 73};
        for (int i = 0; i < items.length; i++) {
            // The boats go 8 blocks apart, at x -4, 4 and 12, so each lands on its own spot.
            int x = -4 + 8 * i;
            assertEquals(0, place(items[i], 3 + i, x).field_77994_a);
            EntitySmallBoat boat = null;
            // all() with EntitySmallBoat also returns the Whitehall and Hoy placed earlier, so
            // matching the exact class picks the boat just placed.
            for (EntitySmallBoat b : all(server, EntitySmallBoat.class))
                if (b.getClass() == boats[i])
                    boat = b;
            assertPlacedAt(boat, x, 63);
            assertEquals(3 + i, boat.getColor());
            assertEquals(items[i].field_77779_bT, boat.getItemID());
            assertEquals(partCounts[i], boat.func_70021_al().length);
            // Duplicate offset triples would collapse in the set, leaving its size below the part
            // count.
            Set<List<Float>> offsets = new HashSet<List<Float>>();
            for (EntityBoatPart part : boat.BoatParts) {
                assertTrue(server.field_72996_f.contains(part));
                offsets.add(java.util.Arrays.asList(part.posOfsX, part.posOfsY, part.posOfsZ));
            }
            assertEquals("each part at its own offset", partCounts[i], offsets.size());
        }
    }

    @Test
    public void onASnowLayerTheBoatGoesOneLower() {
        // On the snow layer at height 63 the boat sits at 63 plus its offset, as on water. On the
        // full block placed at x 4 it rises to 64.5.
        server.setBlock(0, 63, 0, Block.field_72037_aS.field_71990_ca, 0);
        place(Whitehall.WhitehallItem, 0, 0);
        assertPlacedAt(only(server, EntityWhitehall.class), 0, 63);
        server.setBlock(4, 63, 0, Block.field_71979_v.field_71990_ca, 0);
        place(Whitehall.WhitehallItem, 0, 4);
        assertEquals(64.5, all(server, EntityWhitehall.class).get(1).field_70163_u, 1e-6);
    }

    @Test
    public void creativeModeKeepsTheStack() {
        // Creative mode keeps the stack, so one item comes back and one Hoy is made.
        player.field_71075_bZ.field_75098_d = true;
        assertEquals(1, place(Hoy.HoyItem, 0, 0).field_77994_a);
        assertEquals(1, all(server, EntityHoy.class).size());
    }

    @Test
    public void nothingHappensWithNoBlockInReachOrTheEyeInsideAnEntity() {
        // From height 70.5 with pitch 90 the player looks straight down at nothing in reach, so
        // the punt item is returned whole.
        stand(0.5, 70.5, 0.5, 0.0F, 90.0F);
        ItemStack stack = new ItemStack(Punt.PuntItem, 1, 0);
        assertEquals(1, Punt.PuntItem.func_77659_a(stack, server, player).field_77994_a);
        place(Whitehall.WhitehallItem, 0, 0);
        EntityBoatPart part = only(server, EntityWhitehall.class).midship[0];
        // The eye is put at a midship part's position, inside an entity, so the small boat item
        // places nothing.
        stand(part.field_70165_t, part.field_70163_u, part.field_70161_v, 0.0F, 90.0F);
        stack = new ItemStack(SmallBoat.SmallBoatItem, 1, 0);
        assertEquals(1, SmallBoat.SmallBoatItem.func_77659_a(stack, server, player).field_77994_a);
        // Only the Whitehall is an EntitySmallBoat here, so the sum is 1 and the result is 0 when
        // neither a punt nor a small boat was made.
        assertEquals(0, all(server, EntityPunt.class).size() + all(server, EntitySmallBoat.class).size() - 1);
    }
}
