/*
 * Forge mod entry point for the hoy. preInit reads the item ID and logging level from the mod's
 * config file and creates the item; init then registers the item name, the EntityHoy entity, the
 * side-specific renderers and sixteen crafting recipes. Both sides route the small-boat channel to
 * the shared packet handlers.
 */
package mods.awger.hoy;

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
import mods.awger.smallboat.ClientPacketHandler;
import mods.awger.smallboat.CommonProxy;
import mods.awger.smallboat.ServerPacketHandler;
import mods.awger.whitehall.Whitehall;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.Configuration;
import net.minecraftforge.common.Property;

@Mod(modid = "awger_Hoy", name = "Hoy", version = "0.1")
@NetworkMod(
		clientSideRequired = true, 
		serverSideRequired = true, 
		clientPacketHandlerSpec = 
			@NetworkMod.SidedPacketHandler(channels = { "awger_SmallBoat" }, packetHandler = ClientPacketHandler.class), 
		serverPacketHandlerSpec = 
			@NetworkMod.SidedPacketHandler(channels = { "awger_SmallBoat" }, packetHandler = ServerPacketHandler.class)
)
public class Hoy {
	public static Level LogLevel = Level.INFO;
	
	public static Item HoyItem;
	public static int itemID;
	
	@Mod.Instance("awger_Hoy")
	public static Hoy             instance;
	
	// The client gets ClientProxy, which registers renderers; the server gets the plain
	// CommonProxy.
	@SidedProxy(clientSide="mods.awger.hoy.ClientProxy", serverSide="mods.awger.smallboat.CommonProxy")
	public static CommonProxy proxy;
	
	@Mod.PreInit
	public void preInit(FMLPreInitializationEvent event) {
		Configuration config = new Configuration(event.getSuggestedConfigurationFile());
		
		config.load();
		// 26203 is only the default, used when the config has no hoyID entry.
		int itemID  = config.getItem("item", "hoyID", 26203).getInt();	
		Property lvl = config.get("Logging", "Level", "INFO");
		// Level.parse accepts a level name such as INFO or FINE, or an integer; any other value
		// throws IllegalArgumentException and stops preInit.
		LogLevel = Level.parse(lvl.getString());
		
		logger.config(Level.CONFIG, "LogLevel set to %s", LogLevel.toString());
		
		// Saving after the reads writes back any defaults that were missing from the file.
		config.save();
		
		HoyItem = new ItemHoy(itemID);
		
	}
	@Mod.Init
	public void init(FMLInitializationEvent evt) {
		LanguageRegistry.addName(HoyItem, "Hoy");
		// Mod-local entity id 1, tracking range 250, update frequency 5, with velocity updates
		// enabled.
		EntityRegistry.registerModEntity(EntityHoy.class, "EntityHoy", 1, this, 250, 5, true);
		proxy.registerRenderers();
		
		LanguageRegistry.addName(HoyItem, "Hoy");
		
		// One recipe for each damage value from 0 to 15: the bottom row is a Whitehall item of
		// damage i followed by two Whitehall items, and it yields one hoy of damage i.
		// Whitehall.WhitehallItem must already be set when this runs.
		for (int i=0; i<16; i++) {
		    GameRegistry.addRecipe(new ItemStack(HoyItem, 1, i), 
		        "   ",
		        "   ",
		        "abb",
		        Character.valueOf('a'), new ItemStack(Whitehall.WhitehallItem, 1, i),
		        Character.valueOf('b'), Whitehall.WhitehallItem	    		
		    );
		}
	}
	@Mod.PostInit
	public void postInit(FMLPostInitializationEvent evt) {
	}

}
