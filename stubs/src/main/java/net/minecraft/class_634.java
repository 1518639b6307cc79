/* Stand-in for Minecraft's ClientPlayNetworkHandler (class_634): prints what would be sent to the server. */
package net.minecraft;

public class class_634 {
   public void method_45730(String command) {
      System.out.println("[command] /" + command);
   }

   public void method_45729(String message) {
      System.out.println("[chat] " + message);
   }
}
