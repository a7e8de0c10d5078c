/*
 * Sets up the Whitehall boat mod: preInit reads the config file for the item ID and log level and
 * creates the item, then init names it, registers the boat entity and, through the side proxy, its
 * renderers, and adds crafting recipes from Punt items. Init uses WhitehallItem, so preInit must
 * run first.
 */
package mods.awger.whitehall;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;

import java.util.logging.Level;

import mods.awger.logger;
import mods.awger.punt.Punt;
import mods.awger.smallboat.ClientPacketHandler;
import mods.awger.smallboat.CommonProxy;
import mods.awger.smallboat.ServerPacketHandler;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.Configuration;
import net.minecraftforge.common.Property;

@Mod(modid = "awger_Whitehall", name = "Whitehall", version = "0.1")
@NetworkMod(clientSideRequired = true, serverSideRequired = true, clientPacketHandlerSpec =
@NetworkMod.SidedPacketHandler(channels = {"client_Whitehall"}, packetHandler = ClientPacketHandler.class), serverPacketHandlerSpec =
@NetworkMod.SidedPacketHandler(channels = {"server_Whitehall"}, packetHandler = ServerPacketHandler.class))

public class Whitehall {
	public static Item WhitehallItem;
	public static int itemID;
	
	@Mod.Instance("awger_Whitehall")
	public static Whitehall instance;
	
	// Forge fills this with the client proxy on the client and the shared CommonProxy on a
	// dedicated server, so registerRenderers does client-only work only where it applies.
	@SidedProxy(clientSide = "mods.awger.whitehall.ClientProxy", serverSide = "mods.awger.smallboat.CommonProxy")
	public static CommonProxy proxy;
	
	public static Level LogLevel = Level.INFO;

	@Mod.PreInit
	public void preInit(FMLPreInitializationEvent event)
	{
		Configuration config = new Configuration(event.getSuggestedConfigurationFile());
    	config.load();
    	int itemID = config.getItem("item", "whitehallID", 26202).getInt();
        Property lvl = config.get("Logging", "Level", "INFO");
        // Level.parse accepts a level name such as FINE or a number, and throws
        // IllegalArgumentException for any other text, which stops startup.
        Whitehall.LogLevel = Level.parse(lvl.getString());
        logger.config(Level.CONFIG, "LogLevel set to %s", LogLevel.toString());
		config.save();
		WhitehallItem = new ItemWhitehall(itemID);
	}

	@Mod.Init
	public void init(FMLInitializationEvent evt)
	{
		
		LanguageRegistry.addName(WhitehallItem, "Whitehall");
		// Mod entity ID 1 is tracked within 250 blocks, updated every 5 ticks, with velocity
		// updates sent.
		EntityRegistry.registerModEntity(EntityWhitehall.class, "EntityWhitehall", 1, this, 250, 5, true);
		proxy.registerRenderers();
		LanguageRegistry.addName(WhitehallItem, "Whitehall");
		// One row of three Punts of any damage value crafts one Whitehall.
		GameRegistry.addRecipe(new ItemStack(WhitehallItem, 1),"aaa",'a',Punt.PuntItem);
		// Each Punt damage value from 0 to 15 crafts a Whitehall with the same damage value.
		for (int i = 0; i < 16; i++)
		{
			GameRegistry.addRecipe(new ItemStack(WhitehallItem, 1, i), "aaa" , 'a', new ItemStack(Punt.PuntItem,1,i));
		}
		
	}

	@Mod.PostInit
	public void postInit(FMLPostInitializationEvent evt){

	}

}
