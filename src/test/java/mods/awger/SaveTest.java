/*
 * Saves a Whitehall and its parts to NBT, starts a new game and rebuilds each entity from its
 * class and tag. It checks that the parts find their boat again by its persistent UUID, that
 * colour, anchor and chest contents come back, and that the boat sails. A boat missing a part is
 * removed after a delay, and a part with no boat dies. save appends to two lists kept in step by
 * index, and reload replays them in that order, so index 0 is the boat.
 */
package mods.awger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import mods.awger.smallboat.EntityBoatChest;
import mods.awger.smallboat.EntityBoatPart;
import mods.awger.smallboat.EntitySmallBoat;
import mods.awger.whitehall.EntityWhitehall;
import mods.awger.whitehall.Whitehall;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.Test;

/** Job 10: what a boat and its parts write comes back, and the parts find their boat again. */
public class SaveTest extends HostTest {
    /**
     * Entry i here and entry i of classes belong to the same saved entity.
     */
    private final List<NBTTagCompound> saved = new ArrayList<NBTTagCompound>();
    private final List<Class<?>> classes = new ArrayList<Class<?>>();

    private void save(Entity entity) {
        NBTTagCompound tag = new NBTTagCompound();
        entity.func_70109_d(tag);
        saved.add(tag);
        classes.add(entity.getClass());
    }

    /** A new game, in which each saved entity comes back as a new entity of its class that reads its tag. */
    private List<Entity> reload() throws Exception {
        newGame();
        List<Entity> loaded = new ArrayList<Entity>();
        for (int i = 0; i < saved.size(); i++) {
            // Each saved class needs a public constructor taking a World; the entity reads its tag
            // before it is added to the world.
            Entity entity = (Entity) classes.get(i).getConstructor(net.minecraft.world.World.class).newInstance(server);
            entity.func_70020_e(saved.get(i));
            server.func_72838_d(entity);
            loaded.add(entity);
        }
        return loaded;
    }

    private EntityWhitehall savedWhitehall(int partsLeftOut) {
        place(Whitehall.WhitehallItem, 4, 0);
        EntityWhitehall boat = only(server, EntityWhitehall.class);
        // The boat is anchored and gets 12 of item 280 in slot 7 of its fourth midship part, so
        // both can be checked after reload.
        boat.setAnchored(true);
        ((EntityBoatChest) boat.midship[3]).func_70299_a(7, new ItemStack(Item.field_77669_D, 12, 0));
        save(boat);
        // partsLeftOut skips the first parts: 0 saves them all, 1 leaves out BoatParts[0].
        for (int i = partsLeftOut; i < boat.BoatParts.length; i++)
            save(boat.BoatParts[i]);
        return boat;
    }

    @Test
    public void theBoatComesBackAndItsPartsFindItByItsUuid() throws Exception {
        EntityWhitehall before = savedWhitehall(0);
        EntitySmallBoat boat = (EntitySmallBoat) reload().get(0);
        assertEquals(before.getParentPersistentID(), boat.getParentPersistentID());
        assertEquals(4, boat.getColor());
        assertTrue(boat.isAnchored());
        assertEquals(before.field_70165_t, boat.field_70165_t, 1e-9);
        // Parts are linked only after a tick: then the part array exists and every part's Parent
        // is the reloaded boat.
        tick(1);
        assertNotNull(boat.func_70021_al());
        for (EntityBoatPart part : boat.BoatParts)
            assertSame(boat, part.Parent);
        // The chest is found by its name "Port" among the reloaded chests and must still hold 12
        // of 280 in slot 7.
        EntityBoatChest port = null;
        for (EntityBoatChest chest : all(server, EntityBoatChest.class))
            if (chest.Name.equals("Port"))
                port = chest;
        assertEquals("12x280@0", port.func_70301_a(7).toString());

        click(boat.BoatParts[12]);
        for (int i = 0; i < 20; i++) {
            player.field_70159_w = -0.3;
            tick(1);
        }
        assertTrue("it sails again", boat.field_70165_t < before.field_70165_t - 1);
        // A boat with all its parts is still alive after 100 more ticks, unlike the case below.
        tick(100);
        assertFalse(boat.field_70128_L);
    }

    @Test
    public void aBoatWhosePartsDoNotAllComeBackIsRemovedAfterADelay() throws Exception {
        savedWhitehall(1);
        EntitySmallBoat boat = (EntitySmallBoat) reload().get(0);
        // With one part missing, the boat is still alive at 90 ticks and dead by 100.
        tick(90);
        assertFalse(boat.field_70128_L);
        tick(10);
        assertTrue(boat.field_70128_L);
    }

    @Test
    public void aPartWithNoBoatIsDropped() {
        EntityBoatPart unread = new EntityBoatPart(server);
        // Reading an empty tag leaves the part with no boat UUID, and it is marked dead.
        unread.func_70020_e(new NBTTagCompound());
        assertTrue("no boat's UUID", unread.field_70128_L);
        EntityBoatPart orphan = new EntityBoatPart(server);
        // Writing a part that has no boat also marks it dead.
        orphan.func_70109_d(new NBTTagCompound());
        assertTrue("saved without a boat", orphan.field_70128_L);
    }
}
