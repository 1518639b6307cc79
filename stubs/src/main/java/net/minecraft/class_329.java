/* Stand-in for Minecraft's InGameHud (class_329): prints the overlay message it would show. */
package net.minecraft;

public class class_329 {
   public void method_1758(class_2561 message, boolean tinted) {
      System.out.println("[overlay] " + message.getString());
   }
}
