// Stand-in for Minecraft's widget (class_339): a labelled box on a screen, drawn by no renderer.
package net.minecraft;

public abstract class class_339 {
    private final String kind;
    protected int x, y, width, height;
    private class_2561 message;

    protected class_339(String kind, int x, int y, int width, int height, class_2561 message) {
        this.kind = kind;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return kind + " at " + x + "," + y + " size " + width + "x" + height + ": " + message.getString();
    }
}
