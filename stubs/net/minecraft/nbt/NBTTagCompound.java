// Stand-in for the host: Minecraft 1.5.2's NBTTagCompound: named values; a missing one reads as zero.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
    private final Map<String, Object> values = new HashMap<String, Object>();

    /**
     * A value of another type also reads as zero here; Minecraft's getters throw a crash report
     * for a tag of the wrong type, and booleans are stored as bytes.
     */
    private Number number(String key) {
        Object value = values.get(key);
        return value instanceof Number ? (Number) value : 0;
    }

    public void func_74772_a(String key, long value) { values.put(key, value); }
    public long func_74763_f(String key) { return number(key).longValue(); }
    public void func_74768_a(String key, int value) { values.put(key, value); }
    public int func_74762_e(String key) { return number(key).intValue(); }
    public void func_74774_a(String key, byte value) { values.put(key, value); }
    public byte func_74771_c(String key) { return number(key).byteValue(); }
    public void func_74776_a(String key, float value) { values.put(key, value); }
    public float func_74760_g(String key) { return number(key).floatValue(); }
    /** Host: doubles, for the entity's own position and motion. */
    public void setDouble(String key, double value) { values.put(key, value); }
    public double getDouble(String key) { return number(key).doubleValue(); }

    public void func_74757_a(String key, boolean value) {
        values.put(key, value);
    }

    public boolean func_74767_n(String key) {
        return Boolean.TRUE.equals(values.get(key));
    }

    public void func_74778_a(String key, String value) {
        values.put(key, value);
    }

    public String func_74779_i(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : "";
    }

    public void func_74782_a(String key, NBTBase tag) {
        values.put(key, tag);
    }

    public NBTTagList func_74761_m(String key) {
        Object value = values.get(key);
        return value instanceof NBTTagList ? (NBTTagList) value : new NBTTagList();
    }
}
