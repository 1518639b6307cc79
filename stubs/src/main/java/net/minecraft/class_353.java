/* Stand-in for Minecraft's OptionListWidget (class_353): widgets in rows of two. */
package net.minecraft;

import java.util.List;

public class class_353 extends class_4265<class_353.WidgetEntry> {
   public class_353(class_310 client, int width, class_4667 screen) {
      // Top and height are fixed numbers here, while Minecraft takes them from the options
      // screen's header and footer layout.
      super(client, width, screen.field_22790 - 64, 32, 25);
   }

   public void method_58227(List<class_339> widgets) {
      for (int i = 0; i < widgets.size(); i += 2) method_25321(new WidgetEntry(widgets.subList(i, Math.min(i + 2, widgets.size()))));
   }

   public static class WidgetEntry extends class_4265.class_4266<WidgetEntry> {
      private final List<class_339> widgets;

      WidgetEntry(List<class_339> widgets) {
         this.widgets = widgets;
      }

      @Override
      public List<class_339> method_25396() {
         return widgets;
      }

      @Override
      public List<class_339> method_37025() {
         return widgets;
      }

      @Override
      public void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float tickDelta) {
         for (int i = 0; i < widgets.size(); i++) {
            widgets.get(i).method_48229(x + entryWidth / 2 - 155 + i * 160, y);
            widgets.get(i).method_25394(context, mouseX, mouseY, tickDelta);
         }
      }
   }
}
