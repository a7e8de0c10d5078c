// Stand-in for the host: Minecraft 1.5.2's DataWatcher, own code written from the mod's calls.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

public class DataWatcher {
    private final Map<Integer, Object> values = new HashMap<Integer, Object>();

    public void func_75682_a(int id, Object value) {
        if (values.containsKey(id))
            throw new IllegalArgumentException("Duplicate id value for " + id);
        values.put(id, value);
    }

    public void func_75692_b(int id, Object value) {
        values.put(id, value);
    }

    public int func_75679_c(int id) {
        return ((Number) values.get(id)).intValue();
    }
}
