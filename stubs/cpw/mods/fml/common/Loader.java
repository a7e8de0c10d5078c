// Stand-in for FML's loader, and the start. It reads each mod class's annotations as FML does:
// creates the mod, fills its @Mod.Instance field (when it names the mod's id), puts the @SidedProxy
// class of the side into the proxy field and registers the @NetworkMod handlers on their channels
// (both sides' in a client's single-player game); then runs every mod's @Mod.PreInit, every
// @Mod.Init, every @Mod.PostInit. main loads the mod classes it is given on the client side and
// prints what each registered.
package cpw.mods.fml.common;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.Item;

public class Loader {
    private static final Item[] gameItems = Item.itemsList.clone();
    /** What each mod registered, in order, as the registries report it. */
    public static final Map<Object, List<String>> registered = new LinkedHashMap<Object, List<String>>();
    private static Object activeMod;

    public static void main(String[] args) throws Exception {
        List<Class<?>> classes = new ArrayList<Class<?>>();
        for (String name : args)
            classes.add(Class.forName(name));
        load(Side.CLIENT, new File("run/config"), classes.toArray(new Class<?>[0]));
        for (Map.Entry<Object, List<String>> mod : registered.entrySet()) {
            Mod info = mod.getKey().getClass().getAnnotation(Mod.class);
            System.out.println(info.name() + " (" + info.modid() + " " + info.version() + ")");
            for (String line : mod.getValue())
                System.out.println("  " + line);
        }
    }

    /** Called by the registries: notes what the mod now at work registered. */
    public static void report(String line) {
        if (activeMod != null)
            registered.get(activeMod).add(line);
    }

    /** Loads the mods in the given order, with their config files in configDir; returns the mod objects. */
    public static List<Object> load(Side side, File configDir, Class<?>... modClasses) throws Exception {
        System.arraycopy(gameItems, 0, Item.itemsList, 0, gameItems.length);
        EntityRegistry.registered.clear();
        RenderingRegistry.renderers.clear();
        GameRegistry.recipes.clear();
        LanguageRegistry.names.clear();
        for (Map<String, List<IPacketHandler>> channels : PacketDispatcher.handlers.values())
            channels.clear();
        registered.clear();
        FMLCommonHandler.instance().side = side;
        FMLCommonHandler.instance().effectiveSide = side;

        List<Object> mods = new ArrayList<Object>();
        for (Class<?> modClass : modClasses) {
            Object mod = modClass.newInstance();
            mods.add(mod);
            registered.put(mod, new ArrayList<String>());
            activeMod = mod;
            for (Field field : modClass.getFields()) {
                SidedProxy proxy = field.getAnnotation(SidedProxy.class);
                if (field.isAnnotationPresent(Mod.Instance.class)) {
                    // the mod named by the instance's id: here only the mod itself, by its own id or by none
                    String id = field.getAnnotation(Mod.Instance.class).value();
                    if (id.isEmpty() || id.equals(modClass.getAnnotation(Mod.class).modid()))
                        field.set(null, mod);
                } else if (proxy != null)
                    field.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).newInstance());
            }
            NetworkMod network = modClass.getAnnotation(NetworkMod.class);
            if (network != null) {
                if (side == Side.CLIENT)
                    registerHandlers(Side.CLIENT, network.clientPacketHandlerSpec());
                registerHandlers(Side.SERVER, network.serverPacketHandlerSpec());
            }
        }
        for (Object mod : mods)
            run(mod, Mod.PreInit.class, new FMLPreInitializationEvent(new File(configDir, mod.getClass().getAnnotation(Mod.class).modid() + ".cfg")));
        for (Object mod : mods)
            run(mod, Mod.Init.class, new FMLInitializationEvent());
        for (Object mod : mods)
            run(mod, Mod.PostInit.class, new FMLPostInitializationEvent());
        activeMod = null;
        return mods;
    }

    private static void registerHandlers(Side side, NetworkMod.SidedPacketHandler spec) throws Exception {
        IPacketHandler handler = spec.packetHandler().newInstance();
        for (String channel : spec.channels()) {
            PacketDispatcher.register(side, channel, handler);
            report("channel " + channel + " (" + side + ") " + handler.getClass().getName());
        }
    }

    /** Runs the mod's methods that carry the phase's annotation; what they throw stops the load. */
    private static void run(Object mod, Class<? extends Annotation> phase, Object event) throws Exception {
        activeMod = mod;
        for (Method method : mod.getClass().getMethods())
            if (method.isAnnotationPresent(phase)) {
                try {
                    method.invoke(mod, event);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause() instanceof Exception ? (Exception) ex.getCause() : ex;
                }
            }
    }
}
