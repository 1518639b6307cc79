package milevex.journal;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.class_310;
import net.minecraft.client.main.Main;

/**
 * Plays the game as the console does, in a game directory of its own under target/games. Each test class
 * runs in a JVM of its own, so it starts the game once.
 */
final class Game {
   static Path dir;

   static Path newDir(String name) throws IOException {
      dir = Path.of("target", "games", name);
      if (Files.exists(dir)) {
         try (Stream<Path> files = Files.walk(dir)) {
            files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
         }
      }
      return Files.createDirectories(dir);
   }

   /** Starts the game in dir and returns what it printed. */
   static String start() {
      return capture(() -> Main.start(dir));
   }

   /** Runs console commands and returns what they printed. */
   static String run(String... commands) {
      return capture(() -> List.of(commands).forEach(Main::run));
   }

   static String title() {
      return class_310.method_1551().currentScreen.field_22785.getString();
   }

   /** The open screen's widgets as the console's `screen` shows them. */
   static List<String> screen() {
      return Main.widgets(class_310.method_1551().currentScreen).stream().map(Main::describe).toList();
   }

   /** The number of the first widget whose description holds text. */
   static int widget(String text) {
      List<String> widgets = screen();
      for (int i = 0; i < widgets.size(); i++) {
         if (widgets.get(i).contains(text)) return i;
      }
      throw new AssertionError("no widget " + text + " in " + widgets);
   }

   private static String capture(Runnable action) {
      PrintStream out = System.out;
      ByteArrayOutputStream printed = new ByteArrayOutputStream();
      System.setOut(new PrintStream(printed, true));
      try {
         action.run();
      } finally {
         System.setOut(out);
      }
      return printed.toString();
   }
}
