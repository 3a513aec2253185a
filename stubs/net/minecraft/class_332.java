package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Stand-in for Minecraft 1.21.1's DrawContext (class_332): keeps, in order, what was drawn where.
 * A texture is loaded from assets/NAMESPACE/PATH on the classpath, and drawing fails when it is
 * absent or no image.
 */
public class class_332 {
    public record Drawn(String kind, String what, int x, int y, int width, int height) {
    }

    private final List<Drawn> drawn = new ArrayList<>();

    public List<Drawn> getDrawn() { return drawn; }

    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
        URL url = class_332.class.getResource("/assets/" + texture.getNamespace() + "/" + texture.getPath());
        try {
            // Throws on a texture absent from the classpath, whereas Minecraft draws its
            // missing-texture pattern.
            if (url == null || ImageIO.read(url) == null) {
                throw new IllegalStateException("Missing texture " + texture);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        drawn.add(new Drawn("texture", texture.toString(), x, y, width, height));
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        // Reversed corners give a negative width or height here; Minecraft swaps them first.
        drawn.add(new Drawn("fill", Integer.toHexString(color), x1, y1, x2 - x1, y2 - y1));
    }

    public void drawItem(class_1799 stack, int x, int y) {
        if (!stack.method_7960()) {
            drawn.add(new Drawn("item", stack.toString(), x, y, 16, 16));
        }
    }

    public void drawText(String text, int x, int y) {
        drawn.add(new Drawn("text", text, x, y, 0, 0));
    }

    public void drawTooltip(String text, int x, int y) {
        drawn.add(new Drawn("tooltip", text, x, y, 0, 0));
    }
}
