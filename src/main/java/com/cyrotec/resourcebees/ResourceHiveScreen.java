package com.cyrotec.resourcebees;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

/**
 * Screen for ResourceHiveMenu. It draws resource_hive.png as a fixed 176 by 166 panel, centred in
 * the window.
 */
public class ResourceHiveScreen extends class_465<ResourceHiveMenu> {

    private static final class_2960 TEXTURE = class_2960.method_60654("resourcebees:textures/gui/resource_hive.png");

    public ResourceHiveScreen(ResourceHiveMenu menu, class_1661 playerInventory, class_2561 title) {
        super(menu, playerInventory, title);
        this.field_2792 = 176; // Ширина GUI
        this.field_2779 = 166; // Высота GUI

        // Tied to the height: 166 - 94 gives 72. If field_2779 changes, this value moves with it
        // and keeps the same distance from the bottom edge.
        this.field_25270 = this.field_2779 - 94;
    }

    @Override
    protected void method_2389(class_332 guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Устанавливаем цвет и прозрачность для рендеринга
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

        // Centres the panel. A 400-wide window gives x = (400 - 176) / 2 = 112, and integer
        // division drops an odd pixel.
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;

        // Отрисовываем фон GUI
        guiGraphics.method_25302(
                TEXTURE,
                x, y, // Позиция на экране, куда отрисовываем
                0, 0, // Начало вырезаемой части на текстуре файла
                this.field_2792, this.field_2779 // Ширина и высота вырезаемой части (размеры GUI)
        );
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The order matters. super draws the background first, then slots and title, and tooltips
        // come last so they draw over everything else.
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick); // Рендеринг фона, слотов и заголовка
        this.method_2380(guiGraphics, mouseX, mouseY); // Рендеринг всплывающих подсказок
    }
}
