/*
 * Keeps the client's list of named action functions, stores each as a .jfunc file under the game
 * directory's journal/functions folder, and runs functions through a timed queue. queActions
 * appends a function's actions to the shared static queue and sets the countdown. update is called
 * once per client tick from JournalBinds; it counts down and sends the head action when the
 * countdown reaches zero. saveFunctions writes every function and then rereads the folder, so the
 * in-memory list is rebuilt from disk. All state is static and shared by every caller.
 */
package milevex.journal;

import milevex.journal.screens.FunctionsScreen;

import java.io.File;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Scanner;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_370;
import net.minecraft.class_437;

import org.apache.commons.io.FilenameUtils;
import org.apache.logging.log4j.util.Strings;

@Environment(value=EnvType.CLIENT)
public class FunctionsManager {
   /**
    * Identifier passed to class_370.method_29047 for the notice that emptyQue shows.
    */
   public static final class_370.class_9037 FUNCTION_MANAGER = new class_370.class_9037();
   /**
    * Set by readFunctions. saveFunctions and deleteFunction resolve paths against it, so
    * readFunctions must run before either of them.
    */
   private static File Folder;
   /**
    * Null until readFunctions runs, and replaced by a new list on every read.
    */
   private static ArrayList<JFunction> functions;
   private static ArrayList<QueueAction> actions = new ArrayList<>();
   /**
    * Calls left before the head of the queue runs; it only matters while actions is non-empty.
    */
   private static int queueTicks = 0;

   /**
    * Queued actions are dropped when either field is null. queueTicks is not reset here, but
    * queActions sets it again before anything new can run.
    */
   public static void update(class_310 client) {
      if (client.field_1687 == null || client.field_1724 == null) {
         actions = new ArrayList<>();
         return;
      }

      if (!actions.isEmpty()) {
         // The countdown drops once per call. A delay of 0 takes it below 0, and the next action
         // then runs on the following call.
         queueTicks--;
         // Trace for a function with delay 2 queued this tick: the countdown goes 2→1 and a
         // progress message shows. On the next call it goes 1→0, the first action runs and the
         // countdown resets to 2. A delay of 1 spaces actions the same as 0, one action per call.
         if (queueTicks > 0) {
            if (client.field_1705 != null) {
               // The shown value is getActionQueueTickLength divided by 20 and rounded to one
               // decimal. For example, 7 gives 0.35, then 3.5, which rounds to 4, shown as 0.4.
               client.field_1705.method_1758(class_2561.method_43469("journal.actions_queued", actions.size(), Math.round((getActionQueueTickLength() / 20.0) * 10.0) / 10.0F), false);
            }
         } else {
            QueueAction ticket = actions.getFirst();
            String action = ticket.action;
            // Text with a leading slash goes to method_45730 with the slash stripped. Any other
            // text goes to method_45729 unchanged.
            if (action.startsWith("/")) {
               client.field_1724.field_3944.method_45730(action.substring(1));
            } else {
               client.field_1724.field_3944.method_45729(action);
            }

            // After the last action the countdown is left as it is, which is why
            // getActionQueueTickLength skips the final action's delay.
            if (actions.size() == 1) {
               if (client.field_1705 != null) {
                  client.field_1705.method_1758(class_2561.method_43471("journal.actions_complete"), false);
               }
            } else {
               queueTicks = ticket.delay;
            }

            // The action is removed only after it is sent, so the size check above still counts
            // the action being run.
            actions.removeFirst();
         }
      }

   }

   /**
    * Appends to whatever is already queued and resets the countdown to this function's delay, so
    * the head of an existing queue is pushed back too. Does nothing when field_1687 is null, the
    * same condition under which update clears the queue.
    */
   public static void queActions(JFunction function) {
      if (class_310.method_1551().field_1687 == null) {
         return;
      }

      queueTicks = function.getDelay();
      for(String action : function.getActions()) {
         actions.add(new QueueAction(action, function.getDelay()));
      }

   }

   public static void emptyQue(class_310 client) {
      actions = new ArrayList<>();
      client.method_1566().method_1999(class_370.method_29047(client, FUNCTION_MANAGER, class_2561.method_43471("journal.toast.queue_cleared.title"), class_2561.method_43471("journal.toast.queue_cleared.description")));
      client.field_1705.method_1758(class_2561.method_43471("journal.functions.clear_queue"), false);
   }

   public static int getActionQueueLength() {
      return actions.size();
   }

   /**
    * Sums the current countdown and the delays of every queued action except the last. For
    * example, countdown 1 with three actions of delay 2 gives 1+2+2 = 5.
    */
   public static int getActionQueueTickLength() {
      int value = queueTicks;
      for(int i = 0; i < actions.size() - 1; ++i) {
         value += actions.get(i).delay;
      }

      return value;
   }

