/* Stand-in for Minecraft's GameOptions (class_315): the mouse sensitivity, written to options.txt. */
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import net.fabricmc.loader.api.FabricLoader;

public class class_315 {
   private final class_7172<Double> mouseSensitivity = new class_7172<>(0.5);

   public class_7172<Double> method_42495() {
      return mouseSensitivity;
   }

   public void method_1640() {
      try {
         // Replaces options.txt with this one line, while Minecraft writes every option.
         Files.writeString(FabricLoader.getInstance().getGameDir().resolve("options.txt"), "mouseSensitivity:" + mouseSensitivity.method_41753() + "\n");
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
   }
}
