/* Stand-in for Minecraft's DrawContext (class_332): nothing is drawn here; the console prints screens instead. */
package net.minecraft;

public class class_332 {
   public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
   }
}
