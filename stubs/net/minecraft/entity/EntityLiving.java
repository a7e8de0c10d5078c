// Stand-in for the host: Minecraft 1.5.2's EntityLiving: living things push what they walk into.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityLiving extends Entity {
    public EntityLiving(World world) {
        super(world);
    }

    public void func_70071_h_() {
        super.func_70071_h_();
        for (Object o : field_70170_p.func_72839_b(this, field_70121_D.func_72314_b(0.2D, 0.0D, 0.2D)))
            if (((Entity) o).func_70104_M())
                ((Entity) o).func_70108_f(this);
    }

    public boolean func_70104_M() {
        return !field_70128_L;
    }

    public boolean func_70067_L() {
        return !field_70128_L;
    }
}
