package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.1's Screen (class_437): a title and the window's size. Rendering
 * draws its background, which darkens the whole window.
 */
public abstract class class_437 {
    private final class_2561 title;
    public int field_22789;
    public int field_22790;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    public class_2561 getTitle() { return title; }

    public void init(int width, int height) {
        this.field_22789 = width;
        this.field_22790 = height;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.fill(0, 0, field_22789, field_22790, 0xC0101010);
    }
}
