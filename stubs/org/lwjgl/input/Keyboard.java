// Stand-in for LWJGL's Keyboard (a device): key states that the host sets.
package org.lwjgl.input;

public class Keyboard {
    private static final boolean[] down = new boolean[256];

    public static boolean isKeyDown(int key) {
        return down[key];
    }

    /** Host: presses or releases a key. */
    public static void setKeyDown(int key, boolean pressed) {
        down[key] = pressed;
    }
}
