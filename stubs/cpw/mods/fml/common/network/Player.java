// Stand-in for the host: FML's Player, which the game's players are.
package cpw.mods.fml.common.network;

public interface Player {
}
