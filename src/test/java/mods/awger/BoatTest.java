/*
 * JUnit tests, run on HostTest's pool, of boarding the three boat types through their parts, of
 * breaking a boat by hits and what it then drops, and of the stacks a boat chest holds. Each test
 * places a boat with the player looking straight down. It then finds the boat in the server world
 * and drives it through click, which gives the right click to both the client copy and the server
 * entity.
 */
package mods.awger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import mods.awger.hoy.EntityHoy;
import mods.awger.hoy.Hoy;
import mods.awger.smallboat.EntityBoatChest;
import mods.awger.smallboat.EntityBoatPart;
import mods.awger.smallboat.EntitySmallBoat;
import mods.awger.smallboat.SmallBoat;
import mods.awger.whitehall.EntityWhitehall;
import mods.awger.whitehall.Whitehall;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

/** SmallBoat, Whitehall and Hoy: boarding through parts (job 5), breaking (job 8), chests (job 9). */
public class BoatTest extends HostTest {
    /**
     * Places a Whitehall of colour 2 over block x 0. only fails the test unless exactly one
     * Whitehall is in the server world.
     */
    private EntityWhitehall whitehall() {
        place(Whitehall.WhitehallItem, 2, 0);
        return only(server, EntityWhitehall.class);
    }

    /**
     * Sums the stack sizes, not the entity count: one dropped entity holding two items adds 2.
     */
    private int dropped(int itemId) {
        int count = 0;
        for (EntityItem item : all(server, EntityItem.class))
            if (item.getEntityItem().field_77993_c == itemId)
                count += item.getEntityItem().field_77994_a;
        return count;
    }

    @Test
    public void boardASeatRideAtItsOffsetsAndLeaveWithShift() {
        EntityWhitehall boat = whitehall();
        // Clicking bow[0] seats the player on the boat itself, on both the server and the client,
        // and sends the shift hint to the client's chat.
        click(boat.bow[0]);
        assertSame(boat, player.field_70154_o);
        assertSame(onClient(boat), clientPlayer.field_70154_o);
        assertEquals("[Use Shift-Right-Click to jump out]", clientPlayer.chat.toString());
        player.func_70098_U();
        // the boat's rider sits RiderXofs along the heading, RiderZofs aside, RiderYofs up
        double yaw = Math.toRadians(boat.field_70177_z);
        // At yaw 0, cos is 1 and sin is 0, so the rider's x is just boat x + 1.95.
        assertEquals(boat.field_70165_t + 1.95 * Math.cos(yaw) - 0.35 * Math.sin(yaw), player.field_70165_t, 1e-6);
        // The player's y is the seat point, 0.05 up, plus the 1.62 eye height.
        assertEquals(boat.field_70163_u + 0.05 + 1.62, player.field_70163_u, 1e-6);

        EntityBoatPart seat = boat.midship[7];
        // Clicking a seat part moves the rider from the boat to that part, so the boat has no
        // rider left.
        click(seat);
        assertSame(seat, player.field_70154_o);
        assertNull(boat.field_70153_n);
        tick(1);
        player.func_70098_U();
        yaw = Math.toRadians(seat.field_70177_z);
        // On a seat, the rider sits 0.2 back along the seat's own yaw, not the boat's.
        assertEquals(seat.field_70165_t - 0.2 * Math.cos(yaw), player.field_70165_t, 1e-6);
        assertEquals(seat.field_70161_v - 0.2 * Math.sin(yaw), player.field_70161_v, 1e-6);

        // With key 42 held, midship[0] ignores the click and the rider stays. A click on stern[1]
        // then takes the player off on both sides.
        Keyboard.setKeyDown(42, true);
        click(boat.midship[0]);
        assertSame("a part that ignores interaction", seat, player.field_70154_o);
        click(boat.stern[1]);
        assertNull(player.field_70154_o);
        assertNull(seat.field_70153_n);
        assertNull(clientPlayer.field_70154_o);
    }

