// Stand-in for Minecraft's button (class_4185), which is its own builder: pressing it runs its
// action with the button.
package net.minecraft;

import java.util.function.Consumer;

public class class_4185 extends class_339 {
    private final Consumer<class_4185> onPress;

    private class_4185(class_2561 message, Consumer<class_4185> onPress) {
        // Unsized buttons are 0x0 here, 150x20 in Minecraft.
        super("button", 0, 0, 0, 0, message);
        this.onPress = onPress;
    }

    public static class_4185 method_46430(class_2561 message, Consumer<class_4185> onPress) {
        return new class_4185(message, onPress);
    }

    public class_4185 method_46434(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        return this;
    }

    public class_4185 method_46431() {
        return this;
    }

    public void press() {
        onPress.accept(this);
    }
}
