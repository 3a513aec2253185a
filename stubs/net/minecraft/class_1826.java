package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.1's SpawnEggItem (class_1826): used on a block face on the server,
 * it spawns its entity type in the block beside that face. The colours only tint the egg's icon,
 * which nothing here draws.
 */
public class class_1826 extends class_1792 {
    private final class_1299<? extends class_1308> type;

    public class_1826(class_1299<? extends class_1308> type, int primaryColor, int secondaryColor, class_1793 settings) {
        super(settings);
        this.type = type;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        if (world.field_9236) {
            return class_1269.method_29236(true);
        }
        class_2338 pos = context.method_8037().method_10093(context.method_8038());
        class_1308 entity = type.method_5883(world);
        if (entity != null) {
            entity.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 0.0F, 0.0F);
            world.method_8649(entity);
            class_1657 player = context.method_8036();
            if (player == null || !player.method_7337()) {
                context.method_8041().method_7934(1);
            }
        }
        return class_1269.method_29236(false);
    }
}
