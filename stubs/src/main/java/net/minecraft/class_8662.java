/* Stand-in for Minecraft's TextIconButtonWidget (class_8662): a button that shows an icon sprite. */
package net.minecraft;

public class class_8662 extends class_4185 {
   public final class_2960 texture;

   private class_8662(int width, class_2561 message, class_4185.class_4241 onPress, class_2960 texture) {
      super(0, 0, width, 20, message, onPress);
      this.texture = texture;
   }

   /**
    * hideText is ignored, while Minecraft uses it to choose between an icon-only button and one
    * with an icon and text.
    */
   public static Builder method_52723(class_2561 message, class_4185.class_4241 onPress, boolean hideText) {
      return new Builder(message, onPress);
   }

   public static class Builder {
      private final class_2561 message;
      private final class_4185.class_4241 onPress;
      private int width = 150;
      private class_2960 texture;

      Builder(class_2561 message, class_4185.class_4241 onPress) {
         this.message = message;
         this.onPress = onPress;
      }

      public Builder method_52725(int width) {
         this.width = width;
         return this;
      }

      /**
       * textureWidth and textureHeight are dropped.
       */
      public Builder method_52727(class_2960 texture, int textureWidth, int textureHeight) {
         this.texture = texture;
         return this;
      }

      public class_8662 method_52724() {
         return new class_8662(width, message, onPress, texture);
      }
   }
}