    @Test
    public void aSecondPlayerTakesTheNextFreeSeat() {
        EntityWhitehall boat = whitehall();
        click(boat.bow[1]);
        EntityPlayerMP second = new EntityPlayerMP(server);
        server.func_72838_d(second);
        // The first player took the boat itself, so the second gets midship[6], the next free
        // seat.
        boat.Mount(0, second.field_70157_k, (byte) 0);
        assertSame(boat.midship[6], second.field_70154_o);
        EntityPlayerMP third = new EntityPlayerMP(server);
        server.func_72838_d(third);
        // A flag byte with bit 2 set makes Mount do nothing. With 0, the request is refused
        // because the seat is taken, and the second player keeps it.
        boat.Mount(boat.midship[6].field_70157_k, third.field_70157_k, (byte) 2);
        assertNull("a request with bit 2 is ignored", third.field_70154_o);
        boat.Mount(boat.midship[6].field_70157_k, third.field_70157_k, (byte) 0);
        assertNull("an occupied seat is refused", third.field_70154_o);
        assertSame(second, boat.midship[6].field_70153_n);
    }

    @Test
    public void smallBoatAndHoyTakeMountRequestsOnTheirChannel() {
        // Places a SmallBoat at x -8 and a Hoy at x 4. For each one, clicking BoatParts[5] mounts
        // the boat itself, and the rider is taken off before the next boat is clicked.
        place(SmallBoat.SmallBoatItem, 0, -8);
        place(Hoy.HoyItem, 0, 4);
        for (EntitySmallBoat boat : all(server, EntitySmallBoat.class)) {
            click(boat.BoatParts[5]);
            assertSame(boat, player.field_70154_o);
            player.func_70078_a(null);
        }
    }

    @Test
    public void hitsBreakTheBoatAboveFortyDroppingItsItemAndSpillingItsChests() {
        EntityWhitehall boat = whitehall();
        click(boat.bow[1]);
        ((EntityBoatChest) boat.midship[3]).func_70299_a(0, new ItemStack(Item.field_77769_aE, 1, 0));
        EntityBoatPart part = boat.stern[1];
        DamageSource hit = new DamageSource("player", player);
        // A "thrown" source is refused and leaves the damage at 0. The "player" hits add up: 2
        // then 2 leave the boat whole, and the third hit, of 1, breaks it.
        assertFalse(part.func_70097_a(new DamageSource("thrown", player), 5));
        assertEquals(0, boat.getDamageTaken());
        part.func_70097_a(hit, 2);
        part.func_70097_a(hit, 2);
        assertFalse(boat.field_70128_L);
        part.func_70097_a(hit, 1);
        // Breaking the boat takes the rider off and kills every part with it.
        assertTrue(boat.field_70128_L);
        assertNull(player.field_70154_o);
        for (Entity p : boat.BoatParts)
            assertTrue(p.field_70128_L);
        // The boat drops its own item once and spills the stack put in chest midship[3].
        assertEquals(1, dropped(Whitehall.WhitehallItem.field_77779_bT));
        assertEquals(1, dropped(Item.field_77769_aE.field_77779_bT));
    }

    @Test
    public void inCreativeModeOneHitBreaksTheBoat() {
        place(Hoy.HoyItem, 0, 0);
        EntityHoy boat = only(server, EntityHoy.class);
        player.field_71075_bZ.field_75098_d = true;
        // In creative mode, a single hit of 1 on any part, here a mast, breaks the boat, and the
        // item still drops.
        boat.mast[0].func_70097_a(new DamageSource("player", player), 1);
        assertTrue(boat.field_70128_L);
        assertEquals(1, dropped(Hoy.HoyItem.field_77779_bT));
        EntityBoatPart orphan = new EntityBoatPart(server);
        assertFalse("a part with no boat takes no damage", orphan.func_70097_a(new DamageSource("player", player), 100));
    }

    @Test
    public void aRiderOpensAChestThatKeepsItsStacks() {
        EntityWhitehall boat = whitehall();
        EntityBoatChest chest = (EntityBoatChest) boat.midship[2];
        click(chest);
        // The first click on the chest only seats the player. The second click, made as a rider,
        // opens it.
        assertNull("not a rider yet: the click asks for a seat", player.openInventory);
        click(chest);
        assertSame(chest, player.openInventory);
        assertEquals("Starboard.Chest", chest.func_70303_b());

        // Putting 70 in slot 26 leaves 64. Taking 20 returns 20 and leaves 44. func_70304_b then
        // removes all 44, so the slot is empty and a further take returns null.
        ItemStack boats = new ItemStack(Item.field_77769_aE, 70, 0);
        chest.func_70299_a(26, boats);
        assertEquals(64, chest.func_70301_a(26).field_77994_a);
        assertEquals(20, chest.func_70298_a(26, 20).field_77994_a);
        assertEquals(44, chest.func_70304_b(26).field_77994_a);
        assertNull(chest.func_70301_a(26));
        assertNull(chest.func_70298_a(26, 1));
    }
}
