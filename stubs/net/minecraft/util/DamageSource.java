// Stand-in for the host: Minecraft 1.5.2's DamageSource: a damage type and the entity behind it.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource {
    private final String type;
    private final Entity entity;

    /** Host: the type is kept as given, so "thrown" stays the one literal the mod compares with. */
    public DamageSource(String type, Entity entity) {
        this.type = type;
        this.entity = entity;
    }

    public String func_76355_l() {
        return type;
    }

    public Entity func_76346_g() {
        return entity;
    }
}
