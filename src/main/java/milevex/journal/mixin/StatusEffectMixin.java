/*
 * Gives each status effect a legacy colour that can be switched on: the setters store a colour and
 * a flag per effect, and the hook at the head of method_5556 returns that colour while the flag is
 * on.
 */
package milevex.journal.mixin;

import milevex.journal.accessor.JournalStatusEffect;

import net.minecraft.class_1291;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1291.class)
public class StatusEffectMixin implements JournalStatusEffect {
   @Unique
   private int legacyColor;
   @Unique
   private boolean useLegacyColor;

   public void Journal$setLegacyColor(int color) {
      this.legacyColor = color;
   }

   public void Journal$toggleLegacyColor(boolean value) {
      this.useLegacyColor = value;
   }

   @Inject(method = "method_5556", at = @At("HEAD"), cancellable = true)
   private void getLegacyColor(CallbackInfoReturnable<Integer> cir) {
      // With the flag off, the result is left unset, so the effect's own method body runs.
      if (this.useLegacyColor) {
         cir.setReturnValue(this.legacyColor);
      }
   }
}
