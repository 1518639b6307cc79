/* Stand-in for Minecraft's MinecraftClient (class_310): the world, player, HUD, options, the open screen and the tick. */
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
   /** The scaled window size that screens are laid out at. */
   public static final int WIDTH = 427, HEIGHT = 240;
   private static class_310 instance;
   public class_638 field_1687;
   public class_746 field_1724;
   public final class_329 field_1705 = new class_329();
   public final class_315 field_1690 = new class_315();
   public final class_327 field_1772 = new class_327();
   private final class_374 toastManager = new class_374();
   public class_437 currentScreen;

   public class_310() {
      instance = this;
   }

   public static class_310 method_1551() {
      return instance;
   }

   public class_374 method_1566() {
      return toastManager;
   }

   public void method_1507(class_437 screen) {
      if (currentScreen != null) currentScreen.method_25432();
      currentScreen = screen;
      System.out.println("[screen] " + (screen == null ? "none" : screen.field_22785.getString()));
      if (screen != null) screen.method_25423(this, WIDTH, HEIGHT);
   }

   public void tick() {
      ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
   }
}
