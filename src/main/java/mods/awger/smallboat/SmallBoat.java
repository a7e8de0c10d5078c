/*
 * Mod entry point, driven by the loader through pre-initialization, initialization and
 * post-initialization. Pre-initialization reads the config file for the item id and log level,
 * then creates the boat item. Initialization names the item, registers the boat, part and chest
 * entity types and has the side-specific proxy register renderers. Client and server packets
 * travel on separate named channels, each bound to its own handler.
 */
package mods.awger.smallboat;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;

import java.util.logging.Level;

import mods.awger.logger;

import net.minecraft.item.Item;
import net.minecraftforge.common.Configuration;
import net.minecraftforge.common.Property;

@Mod(modid = "awger_SmallBoat", name = "SmallBoat", version = "0.1")
@NetworkMod(
        clientSideRequired = true, 
        serverSideRequired = true, 
        clientPacketHandlerSpec = 
        	@NetworkMod.SidedPacketHandler(
        			channels = {"client_SmallBoat"},
        			packetHandler = ClientPacketHandler.class),
        serverPacketHandlerSpec =
        			@NetworkMod.SidedPacketHandler(
        					channels = {"server_SmallBoat"},
        					packetHandler = ServerPacketHandler.class))
public class SmallBoat {
    
    public static Item SmallBoatItem;
    public static int itemID;

    public static Level LogLevel = Level.INFO;
    
    // The loader fills this with the instance it created, matched by the modid above.
    @Mod.Instance("awger_SmallBoat")
    public static SmallBoat instance;
    
    @SidedProxy(clientSide = "mods.awger.smallboat.ClientProxy", 
    		serverSide = "mods.awger.smallboat.CommonProxy")

    public static CommonProxy proxy;
    
    @Mod.PreInit
    public void preInit(FMLPreInitializationEvent event) {
        Configuration config = new Configuration(event.getSuggestedConfigurationFile());
        config.load();

        // Stored in a local variable, so the static itemID field keeps its value. 26201 is the
        // default written into a fresh config.
        int itemID = config.getItem("item", "smallboatID", 26201).getInt();
        
        Property lvl = config.get("Logging", "Level", "INFO");
        
        // Level.parse accepts level names such as INFO or FINE, or an integer. Any other text
        // throws and stops loading.
        LogLevel = Level.parse(lvl.getString());
        logger.config(Level.CONFIG, "LogLevel set to %s", LogLevel.toString());
        
        // Saving writes back any defaults that were missing from the file.
        config.save();

        // Created here because init needs the item when it registers the name.
        SmallBoatItem = new ItemSmallBoat(itemID);
        
    }
    
    @Mod.Init
    public void init(FMLInitializationEvent evt) {
        LanguageRegistry.addName(SmallBoatItem, "SmallBoat");
        // Ids 1 to 3 are local to this mod, and each type is tracked within 250 blocks. The boat
        // updates every 5 ticks and sends velocity, while parts and chests update every 10 ticks
        // without velocity.
        EntityRegistry.registerModEntity(EntitySmallBoat.class, "EntitySmallBoat", 1, this, 250, 5, true);
        EntityRegistry.registerModEntity(EntityBoatPart.class,  "EntityBoatPart",  2, this, 250, 10, false);
        EntityRegistry.registerModEntity(EntityBoatChest.class,	"EntityBoatChest", 3, this, 250, 10, false);
        
        // The side-specific annotation on proxy picks the class, so this call reaches ClientProxy
        // on a client and CommonProxy on a server.
        proxy.registerRenderers();

        LanguageRegistry.addName(SmallBoatItem, "SmallBoat");
    }

    @Mod.PostInit
    public void postInit(FMLPostInitializationEvent evt) {}    

}
