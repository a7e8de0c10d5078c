package mods.awger;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mods.awger.hoy.Hoy;
import mods.awger.punt.Punt;
import mods.awger.smallboat.SmallBoat;
import mods.awger.whitehall.Whitehall;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.lwjgl.input.Keyboard;

/** Loads the four mods as the start does, then plays the host: a single-player game on a pool. */
public abstract class HostTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    protected File config;
    protected Minecraft game;
    protected WorldServer server;
    protected WorldClient client;
    protected EntityPlayerMP player;
    protected EntityClientPlayerMP clientPlayer;

    @Before
    public void startGame() throws Exception {
        config = folder.newFolder("config");
        Loader.load(Side.CLIENT, config, Punt.class, SmallBoat.class, Whitehall.class, Hoy.class);
        newGame();
    }

    /** A new single-player game of the loaded mods, on a pool. */
    protected void newGame() {
        game = new Minecraft();
        server = game.server.world;
        client = game.field_71441_e;
        player = game.server.player;
        clientPlayer = game.field_71439_g;
        Keyboard.setKeyDown(42, false);
        Keyboard.setKeyDown(54, false);
        // water from y 58 to 62 over x and z -16..15, on dirt
        for (int x = -16; x < 16; x++)
            for (int z = -16; z < 16; z++) {
                server.setBlock(x, 57, z, Block.field_71979_v.field_71990_ca, 0);
                for (int y = 58; y <= 62; y++)
                    server.setBlock(x, y, z, Block.field_71943_B.field_71990_ca, 0);
            }
    }

    /** Puts both copies of the player at the given place (eye height) and look. */
    protected void stand(double x, double y, double z, float yaw, float pitch) {
        for (Entity p : new Entity[] {player, clientPlayer}) {
            p.func_70012_b(x, y, z, yaw, pitch);
        }
    }

    /** The player, its eyes 1.5 above the water at block x, 0 and looking straight down, uses the item. */
    protected ItemStack place(Item item, int damage, int x) {
        stand(x + 0.5, 64.5, 0.5, 0.0F, 90.0F);
        ItemStack stack = new ItemStack(item, 1, damage);
        return item.func_77659_a(stack, server, player);
    }

    protected void tick(int ticks) {
        for (int i = 0; i < ticks; i++)
            game.tick();
    }

    /** The loaded entities of the class (or its subclasses) in the world. */
    protected static <T> List<T> all(World world, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Object o : world.field_72996_f)
            if (type.isInstance(o))
                found.add(type.cast(o));
        return found;
    }

    protected static <T> T only(World world, Class<T> type) {
        List<T> found = all(world, type);
        if (found.size() != 1)
            throw new AssertionError("expected one " + type.getSimpleName() + ", found " + found.size());
        return found.get(0);
    }

    /** The client's copy of a server entity. */
    protected Entity onClient(Entity entity) {
        return client.func_73045_a(entity.field_70157_k);
    }

    /** A right click on an entity: the client's copy gets it with the client's player, the server's with its own. */
    protected void click(Entity entity) {
        Entity copy = onClient(entity);
        if (copy != null && !copy.field_70128_L)
            copy.func_70085_c(clientPlayer);
        entity.func_70085_c(player);
    }
}
