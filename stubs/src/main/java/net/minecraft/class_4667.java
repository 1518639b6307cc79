/* Stand-in for Minecraft's GameOptionsScreen (class_4667): an option list body and a Done button back to the parent. */
package net.minecraft;

public class class_4667 extends class_437 {
   protected final class_437 field_21335;
   protected final class_315 field_21336;
   protected class_353 field_51824;

   public class_4667(class_437 parent, class_315 options, class_2561 title) {
      super(title);
      this.field_21335 = parent;
      this.field_21336 = options;
   }

   @Override
   protected void method_25426() {
      field_51824 = method_37063(new class_353(field_22787, field_22789, this));
      method_60325();
      method_37063(class_4185.method_46430(class_5244.field_24334, button -> method_25419()).method_46434(field_22789 / 2 - 100, field_22790 - 27, 200, 20).method_46431());
   }

   protected void method_60325() {
   }

   /**
    * Nothing saves the options on leaving, while Minecraft's GameOptionsScreen writes them when
    * the screen is removed.
    */
   @Override
   public void method_25419() {
      field_22787.method_1507(field_21335);
   }
}
