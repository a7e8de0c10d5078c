/*
 * Declares the Punt mod for FML. Pre-init reads the item id from the suggested config file and
 * creates the item. Init then names the item, registers the EntityPunt and EntityBoatPart
 * entities, asks the sided proxy to register renderers and adds sixteen crafting recipes. Packets
 * on the awger_Punt channel go to ClientPacketHandler or ServerPacketHandler by side, and both
 * sides must have the mod.
 */
package mods.awger.punt;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.Configuration;

@Mod(modid = "awger_Punt",
		name = "Punt",
		version = "0.5")
@NetworkMod(
		clientSideRequired = true,
		serverSideRequired = true,
		clientPacketHandlerSpec = @NetworkMod.SidedPacketHandler(channels = {"awger_Punt"}, packetHandler = ClientPacketHandler.class),
		serverPacketHandlerSpec = @NetworkMod.SidedPacketHandler(channels = {"awger_Punt"}, packetHandler = ServerPacketHandler.class))
public class Punt
{
	public static Item PuntItem;
	public static int itemID;

	@Mod.Instance("awger_Punt")
	public static Punt instance;

	// FML fills this with ClientProxy on the client and CommonProxy on the server, so the
	// registerRenderers call in init runs the implementation for that side.
	@SidedProxy(clientSide = "mods.awger.punt.ClientProxy",
			serverSide = "mods.awger.punt.CommonProxy")
	public static CommonProxy proxy;

	@Mod.PreInit
	public void preInit(FMLPreInitializationEvent event)
	{
		Configuration config = new Configuration(event.getSuggestedConfigurationFile());
		config.load();
		// 26201 is only the default written when the config has no puntID entry; the result goes
		// into a local that shadows the static itemID field.
		int itemID = config.getItem("item", "puntID", 26201).getInt();
		config.save();

		PuntItem = new ItemPunt(itemID);
	}

	@Mod.Init
	public void init(FMLInitializationEvent evt)
	{
		LanguageRegistry.addName(PuntItem, "Punt");
		// The ids 1 and 2 are local to this mod and must differ between the two entity classes.
		EntityRegistry.registerModEntity(EntityPunt.class, "EntityPunt", 1, this, 250, 10, true);
		EntityRegistry.registerModEntity(EntityBoatPart.class, "EntityBoatPart", 2, this, 250, 10, true);

		proxy.registerRenderers();

		LanguageRegistry.addName(PuntItem, "Punt");

		// one recipe per wool colour, the colour becomes the item damage
		for (int i = 0; i < 16; i++) {
			// Iteration i yields one item with damage i from wool of damage i, so i = 14 pairs
			// wool damage 14 with a punt of damage 14; the letters s, w and b stand for the items
			// listed after them.
			GameRegistry.addRecipe(new ItemStack(PuntItem, 1, i),

					new Object[]
							{"sw ",
							 "sww",
							 "bbb",
							 Character.valueOf('s'), Item.field_77669_D,
							 Character.valueOf('w'), new ItemStack(Block.field_72101_ab, 1, i),
							 Character.valueOf('b'), Item.field_77769_aE
				});
		}
	}

	@Mod.PostInit
	public void postInit(FMLPostInitializationEvent evt)
	{

	}

}
