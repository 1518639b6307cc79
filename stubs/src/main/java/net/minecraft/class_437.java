/* Stand-in for Minecraft's Screen (class_437): a title and the widgets that init adds. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
   public class_310 field_22787;
   public int field_22789;
   public int field_22790;
   public class_327 field_22793;
   public final class_2561 field_22785;
   private final List<class_364> children = new ArrayList<>();

   protected class_437(class_2561 title) {
      this.field_22785 = title;
   }

   public final void method_25423(class_310 client, int width, int height) {
      this.field_22787 = client;
      this.field_22793 = client.field_1772;
      this.field_22789 = width;
      this.field_22790 = height;
      children.clear();
      method_25426();
   }

   protected void method_25426() {
   }

   public <T extends class_364> T method_37063(T child) {
      children.add(child);
      return child;
   }

   public List<class_364> method_25396() {
      return children;
   }

   public void method_25419() {
      field_22787.method_1507(null);
   }

   public void method_25432() {
   }

   public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
      method_25420(context, mouseX, mouseY, delta);
      for (class_364 child : children) {
         if (child instanceof class_339 widget) widget.method_25394(context, mouseX, mouseY, delta);
      }
   }

   /**
    * Draws nothing, while Minecraft's renderBackground paints the screen's background behind its
    * widgets.
    */
   public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
   }

   protected void method_25434(class_332 context) {
   }
}
