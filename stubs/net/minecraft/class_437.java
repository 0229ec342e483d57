// Stand-in for Minecraft's screen (class_437): a title and a list of widgets, set up by the client.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    private final class_2561 title;
    final List<class_339> children = new ArrayList<>();
    protected class_310 field_22787;
    protected int field_22789, field_22790;
    protected class_327 field_22793;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T widget) {
        children.add(widget);
        return widget;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public List<class_339> children() {
        return List.copyOf(children);
    }

    @Override
    public String toString() {
        return "screen " + getClass().getName() + ": " + title.getString();
    }
}
