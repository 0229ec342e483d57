// Stand-in for Minecraft's text renderer (class_327): draws nothing, measures 6 pixels a character.
package net.minecraft;

public class class_327 {
    public int method_1727(String string) {
        return 6 * string.length();
    }
}
