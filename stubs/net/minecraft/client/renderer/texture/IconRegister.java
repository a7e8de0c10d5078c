// Stand-in for the host: Minecraft 1.5.2's IconRegister: "domain:Name" is the file
// /mods/domain/textures/items/Name.png on the class path; a missing file is reported.
package net.minecraft.client.renderer.texture;

import cpw.mods.fml.relauncher.FMLRelaunchLog;

import java.util.logging.Level;

import net.minecraft.util.Icon;

public class IconRegister {
    public Icon func_94245_a(String name) {
        int colon = name.indexOf(':');
        String path = "/mods/" + name.substring(0, colon) + "/textures/items/" + name.substring(colon + 1) + ".png";
        if (IconRegister.class.getResource(path) == null)
            FMLRelaunchLog.log(Level.WARNING, "missing icon %s", path);
        return new Icon(path);
    }
}
