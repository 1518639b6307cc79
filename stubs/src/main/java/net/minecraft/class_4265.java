/* Stand-in for Minecraft's ElementListWidget (class_4265): entries laid out one item height apart. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_4265<E extends class_4265.class_4266<E>> extends class_339 {
   private final int itemHeight;
   private final List<E> entries = new ArrayList<>();

   public class_4265(class_310 client, int width, int height, int y, int itemHeight) {
      super(0, y, width, height, class_2561.method_43473());
      this.itemHeight = itemHeight;
   }

   public int method_25321(E entry) {
      entries.add(entry);
      return entries.size() - 1;
   }

   public List<E> method_25396() {
      return entries;
   }

   public int method_25329() {
      return field_22758 / 2 + 124;
   }

   public class_364 method_25336() {
      return null;
   }

   public class_364 method_25399() {
      return method_25336();
   }

   public void method_31322(boolean renderBackground) {
   }

   @Override
   public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
      for (int i = 0; i < entries.size(); i++) {
         // Rows ignore scrolling, get no hover state and span the full widget width, while
         // Minecraft offsets rows by the scroll amount and uses the row width.
         entries.get(i).method_25343(context, i, y + 4 + i * itemHeight, x, field_22758, itemHeight - 4, mouseX, mouseY, false, delta);
      }
   }

   public abstract static class class_4266<E extends class_4266<E>> implements class_364 {
      public abstract List<? extends class_364> method_25396();

      public abstract List<? extends class_6379> method_37025();

      public abstract void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float tickDelta);
   }
}
