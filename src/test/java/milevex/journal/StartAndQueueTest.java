/*
 * Checks what the first start registers and writes, and how functions picked from the menu or a
 * quick key go through the action queue, advanced one console tick at a time. The start's printout
 * is kept in started for the first test, since later runs print other text.
 */
package milevex.journal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StartAndQueueTest {
   static String started;

   @BeforeAll
   static void start() throws IOException {
      Game.newDir("queue");
      started = Game.start();
   }

   @BeforeEach
   void emptyQueue() {
      // Leaving drops whatever an earlier test left queued.
      Game.run("leave", "tick", "join");
   }

   @Test
   void firstStartRegistersPacksAndKeysAndWritesDefaultFunctions() {
      assertTrue(started.contains("[resource pack] journal:defaultplus"), started);
      assertTrue(started.contains("[resource pack] journal:redstoneplus"), started);
      // Eleven key bindings in all are expected in the registry.
      assertEquals(11, KeyBindingHelper.KEY_BINDINGS.size());
      assertTrue(Files.exists(Game.dir.resolve("journal/functions/Creative.jfunc")));
      assertTrue(Files.exists(Game.dir.resolve("journal/functions/Journal.jfunc")));
      // The default Journal function is expected in memory as well as on disk.
      assertTrue(FunctionsManager.getFunction("Journal").getActions().contains("I Love Journal!"));
   }

   @Test
   void functionMenuQueuesTheClickedFunctionAndTheQueueRunsIt() {
      Game.run("press key.journal.function");
      assertEquals("Functions", Game.title());
      // Clicking a function closes the menu, which the console prints as screen none.
      assertEquals("[screen] none\n", Game.run("click " + Game.widget("button Creative")));
      // Creative's four actions are all queued by the one click.
      assertEquals(4, FunctionsManager.getActionQueueLength());
      // Each action prints as a command if it begins with a slash; after the last, the overlay
      // reports the queue empty.
      assertEquals("""
            [command] /time set noon
            [command] /weather clear
            [command] /gamerule doDaylightCycle false
            [command] /gamerule doWeatherCycle false
            [overlay] All actions done
            """, Game.run("tick 6"));
   }

   @Test
   void queueWaitsTheDelayBetweenActionsAndCountsDown() {
      FunctionsManager.addFunction("Slow", new ArrayList<>(List.of("/say a", "hello")), 20);
      Game.run("press key.journal.function");
      Game.run("click " + Game.widget("button Slow"));
      // 20 ticks to the first action and 20 between the two; none after the last.
      assertEquals(40, FunctionsManager.getActionQueueTickLength());
      // After 19 of 40 ticks, 21 remain; 21 ticks at 20 a second is 1.05s, shown as 1.1s.
      String waiting = Game.run("tick 19");
      assertFalse(waiting.contains("[command]"), waiting);
      assertTrue(waiting.endsWith("[overlay] 2 actions queued, 1.1s left\n"), waiting);
      // The 20th tick runs the first action, and the second then waits another 20.
      assertEquals("[command] /say a\n", Game.run("tick"));
      assertFalse(Game.run("tick 19").contains("[chat]"));
      // An action without a leading slash is sent as chat.
      assertEquals("[chat] hello\n[overlay] All actions done\n", Game.run("tick"));
   }

   @Test
   void functionWithDelayZeroRunsOneActionATick() {
      FunctionsManager.addFunction("Instant", new ArrayList<>(List.of("/say a", "hello")), 0);
      Game.run("press key.journal.function");
      Game.run("click " + Game.widget("button Instant"));
      // With delay 0 each tick runs one action, so two ticks run both and end the queue.
      assertEquals("[command] /say a\n[chat] hello\n[overlay] All actions done\n", Game.run("tick 2"));
   }

   @Test
   void pendingActionsAreDroppedWithoutAWorld() {
      Game.run("press key.journal.function");
      // Leaving the world right after the click must drop the four queued actions.
      Game.run("click " + Game.widget("button Creative"), "leave", "tick", "join");
      assertEquals(0, FunctionsManager.getActionQueueLength());
      assertEquals("", Game.run("tick 6"));
   }

   @Test
   void quickFunctionKeyQueuesItsFunction() {
      // quick_func_1 is expected to run the second function in the list; its first action prints
      // as a command or as chat by its leading slash.
      FunctionsManager.JFunction second = FunctionsManager.getFunctions().get(1);
      String first = second.getActions().getFirst();
      String out = Game.run("press key.journal.quick_func_1");
      assertEquals(first.startsWith("/") ? "[command] " + first : "[chat] " + first, out.lines().findFirst().orElse(""));
   }

   @Test
   void clearQueueEmptiesItWithAToast() {
      Game.run("press key.journal.function");
      Game.run("click " + Game.widget("button Creative"), "press key.journal.function");
      String out = Game.run("click " + Game.widget("button Clear Queue"));
      assertEquals(0, FunctionsManager.getActionQueueLength());
      // Clearing is expected to show both a toast and an overlay message.
      assertTrue(out.contains("[toast] Journal: The action queue was cleared\n[overlay] Action queue cleared\n"), out);
   }
}
