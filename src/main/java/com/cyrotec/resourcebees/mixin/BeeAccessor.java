/*
 * Lets mod code call class_4466's method_21805 with one boolean by casting an instance to this
 * interface.
 */
package com.cyrotec.resourcebees.mixin;

import net.minecraft.class_4466;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_4466.class)
public interface BeeAccessor {
    @Invoker("method_21805")
    void invokeSetHasNectar(boolean bl);
}
