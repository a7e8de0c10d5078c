/*
 * JUnit tests of the crafting recipes. A punt is made from sticks, wool of one colour and boats, a
 * Whitehall from three punts in a row, and a Hoy from one coloured Whitehall and two plain ones.
 * Each grid is nine cells passed to GameRegistry.findMatchingRecipe, and the result's damage value
 * carries the colour.
 */
package mods.awger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cpw.mods.fml.common.registry.GameRegistry;

import mods.awger.hoy.Hoy;
import mods.awger.punt.Punt;
import mods.awger.whitehall.Whitehall;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.Test;

/** Job 2: the recipes, as the crafting grid asks for them. */
public class CraftTest extends HostTest {
    private static ItemStack[] grid(ItemStack... cells) {
        return cells;
    }

    private static ItemStack stack(Item item, int damage) {
        return new ItemStack(item, 1, damage);
    }

    /**
     * Fails unless the grid matches a recipe whose result has the item's id and the given damage.
     */
    private static void assertMakes(Item item, int damage, ItemStack[] grid) {
        ItemStack result = GameRegistry.findMatchingRecipe(grid);
        assertEquals(item.field_77779_bT, result.field_77993_c);
        assertEquals(damage, result.func_77960_j());
    }

    @Test
    public void sticksWoolOfOneColourAndBoatsMakeAPuntOfThatColour() {
        ItemStack stick = stack(Item.field_77669_D, 0), boat = stack(Item.field_77769_aE, 0);
        ItemStack wool = new ItemStack(Block.field_72101_ab, 1, 4), red = new ItemStack(Block.field_72101_ab, 1, 14);
        // Wool of damage 4 yields a punt of damage 4. One cell of wool 14, or a missing boat,
        // gives no match.
        assertMakes(Punt.PuntItem, 4, grid(stick, wool, null, stick, wool, wool, boat, boat, boat));
        assertNull(GameRegistry.findMatchingRecipe(grid(stick, wool, null, stick, red, wool, boat, boat, boat)));
        assertNull(GameRegistry.findMatchingRecipe(grid(stick, wool, null, stick, wool, wool, boat, boat, null)));
    }

    @Test
    public void threePuntsOfOneColourMakeAWhitehallOfThatColour() {
        // Colours 0 and 7 both carry through to the Whitehall. A row mixing 7 and 2 matches
        // nothing.
        for (int colour : new int[] {0, 7}) {
            ItemStack punt = stack(Punt.PuntItem, colour);
            assertMakes(Whitehall.WhitehallItem, colour, grid(null, null, null, punt, punt, punt, null, null, null));
        }
        assertNull(GameRegistry.findMatchingRecipe(grid(stack(Punt.PuntItem, 7), stack(Punt.PuntItem, 7), stack(Punt.PuntItem, 2),
                null, null, null, null, null, null)));
    }

    @Test
    public void aColouredWhitehallAndTwoPlainOnesMakeAHoyOfThatColour() {
        ItemStack plain = stack(Whitehall.WhitehallItem, 0);
        // Here the coloured Whitehall is the first of the last three cells. The same three in the
        // first three cells, or a second coloured Whitehall in place of a plain one, give no
        // match.
        assertMakes(Hoy.HoyItem, 9, grid(null, null, null, null, null, null, stack(Whitehall.WhitehallItem, 9), plain, plain));
        assertNull(GameRegistry.findMatchingRecipe(grid(stack(Whitehall.WhitehallItem, 9), plain, plain, null, null, null, null, null, null)));
        assertNull(GameRegistry.findMatchingRecipe(grid(null, null, null, null, null, null, stack(Whitehall.WhitehallItem, 9), plain,
                stack(Whitehall.WhitehallItem, 3))));
    }
}
