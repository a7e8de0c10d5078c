/*
 * JUnit tests of the client copies of boats. They check that spawn data carries a boat's colour,
 * docking and part layout to the client, and that a client boat stays still until all of its parts
 * have joined. They also check how position reports pass between a riding client and the server.
 * copySpawnData moves one entity's spawn data to another directly through a byte array.
 */
package mods.awger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;
import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;
import cpw.mods.fml.relauncher.Side;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.List;

import mods.awger.hoy.EntityHoy;
import mods.awger.hoy.Hoy;
import mods.awger.smallboat.EntityBoatPart;
import mods.awger.smallboat.EntitySmallBoat;
import mods.awger.whitehall.EntityWhitehall;
import mods.awger.whitehall.Whitehall;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;

import org.junit.Test;

/** Jobs 11 and 12: the client's copies of the boats, and keeping them in step with the server's. */
public class ClientTest extends HostTest {
    /**
     * Both entities must implement IEntityAdditionalSpawnData, or the casts throw.
     */
    private static void copySpawnData(Entity from, Entity to) {
        ByteArrayDataOutput data = ByteStreams.newDataOutput();
        ((IEntityAdditionalSpawnData) from).writeSpawnData(data);
        ((IEntityAdditionalSpawnData) to).readSpawnData(ByteStreams.newDataInput(data.toByteArray()));
    }

    @Test
    public void theClientsBoatGetsItsPartsWithTheirLayout() {
        place(Hoy.HoyItem, 11, 0);
        EntityHoy boat = only(server, EntityHoy.class);
        EntityHoy copy = (EntityHoy) onClient(boat);
        assertEquals(boat.getParentPersistentID(), copy.getParentPersistentID());
        // Damage 11, passed to place, becomes the boat's colour on the client copy too.
        assertEquals(11, copy.getColor());
        assertTrue(copy.isDocked());
        // The copy's part array has 73 entries. Each part copy links to the copy boat and has the
        // same model index, offsets and interaction flag as on the server.
        assertEquals(73, copy.func_70021_al().length);
        for (EntityBoatPart part : boat.BoatParts) {
            EntityBoatPart partCopy = (EntityBoatPart) onClient(part);
            assertSame(copy, partCopy.Parent);
            assertEquals(part.ModelIndex, partCopy.ModelIndex);
            assertEquals(part.posOfsX, partCopy.posOfsX, 0);
            assertEquals(part.posOfsY, partCopy.posOfsY, 0);
            assertEquals(part.posOfsZ, partCopy.posOfsZ, 0);
            assertEquals(part.canInteract, partCopy.canInteract);
        }
    }

    @Test
    public void theBoatWakesOnlyOnceAllItsPartsArrivedAndAnEarlyPartFindsItsBoatLater() {
        place(Whitehall.WhitehallItem, 0, 0);
        EntityWhitehall boat = only(server, EntityWhitehall.class);
        // A fresh WorldClient models a client joining late, where the boat and its parts arrive
        // one at a time.
        WorldClient joining = new WorldClient();
        EntityWhitehall copy = new EntityWhitehall(joining);
        copy.field_70157_k = boat.field_70157_k;
        copySpawnData(boat, copy);
        // Part 0's data is read before its boat is in this world, so it has no Parent yet.
        EntityBoatPart early = new EntityBoatPart(joining);
        copySpawnData(boat.BoatParts[0], early);
        assertNull("its boat has not arrived", early.Parent);
        joining.func_72838_d(copy);
        joining.func_72838_d(early);
        // Parts read after the boat is added link to it at once.
        for (int i = 1; i < boat.BoatParts.length; i++) {
            EntityBoatPart part = new EntityBoatPart(joining);
            copySpawnData(boat.BoatParts[i], part);
            assertSame(copy, part.Parent);
        }
        double y = copy.field_70163_u;
        // While part 0 is still unlinked, a tick leaves the boat without a part array and leaves
        // its y unchanged.
        copy.func_70071_h_();
        assertNull(copy.func_70021_al());
        assertEquals("still asleep", y, copy.field_70163_u, 0);
        // When the early part ticks, it finds its boat. With all parts linked, the part array
        // appears, and the next tick moves the boat, since the joining world has no water.
        early.func_70071_h_();
        assertSame(copy, early.Parent);
        assertNotNull(copy.func_70021_al());
        copy.func_70071_h_();
        assertTrue("awake: with no water under it, it moves", copy.field_70163_u != y);
    }

    /** Records the position reports that reach the server on a channel. */
    private static class Reports implements IPacketHandler {
        /**
         * This holds the value of tick at each ptSetPosition report; the test loop sets tick.
         */
        final List<Integer> ticks = new ArrayList<Integer>();
        int tick;

        public void onPacketData(INetworkManager manager, Packet250CustomPayload packet, Player player) {
            try {
                DataInputStream data = new DataInputStream(new ByteArrayInputStream(packet.field_73629_c));
                // Two ints come before the type byte; only the byte is checked.
                data.readInt();
                data.readInt();
                if (data.readByte() == EntitySmallBoat.ptSetPosition)
                    ticks.add(tick);
            } catch (java.io.IOException ex) {
                throw new AssertionError(ex);
            }
        }
    }

    @Test
    public void theRidingClientReportsEvery48TicksAndClientsThatDoNotRideFollowTheServer() {
        place(Whitehall.WhitehallItem, 0, 0);
        EntityWhitehall boat = only(server, EntityWhitehall.class);
        EntitySmallBoat copy = (EntitySmallBoat) onClient(boat);
        tick(1);
        // After one tick the server's flags equal the client's, with bit 0 set.
        assertEquals("the client's flags reach the server", copy.getFlags(), boat.getFlags());
        assertEquals(1, boat.getFlags() & 1);

        click(boat.stern[1]);
        assertSame(copy, clientPlayer.field_70154_o);
        Reports reports = new Reports();
        // The handler is registered after boarding, so only reports sent while riding are counted.
        PacketDispatcher.register(Side.SERVER, "server_Whitehall", reports);
        for (reports.tick = 0; reports.tick < 100; reports.tick++)
            tick(1);
        // Over 100 ticks exactly two reports arrive, 48 ticks apart.
        assertEquals(2, reports.ticks.size());
        assertEquals(48, reports.ticks.get(1) - reports.ticks.get(0));

        // updateClientPosition leaves a copy ridden by the client's player at its own x of 20.
        // Once the rider leaves, the copy takes the server's position.
        copy.func_70107_b(20, 70, 20);
        boat.updateClientPosition();
        assertEquals("the rider keeps its own", 20, copy.field_70165_t, 0);
        player.func_70078_a(null);
        boat.updateClientPosition();
        assertEquals(boat.field_70165_t, copy.field_70165_t, 1e-9);
        assertEquals(boat.field_70163_u, copy.field_70163_u, 1e-9);
        // Dismount with an id that matches no entity on this client is expected not to throw.
        copy.Dismount(-1); // a player this client has not loaded
    }
}
