/*
 * Drives the Functions editor of the Journal options screen through the console, in a game
 * directory of its own, and checks the buttons it shows and the files it writes under
 * journal/functions. Before each test the editor is reopened from the options screen, so every
 * test starts on it. The add helper types a name into the editor's text field and clicks the plus
 * icon.
 */
package milevex.journal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FunctionEditorTest {
   @BeforeAll
   static void start() throws IOException {
      Game.newDir("editor");
      Game.start();
   }

   @BeforeEach
   void openFunctionsEditor() {
      Game.run("config journal");
      Game.run("click " + Game.widget("button Functions"));
   }

   private static void add(String name) {
      Game.run("type " + Game.widget("field") + " " + name);
      Game.run("click " + Game.widget("icon journal:icon/plus"));
   }

   private static Path file(String name) {
      return Game.dir.resolve("journal/functions/" + name + ".jfunc");
   }

   @Test
   void functionsEditorAddsANameOnceRemovesAndSaves() throws IOException {
      add("Farm");
      // Adding a name that exists would replace that function with an empty one.
      add("Journal");
      // Journal is among the default functions, so the second add must leave exactly one Journal
      // button.
      assertEquals(1, Game.screen().stream().filter("button Journal"::equals).count());
      Game.run("click " + Game.widget("button gui.done"));
      assertTrue(Files.exists(file("Farm")));
      assertTrue(Files.readString(file("Journal")).contains("I Love Journal!"));
      Game.run("click " + Game.widget("button Functions"));
      // The widget two places after Farm's name button removes that function, and the test expects
      // the file, the loaded function and the button all to go.
      Game.run("click " + (Game.widget("button Farm") + 2));
      assertFalse(Files.exists(file("Farm")));
      assertNull(FunctionsManager.getFunction("Farm"));
      assertFalse(Game.screen().contains("button Farm"));
   }

   @Test
   void functionEditorKeepsAnEmptyFieldLastAndOnlyAPositiveDelay() throws IOException {
      add("Mine");
      // The widget one place after a function's button opens that function's own editor, titled
      // with its name.
      Game.run("click " + (Game.widget("button Mine") + 1));
      assertEquals("Mine", Game.title());
      // Fields 0 and 1 hold action lines, and a new empty field is expected after the last filled
      // one.
      Game.run("type 0 /say hi");
      Game.run("type 1 hello");
      assertEquals(List.of("field \"/say hi\"", "field \"hello\"", "field \"\""), Game.screen().subList(0, 3));
      // The delay field is the last widget on this screen.
      int delay = Game.screen().size() - 1;
      Game.run("type " + delay + " 20");
      // Zero, a negative number and text are each expected to be refused, so the field keeps 20.
      for (String bad : List.of("0", "-3", "abc")) {
         Game.run("type " + delay + " " + bad);
         assertTrue(Game.screen().get(delay).startsWith("field \"20\""), bad);
      }
      Game.run("click " + Game.widget("button gui.done"));
      Game.run("click " + Game.widget("button gui.done"));
      // The file holds the delay on its first line, then one action per line, and the trailing
      // empty field is not written.
      assertEquals("20\n/say hi\nhello", Files.readString(file("Mine")));
   }
}
