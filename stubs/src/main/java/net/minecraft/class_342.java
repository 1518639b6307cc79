/* Stand-in for Minecraft's TextFieldWidget (class_342): a text field cut to its maximum length. */
package net.minecraft;

public class class_342 extends class_339 {
   private String text = "";
   private int maxLength = 32;

   public class_342(class_327 textRenderer, int width, int height, class_2561 message) {
      this(textRenderer, 0, 0, width, height, message);
   }

   public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
      super(x, y, width, height, message);
   }

   public String method_1882() {
      return text;
   }

   public void method_1852(String text) {
      // No text predicate or change listener runs here, unlike in Minecraft's TextFieldWidget.
      this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
   }

   public void method_1880(int maxLength) {
      this.maxLength = maxLength;
      method_1852(text);
   }
}
