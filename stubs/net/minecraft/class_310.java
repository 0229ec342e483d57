// Stand-in for Minecraft's client (class_310): keeps the current screen and sets each new one up in
// the game's default window, 427 x 240 at its default scale. It opens no window.
package net.minecraft;

public class class_310 {
    private final class_327 textRenderer = new class_327();
    private class_437 currentScreen;

    public void method_1507(class_437 screen) {
        currentScreen = screen;
        if (screen != null) {
            screen.field_22787 = this;
            screen.field_22789 = 427;
            screen.field_22790 = 240;
            screen.field_22793 = textRenderer;
            screen.children.clear();
            screen.method_25426();
        }
    }

    public class_437 currentScreen() {
        return currentScreen;
    }
}
