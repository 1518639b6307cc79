/* Stand-in for Minecraft's StatusEffect (class_1291): a status effect and its colour. */
package net.minecraft;

public class class_1291 {
   public final String name;
   public int color;

   public class_1291(String name, int color) {
      this.name = name;
      this.color = color;
   }

   public int method_5556() {
      return color;
   }
}
