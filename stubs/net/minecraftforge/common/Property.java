// Stand-in for the host: Forge's Property, one value of a Configuration.
package net.minecraftforge.common;

public class Property {
    private final String value;

    public Property(String value) {
        this.value = value;
    }

    public int getInt() {
        return Integer.parseInt(value.trim());
    }

    public String getString() {
        return value;
    }
}
