/* Stand-in for Minecraft's KeyBinding (class_304): whether the key is held, and the presses not yet used. */
package net.minecraft;

public class class_304 {
   private final String translationKey;
   private boolean pressed;
   private int timesPressed;

   public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
      this.translationKey = translationKey;
   }

   public String translationKey() {
      return translationKey;
   }

   public void press() {
      timesPressed++;
   }

   public void setPressed(boolean pressed) {
      this.pressed = pressed;
   }

   public boolean method_1434() {
      return pressed;
   }

   public boolean method_1436() {
      if (timesPressed == 0) return false;
      timesPressed--;
      return true;
   }
}
