/* Stand-in for Minecraft's ClickableWidget (class_339): position, size, message and tooltip of a widget. */
package net.minecraft;

public abstract class class_339 implements class_364, class_6379 {
   protected int x;
   protected int y;
   public int field_22758;
   public int field_22759;
   private class_2561 message;
   private class_7919 tooltip;

   public class_339(int x, int y, int width, int height, class_2561 message) {
      this.x = x;
      this.y = y;
      this.field_22758 = width;
      this.field_22759 = height;
      this.message = message;
   }

   public class_2561 method_25369() {
      return message;
   }

   public void method_25355(class_2561 message) {
      this.message = message;
   }

   public class_7919 tooltip() {
      return tooltip;
   }

   public void method_47400(class_7919 tooltip) {
      this.tooltip = tooltip;
   }

   public void method_48229(int x, int y) {
      this.x = x;
      this.y = y;
   }

   public void method_46419(int y) {
      this.y = y;
   }

   public int method_25368() {
      return field_22758;
   }

   /**
    * Draws nothing, unlike Minecraft's ClickableWidget, which renders the widget and tracks
    * whether it is hovered.
    */
   public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
   }
}
