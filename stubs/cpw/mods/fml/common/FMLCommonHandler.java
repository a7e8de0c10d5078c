// Stand-in for the host: FML's FMLCommonHandler: the side the game runs, and the side now at work
// (the packet dispatcher sets it while a packet is handled).
package cpw.mods.fml.common;

import cpw.mods.fml.relauncher.Side;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    /** Host: set by the loader and the packet dispatcher. */
    public Side side = Side.CLIENT;
    public Side effectiveSide = Side.CLIENT;

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public Side getSide() {
        return side;
    }

    public Side getEffectiveSide() {
        return effectiveSide;
    }
}
