// Stand-in for the host: Minecraft 1.5.2's EntityLiving, own code written from the mod's calls.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityLiving extends Entity {
    public EntityLiving(World world) {
        super(world);
    }

    public boolean func_70104_M() {
        return !field_70128_L;
    }

    public boolean func_70067_L() {
        return !field_70128_L;
    }
}
