/*
 * Checks that loading the four boat mods writes each mod's config defaults, creates each item at
 * its expected id, and registers the entities, renderers, recipes and packet channels. It also
 * checks that edited config values are read back on a later load. config and write read and
 * overwrite a mod's .cfg file in the shared config directory, and reload runs the loader again
 * over the same four mod classes. A test therefore writes its values first and reloads after. The
 * last test hangs a handler on the shared logger to see which messages pass the level given with
 * each call.
 */
package mods.awger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.List;
import java.util.Properties;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import mods.awger.hoy.EntityHoy;
import mods.awger.hoy.Hoy;
import mods.awger.hoy.RenderHoy;
import mods.awger.punt.EntityPunt;
import mods.awger.punt.Punt;
import mods.awger.punt.RenderPunt;
import mods.awger.smallboat.EntityBoatChest;
import mods.awger.smallboat.EntitySmallBoat;
import mods.awger.smallboat.SmallBoat;
import mods.awger.smallboat.SmallBoatRenderer;
import mods.awger.whitehall.EntityWhitehall;
import mods.awger.whitehall.RenderWhitehall;
import mods.awger.whitehall.Whitehall;

import net.minecraft.item.Item;

import org.junit.Test;

/** Job 1 (load each mod) and job 14 (log at the configured level). */
public class LoadTest extends HostTest {
    /**
     * The file name comes from the mod id, so "awger_Punt" reads awger_Punt.cfg in the config
     * directory.
     */
    private Properties config(String modid) throws Exception {
        Properties values = new Properties();
        try (FileReader reader = new FileReader(new File(config, modid + ".cfg"))) {
            values.load(reader);
        }
        return values;
    }

    /**
     * Replaces the whole file with text, so any key not in text is gone and the next reload
     * decides its value.
     */
    private void write(String modid, String text) throws Exception {
        try (FileWriter writer = new FileWriter(new File(config, modid + ".cfg"))) {
            writer.write(text);
        }
    }

    /**
     * The class order here is the order the returned list is compared against in the first test.
     */
    private List<Object> reload() throws Exception {
        return Loader.load(Side.CLIENT, config, Punt.class, SmallBoat.class, Whitehall.class, Hoy.class);
    }

    @Test
    public void eachModWritesItsDefaultsMakesItsItemAndRegisters() throws Exception {
        // On a first load Punt, Whitehall and Hoy keep their defaults 26201, 26202 and 26203.
        assertEquals("26201", config("awger_Punt").getProperty("item.puntID"));
        assertEquals("26202", config("awger_Whitehall").getProperty("item.whitehallID"));
        assertEquals("26203", config("awger_Hoy").getProperty("item.hoyID"));
        // Punt is not in this check; only these three mods are asserted to write a Logging.Level
        // key.
        for (String modid : new String[] {"awger_SmallBoat", "awger_Whitehall", "awger_Hoy"})
            assertEquals("INFO", config(modid).getProperty("Logging.Level"));
        // Punt already holds 26201, the SmallBoat's default, so the SmallBoat takes the next free id
        int smallBoatId = Integer.parseInt(config("awger_SmallBoat").getProperty("item.smallboatID"));
        assertEquals(26200, smallBoatId);
        Item[] items = {Punt.PuntItem, SmallBoat.SmallBoatItem, Whitehall.WhitehallItem, Hoy.HoyItem};
        int[] ids = {26201, smallBoatId, 26202, 26203};
        for (int i = 0; i < items.length; i++)
            assertSame(items[i], Item.itemsList[256 + ids[i]]);

        // The punt and small boat packages each declare their own EntityBoatPart, so both are
        // named by package and both are checked.
        for (Class<?> entity : new Class<?>[] {EntityPunt.class, mods.awger.punt.EntityBoatPart.class, EntitySmallBoat.class,
                mods.awger.smallboat.EntityBoatPart.class, EntityBoatChest.class, EntityWhitehall.class, EntityHoy.class})
            assertTrue(entity.getName(), EntityRegistry.isRegistered(entity));
        assertTrue(RenderingRegistry.renderers.get(EntityPunt.class) instanceof RenderPunt);
        // SmallBoat's renderer must be exactly SmallBoatRenderer, while the other renderers only
        // need to be instances of their classes.
        assertEquals(SmallBoatRenderer.class, RenderingRegistry.renderers.get(EntitySmallBoat.class).getClass());
        assertTrue(RenderingRegistry.renderers.get(EntityWhitehall.class) instanceof RenderWhitehall);
        assertTrue(RenderingRegistry.renderers.get(EntityHoy.class) instanceof RenderHoy);
        // Only the total over all mods is checked: 16 + 17 + 16 = 49 recipes.
        assertEquals(16 + 17 + 16, GameRegistry.recipes.size());
        // Punt uses one channel name on both sides, while SmallBoat and Whitehall use separate
        // server_ and client_ names; no Hoy channel is checked.
        for (String channel : new String[] {"awger_Punt", "server_SmallBoat", "server_Whitehall"})
            assertTrue(channel, PacketDispatcher.handlers.get(Side.SERVER).containsKey(channel));
        for (String channel : new String[] {"awger_Punt", "client_SmallBoat", "client_Whitehall"})
            assertTrue(channel, PacketDispatcher.handlers.get(Side.CLIENT).containsKey(channel));
        // A second load over the same config directory gives back the same mod instances, in the
        // order reload passes the classes.
        List<Object> mods = reload();
        assertEquals(java.util.Arrays.asList(Punt.instance, SmallBoat.instance, Whitehall.instance, Hoy.instance), mods);
    }

