/* Stand-in for JAPI's JournalScreen: an options screen whose buttons sit in a grid above a footer. */
package milevex.japi.screens;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4667;
import net.minecraft.class_5244;

public class JournalScreen extends class_4667 {
   private int buttons;

   public JournalScreen(class_437 parent, class_2561 title) {
      super(parent, class_310.method_1551().field_1690, title);
   }

   @Override
   protected void method_25426() {
      buttons = 0;
      addButtons();
      addFooter(field_22790 - 27);
   }

   public int getColumns() {
      return 2;
   }

   public void addButtons() {
   }

   public void addFooter(int footerHeight) {
      method_37063(class_4185.method_46430(class_5244.field_24334, button -> method_25419()).method_46434(field_22789 / 2 - 100, footerHeight, 200, 20).method_46431());
   }

   public class_4185 addButton(class_2561 text, class_4185.class_4241 onPress) {
      int columnWidth = 310 / getColumns();
      int column = buttons % getColumns();
      int row = buttons++ / getColumns();
      return method_37063(class_4185.method_46430(text, onPress).method_46434(field_22789 / 2 - 155 + column * columnWidth, 40 + row * 24, columnWidth - 10, 20).method_46431());
   }

   public class_4185 addButton(class_2561 text, class_437 screen) {
      return addButton(text, button -> field_22787.method_1507(screen));
   }
}
