package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.1's HandledScreen (class_465): the screen of a menu. Its background
 * is the screen's, then method_2389; rendering draws each slot's stack and the two titles; the
 * tooltip names the stack under the mouse.
 */
public abstract class class_465<T extends class_1703> extends class_437 {
    private final T handler;
    private final class_2561 playerInventoryTitle = class_2561.method_43471("container.inventory");
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    protected int field_25270;

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.handler = handler;
        this.field_25270 = field_2779 - 94;
    }

    public T getScreenHandler() { return handler; }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25420(context, mouseX, mouseY, delta);
        method_2389(context, delta, mouseX, mouseY);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        int left = (field_22789 - field_2792) / 2;
        int top = (field_22790 - field_2779) / 2;
        for (class_1735 slot : handler.field_7761) {
            context.drawItem(slot.method_7677(), left + slot.x, top + slot.y);
        }
        context.drawText(getTitle().getString(), left + 8, top + 6);
        context.drawText(playerInventoryTitle.getString(), left + 8, top + field_25270);
    }

    protected void method_2380(class_332 context, int mouseX, int mouseY) {
        int left = (field_22789 - field_2792) / 2;
        int top = (field_22790 - field_2779) / 2;
        for (class_1735 slot : handler.field_7761) {
            int x = left + slot.x, y = top + slot.y;
            // The hit area is 16 pixels square and the cursor's stack is ignored; Minecraft's
            // reaches a pixel past each edge and shows no tooltip while the cursor holds a stack.
            if (slot.method_7681() && mouseX >= x && mouseX < x + 16 && mouseY >= y && mouseY < y + 16) {
                context.drawTooltip(slot.method_7677().toString(), mouseX, mouseY);
            }
        }
    }
}
