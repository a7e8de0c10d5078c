// Stand-in for the host: FML's LanguageRegistry: display names of items.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.Loader;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

public class LanguageRegistry {
    /** Host: the names given. */
    public static final Map<Object, String> names = new HashMap<Object, String>();

    public static void addName(Object object, String name) {
        names.put(object, name);
        Loader.report("name \"" + name + "\" for " + (object instanceof Item ? "item " + ((Item) object).field_77779_bT : object));
    }
}