   /**
    * Existence is tested before mkdirs so that a missing folder is detected and filled with
    * defaults. generateDefaultFunctions saves them, and that save calls readFunctions again, which
    * now finds the folder and reads the new files.
    */
   public static void readFunctions() {
      Folder = FabricLoader.getInstance().getGameDir().resolve("journal/functions").toFile();
      boolean isNew = !Folder.exists();
      Folder.mkdirs();
      functions = new ArrayList<>();
      if (isNew) {
         generateDefaultFunctions();
      } else {
         // The list order, which the quick-function keys index into, is the order that listFiles
         // returns.
         for(File file : Objects.requireNonNull(Folder.listFiles())) {
            try {
               if (FilenameUtils.getExtension(file.getName()).equals("jfunc")) {
                  try (Scanner reader = new Scanner(file)) {
                     ArrayList<String> actions = new ArrayList<>();
                     int delay = 1;
                     // The first line holds the delay, every following line is one action
                     if (reader.hasNextLine()) {
                        // Only the text before the first ", " is parsed. A non-numeric first line
                        // throws, and the catch skips the whole file. An empty file yields delay 1
                        // and no actions.
                        String[] line = reader.nextLine().split(", ");
                        delay = Integer.parseInt(line[0]);
                     }

                     while(reader.hasNextLine()) {
                        actions.add(reader.nextLine());
                     }

                     addFunction(FilenameUtils.getBaseName(file.getName()), actions, delay);
                  }
               }
            } catch (Exception e) {
               Journal.LOGGER.info("{} is an invalid function", file.getName());
            }
         }
      }

   }

   private static void generateDefaultFunctions() {
      ArrayList<String> creative = new ArrayList<>();
      creative.add("/time set noon");
      creative.add("/weather clear");
      creative.add("/gamerule doDaylightCycle false");
      creative.add("/gamerule doWeatherCycle false");
      addFunction("Creative", creative, 1);
      ArrayList<String> journal = new ArrayList<>();
      journal.add("I Love Journal!");
      addFunction("Journal", journal, 1);
      saveFunctions();
   }

   /**
    * Blanks are removed first, so each file holds the delay line followed by one action per line,
    * the format readFunctions parses. The final readFunctions replaces the list with new objects,
    * so JFunction references held by callers are no longer in it. A negative delay set through
    * setDelay comes back as 0 because the constructor clamps it.
    */
   public static void saveFunctions() {
      for(JFunction jFunction : functions) {
         jFunction.removeBlanks();

         try {
            File file = Folder.toPath().resolve(jFunction.name + ".jfunc").toFile();
            PrintWriter writer = new PrintWriter(file, StandardCharsets.UTF_8);
            writer.write(jFunction.delay + "\n" + Strings.join(jFunction.actions, '\n'));
            writer.close();
         } catch (Exception e) {
            Journal.LOGGER.info(e.getMessage());
         }
      }

      readFunctions();
   }

   /**
    * Matches by identity, since JFunction does not override equals, and removes only the first
    * match.
    */
   public static void deleteFunction(JFunction function) {
      try {
         Folder.toPath().resolve(function.name + ".jfunc").toFile().delete();

         for(int i = 0; i < functions.size(); ++i) {
            if (functions.get(i).equals(function)) {
               functions.remove(i);
               break;
            }
         }
      } catch (Exception e) {
         Journal.LOGGER.info(e.getMessage());
      }

   }

   public static void addFunction(String name, ArrayList<String> actions, int delay) {
      JFunction function = new JFunction(name, actions, delay);
      function.removeBlanks();
      functions.add(function);
   }

   /**
    * Returns the live list, so changes made by callers affect the manager.
    */
   public static ArrayList<JFunction> getFunctions() {
      return functions;
   }

   /**
    * Returns the first function whose name matches exactly, or null when none does.
    */
   public static JFunction getFunction(String name) {
      for(JFunction jFunction : functions) {
         if (jFunction.name.equals(name)) {
            return jFunction;
         }
      }

      return null;
   }

   @Environment(value=EnvType.CLIENT)
   public record QueueAction(String action, int delay) {
   }

   @Environment(value=EnvType.CLIENT)
   public static class JFunction {
      private final String name;
      private ArrayList<String> actions;
      private int delay;

      public JFunction(String name, ArrayList<String> actions) {
         this(name, actions, 1);
      }

      public JFunction(String name, ArrayList<String> actions, int delay) {
         this.name = name;
         // The list is kept by reference, whereas setActions copies. Later changes to the caller's
         // list show up here until removeBlanks replaces it.
         this.actions = actions;
         // Negative delays become 0, for example -3 becomes 0.
         this.delay = Math.max(0, delay);
      }

      public String getName() {
         return this.name;
      }

      public void setDelay(int delay) {
         this.delay = delay;
      }

      public int getDelay() {
         return this.delay;
      }

      /**
       * Delay times the number of actions, for example delay 2 with 4 actions gives 8.
       */
      public int getTotalDuration() {
         return this.delay * this.actions.size();
      }

      public ArrayList<String> getActions() {
         return this.actions;
      }

      public FunctionsScreen.FunctionEditor makeEditor(class_437 parent) {
         return new FunctionsScreen.FunctionEditor(parent, this);
      }

      public void setActions(List<String> actionList) {
         this.actions = new ArrayList<>(actionList);
      }

      /**
       * Drops only empty strings, so whitespace-only actions are kept. Builds a new list instead
       * of editing in place, which leaves a list passed to the constructor unchanged.
       */
      public void removeBlanks() {
         ArrayList<String> trimmed = new ArrayList<>();

         for(String action : this.actions) {
            if (!action.isEmpty()) {
               trimmed.add(action);
            }
         }

         this.actions = trimmed;
      }
   }
}
