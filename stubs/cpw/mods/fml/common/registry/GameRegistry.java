// Stand-in for the host: FML's GameRegistry, for shaped recipes: pattern rows, then char and key
// pairs. An Item key matches damage 0, a Block key any damage, an ItemStack key its own damage.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.Loader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class GameRegistry {
    /** Host: a recipe, its keys cell by cell (null for an empty cell). */
    public static class ShapedRecipe {
        final ItemStack result;
        final Object[][] cells;

        ShapedRecipe(ItemStack result, Object[][] cells) {
            this.result = result;
            this.cells = cells;
        }
    }

    public static final List<ShapedRecipe> recipes = new ArrayList<ShapedRecipe>();

    public static void addRecipe(ItemStack result, Object... recipe) {
        List<String> rows = new ArrayList<String>();
        int i = 0;
        // FML's addRecipe also accepts the pattern as one String[] argument; this stub reads only
        // separate String rows, so a String[] pattern fails at the Character cast below.
        while (recipe[i] instanceof String)
            rows.add((String) recipe[i++]);
        Map<Character, Object> keys = new HashMap<Character, Object>();
        for (; i < recipe.length; i += 2)
            keys.put((Character) recipe[i], recipe[i + 1]);
        Object[][] cells = new Object[rows.size()][];
        for (int row = 0; row < rows.size(); row++) {
            cells[row] = new Object[rows.get(row).length()];
            for (int col = 0; col < cells[row].length; col++)
                cells[row][col] = keys.get(rows.get(row).charAt(col));
        }
        recipes.add(new ShapedRecipe(result, cells));
        Loader.report("recipe " + rows + " makes " + result);
    }

    /** Host: what a 3×3 crafting grid (row by row, null for empty) makes, or null. */
    public static ItemStack findMatchingRecipe(ItemStack[] grid) {
        for (ShapedRecipe recipe : recipes) {
            int height = recipe.cells.length, width = recipe.cells[0].length;
            for (int top = 0; top + height <= 3; top++)
                for (int left = 0; left + width <= 3; left++)
                    if (matches(recipe, grid, top, left))
                        return new ItemStack(recipe.result.field_77993_c, recipe.result.field_77994_a, recipe.result.func_77960_j());
        }
        return null;
    }

    /**
     * Vanilla shaped recipes also match the pattern mirrored left to right; this stub tries only
     * the pattern as given.
     */
    private static boolean matches(ShapedRecipe recipe, ItemStack[] grid, int top, int left) {
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 3; col++) {
                int r = row - top, c = col - left;
                boolean inside = r >= 0 && r < recipe.cells.length && c >= 0 && c < recipe.cells[r].length;
                if (!accepts(inside ? recipe.cells[r][c] : null, grid[row * 3 + col]))
                    return false;
            }
        return true;
    }

    private static boolean accepts(Object key, ItemStack stack) {
        if (key == null || stack == null)
            return key == null && stack == null;
        if (key instanceof Item)
            return stack.field_77993_c == ((Item) key).field_77779_bT && stack.func_77960_j() == 0;
        if (key instanceof Block)
            return stack.field_77993_c == ((Block) key).field_71990_ca;
        ItemStack wanted = (ItemStack) key;
        return stack.field_77993_c == wanted.field_77993_c && stack.func_77960_j() == wanted.func_77960_j();
    }
}