    @Test
    public void storedValuesAreReadBack() throws Exception {
        write("awger_Punt", "item.puntID=500\n");
        write("awger_Whitehall", "item.whitehallID=501\nLogging.Level=FINE\n");
        reload();
        // The item's id field holds 256 plus the configured value, so the stored 500 becomes 756.
        assertEquals(256 + 500, Punt.PuntItem.field_77779_bT);
        assertEquals(256 + 501, Whitehall.WhitehallItem.field_77779_bT);
        assertEquals(Level.FINE, Whitehall.LogLevel);
        // SmallBoat's file was not rewritten in this test, so its level stays the default INFO.
        assertEquals(Level.INFO, SmallBoat.LogLevel);
    }

    @Test
    public void aLogLevelThatIsNoLevelStopsPreInit() throws Exception {
        // "LOUD" is neither a level name nor a number, so the reload throws
        // IllegalArgumentException and PreInit stops.
        write("awger_Hoy", "Logging.Level=LOUD\n");
        try {
            reload();
            fail("PreInit went on");
        } catch (IllegalArgumentException expected) {
        }
        // A number is accepted as a level: java.util.logging's Level.FINE has the value 500, so
        // "500" reads back as FINE.
        write("awger_Hoy", "Logging.Level=500\n");
        reload();
        assertEquals(Level.FINE, Hoy.LogLevel);
    }

    /** Records the messages the mods log. */
    private static class Recorder extends Handler {
        /**
         * Collects one "LEVEL message" line per record, which the assertions search as plain text.
         */
        final StringBuilder text = new StringBuilder();

        public void publish(LogRecord record) {
            text.append(record.getLevel()).append(' ').append(record.getMessage()).append('\n');
        }

        public void flush() {
        }

        public void close() {
        }
    }

    @Test
    public void logsAtTheConfiguredLevel() throws Exception {
        Recorder recorder = new Recorder();
        logger.getLogger().addHandler(recorder);
        try {
            // Each call passes the configured level and logs at the level named by the method.
            // Only messages at or above the configured level get through: INFO under INFO and
            // SEVERE under WARNING pass, WARNING under SEVERE does not.
            logger.fine(Level.INFO, "fine under INFO");
            logger.info(Level.INFO, "info under INFO");
            logger.severe(Level.WARNING, "severe under WARNING");
            logger.warning(Level.SEVERE, "warning under SEVERE");
            logger.finer(Level.FINER, "finer under FINER");
            logger.finest(Level.FINER, "finest under FINER");
            // SmallBoat is still at its default INFO here, so placing this boat logs none of its
            // FINE messages.
            place(SmallBoat.SmallBoatItem, 0, 0);
            write("awger_SmallBoat", "Logging.Level=FINE\n");
            reload();
            place(SmallBoat.SmallBoatItem, 0, 4);
        } finally {
            // Done in finally so the recorder never stays on the shared logger for later tests,
            // even when a step throws.
            logger.getLogger().removeHandler(recorder);
        }
        String log = recorder.text.toString();
        assertFalse(log.contains("fine under INFO"));
        assertTrue(log.contains("INFO info under INFO"));
        assertTrue(log.contains("SEVERE severe under WARNING"));
        assertFalse(log.contains("warning under SEVERE"));
        // The finer message passes under FINER but, as asserted, is recorded with the level INFO.
        assertTrue(log.contains("INFO finer under FINER"));
        assertFalse(log.contains("finest under FINER"));
        // the boat placed under the configured FINE logs its parts being made; the one under INFO did not
        assertEquals(1, log.split("createChildren\\(\\)", -1).length - 1);
    }
}
