/*
 * Exercises the punt: boarding and leaving through clicks on its parts, and the client copy
 * getting its colour and part ids. It also checks packet handling of part ids, breaking on a fast
 * wall hit, being pushed by a walking player, and a 27-slot hold that is saved and spilled. punt()
 * places a colour-6 punt at x 0 and returns it. drops() lists each item stack lying in the world
 * as a string, which the break test compares as text.
 */
package mods.awger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import mods.awger.punt.EntityPunt;
import mods.awger.punt.PacketHandler;
import mods.awger.punt.Punt;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet250CustomPayload;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

/** The punt: boarding (job 4), its wall and pushes (job 7), its hold (job 9), its client (job 11). */
public class PuntTest extends HostTest {
    /**
     * Colour 6 is what the colour and reload checks below expect.
     */
    private EntityPunt punt() {
        place(Punt.PuntItem, 6, 0);
        return only(server, EntityPunt.class);
    }

    /**
     * Stacks print as count x id @ damage, for example "1x5@0".
     */
    private List<String> drops() {
        List<String> drops = new ArrayList<String>();
        for (EntityItem item : all(server, EntityItem.class))
            drops.add(item.getEntityItem().toString());
        return drops;
    }

    @Test
    public void boardShowTheCargoAndLeaveWithShift() {
        EntityPunt punt = punt();
        // The first click on the stern boards; the second click on it opens the hold while the
        // player stays aboard.
        click(punt.Stern);
        assertSame(punt, player.field_70154_o);
        assertEquals("[Use Shift-Right-Click to jump out]", player.chat.toString());
        click(punt.Stern);
        assertSame(punt, player.openInventory);
        assertSame(punt, player.field_70154_o);

        // Holding this key for one tick sets bit 2 of the punt's flags; with it set, a click on
        // the bow puts the rider off.
        Keyboard.setKeyDown(54, true);
        tick(1);
        assertEquals(2, punt.getFlags() & 2);
        click(punt.Bow);
        assertNull(player.field_70154_o);
        assertNull(punt.field_70153_n);
    }

    @Test
    public void theServerSendsItsPartIdsAndColourToTheClient() {
        EntityPunt punt = punt();
        EntityPunt copy = (EntityPunt) onClient(punt);
        // The client copy starts at colour 0 and shows 6 only after two ticks, so the colour
        // arrives by sync and not at spawn.
        assertEquals(0, copy.getColor());
        tick(2);
        assertEquals(6, copy.getColor());
        // Index for index, each client part carries the same entity id as the server's part.
        for (int i = 0; i < punt.boatPartArray.length; i++)
            assertEquals(punt.boatPartArray[i].field_70157_k, copy.boatPartArray[i].field_70157_k);

        // the tracker's position for a punt no one rides
        copy.func_70056_a(3.5, 63.5, 2.5, 90.0F, 0.0F, 3);
        assertEquals(3.5, copy.field_70165_t, 0);
        assertEquals(90.0F, copy.field_70177_z, 0);

        // the part ids a sync packet gives reach the server's punt
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        java.io.DataOutputStream data = new java.io.DataOutputStream(bytes);
        try {
            // Packet layout: a type byte, the punt's entity id, a part count, then that many part
            // ids, here 900 to 903.
            data.writeByte(PacketHandler.ptSyncChildren);
            data.writeInt(punt.field_70157_k);
            data.writeInt(4);
            for (int i = 0; i < 4; i++)
                data.writeInt(900 + i);
        } catch (java.io.IOException ex) {
            throw new AssertionError(ex);
        }
        Packet250CustomPayload packet = new Packet250CustomPayload();
        packet.field_73629_c = bytes.toByteArray();
        // Handled on the server side with a null manager; the last of the four ids, 903, ends up
        // on the Mast.
        new PacketHandler().handleServer(null, packet, player);
        assertEquals(903, punt.Mast.field_70157_k);
    }

