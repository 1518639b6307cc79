/*
 * Writes a config file and function files into a fresh game directory before the game starts, then
 * checks what was loaded from them.
 */
package milevex.journal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_1294;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** What an earlier game saved is read at start. */
class SavedStateTest {
   @BeforeAll
   static void start() throws IOException {
      Path dir = Game.newDir("saved");
      Files.writeString(Files.createDirectories(dir.resolve("config")).resolve("journal.json"), "{\"LegacyPotionColors\": true}");
      Path functions = Files.createDirectories(dir.resolve("journal/functions"));
      // Build's first line gives delay 5 with text after a comma, and its blank line must be
      // dropped. Broken's delay is not a number and notes.txt lacks the .jfunc ending, so neither
      // is expected to load.
      Files.writeString(functions.resolve("Build.jfunc"), "5, unused\n/fill\n\nhello\n");
      Files.writeString(functions.resolve("Broken.jfunc"), "soon\n/say never\n");
      Files.writeString(functions.resolve("notes.txt"), "1\n/say not a function\n");
      Game.start();
   }

   @Test
   void functionFilesAreReadSkippingBadDelaysBlankActionsAndOtherFiles() {
      assertEquals(List.of("Build"), FunctionsManager.getFunctions().stream().map(FunctionsManager.JFunction::getName).toList());
      assertEquals(5, FunctionsManager.getFunction("Build").getDelay());
      assertEquals(List.of("/fill", "hello"), FunctionsManager.getFunction("Build").getActions());
   }

   @Test
   void savedLegacyPotionColoursApplyAtStart() {
      // No screen is opened here, so the saved flag alone is expected to turn on Speed's legacy
      // colour at start.
      assertEquals(0x7EB2CA, class_1294.field_5904.comp_349().method_5556());
   }
}