    @Test
    public void aPuntThatHitsAWallFastBreaksIntoPlanksAndSticks() {
        EntityPunt punt = punt();
        for (int y = 62; y <= 64; y++)
            server.setBlock(1, y, 0, Block.field_71979_v.field_71990_ca, 0);
        // Against the wall at x 1, motion 0.4 leaves no drops, while 0.6 on the next tick kills
        // the punt.
        punt.field_70159_w = 0.4;
        tick(1);
        assertTrue(drops().isEmpty());
        punt.field_70159_w = 0.6;
        tick(1);
        assertTrue(punt.field_70128_L);
        // The break drops five single-item stacks: three of one id and two of another.
        assertEquals("[1x5@0, 1x5@0, 1x5@0, 1x280@0, 1x280@0]", drops().toString());
    }

    @Test
    public void aPlayerWalkingIntoThePuntPushesItAway() {
        EntityPunt punt = punt();
        EntityPlayerMP walker = new EntityPlayerMP(server);
        // The walker starts 0.3 and 0.6 off the punt's centre on the positive sides, one block up.
        // After one update the punt moves negative on both axes and the walker positive, so the
        // push acts on both.
        walker.func_70012_b(punt.field_70165_t + 0.3, punt.field_70163_u + 1.0, punt.field_70161_v + 0.6, 0.0F, 0.0F);
        server.func_72838_d(walker);
        walker.func_70071_h_();
        assertTrue(punt.field_70159_w < 0 && punt.field_70179_y < 0);
        assertTrue(walker.field_70159_w > 0 && walker.field_70179_y > 0);
    }

    @Test
    public void theHoldSplitsClampsIsSavedAndSpillsWhenThePuntBreaks() {
        EntityPunt punt = punt();
        assertEquals(27, punt.func_70302_i_());
        ItemStack sticks = new ItemStack(Item.field_77669_D, 100, 0);
        // A stack of 100 is clamped to 64, and the caller's stack object reads 64 too.
        punt.func_70299_a(3, sticks);
        assertEquals(64, sticks.field_77994_a);
        // Taking 10 from 64 returns a stack of 10 and leaves 54 in the slot.
        assertEquals(10, punt.func_70298_a(3, 10).field_77994_a);
        assertEquals(54, punt.func_70301_a(3).field_77994_a);
        punt.func_70299_a(26, new ItemStack(Block.field_72101_ab, 5, 4));
        // Taking the whole count returns the stored stack itself and empties the slot.
        assertSame(punt.func_70301_a(26), punt.func_70298_a(26, 5));
        assertNull(punt.func_70301_a(26));
        // The last slot is refilled so it has content to save and to spill.
        punt.func_70299_a(26, new ItemStack(Block.field_72101_ab, 5, 4));

        NBTTagCompound tag = new NBTTagCompound();
        // The tag is read into a fresh punt; the colour and both slots must come back.
        punt.func_70109_d(tag);
        EntityPunt loaded = new EntityPunt(server);
        loaded.func_70020_e(tag);
        assertEquals(6, loaded.getColor());
        assertEquals("54x280@0", loaded.func_70301_a(3).toString());
        assertEquals("5x35@4", loaded.func_70301_a(26).toString());

        player.field_71075_bZ.field_75098_d = true;
        // One point of damage from a creative player on the midship breaks the punt. It spills the
        // hold and one punt item, and kills the hull and its parts.
        punt.Midship.func_70097_a(new net.minecraft.util.DamageSource("player", player), 1);
        int sticksDropped = 0, wool = 0, punts = 0;
        // Counts are summed over every item entity, so how the 54 sticks are split among entities
        // does not matter.
        for (EntityItem item : all(server, EntityItem.class)) {
            ItemStack stack = item.getEntityItem();
            if (stack.field_77993_c == 280) sticksDropped += stack.field_77994_a;
            if (stack.field_77993_c == 35 && stack.func_77960_j() == 4) wool += stack.field_77994_a;
            if (stack.field_77993_c == Punt.PuntItem.field_77779_bT) punts += stack.field_77994_a;
        }
        assertEquals(54, sticksDropped);
        assertEquals(5, wool);
        assertEquals(1, punts);
        assertTrue(punt.field_70128_L && punt.Bow.field_70128_L && punt.Mast.field_70128_L);
    }
}
