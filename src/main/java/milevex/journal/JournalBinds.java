/*
 * Registers the zoom, function-menu and nine quick-function key bindings, plus a handler that runs
 * at the end of every client tick. The handler scales the sensitivity option while zoom is held
 * and opens FunctionsScreen from the menu key. It queues functions for pressed quick keys, then
 * calls FunctionsManager.update, which drives the action queue.
 */
package milevex.journal;

import milevex.journal.screens.FunctionsScreen;

import java.util.ArrayList;
import java.util.function.Function;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import net.minecraft.class_7172;

@Environment(value=EnvType.CLIENT)
public class JournalBinds {
   public static final String CATEGORY = "category.journal.journal";
   public static class_304 Zoom;
   public static Double ZoomValue = 1.0;
   /**
    * Sensitivity saved at the start of a zoom; null means no zoom is active.
    */
   private static Double OldSensitivity;
   public static final String FUNCTIONS_CATEGORY = "category.journal.functions";
   public static class_304 FunctionMenu;
   public static class_304[] quickFunctions;

   public static void register() {
      Zoom = KeyBindingHelper.registerKeyBinding(new class_304("key.journal.zoom", class_3675.class_307.field_1668, 77, CATEGORY));
      FunctionMenu = KeyBindingHelper.registerKeyBinding(new class_304("key.journal.function", class_3675.class_307.field_1668, 260, FUNCTIONS_CATEGORY));
      // Quick function keys start unbound; key i runs the i-th function
      Function<Integer, class_304> quickMaker = (i) -> KeyBindingHelper.registerKeyBinding(new class_304("key.journal.quick_func_" + i, class_3675.class_307.field_1668, class_3675.field_16237.method_1444(), FUNCTIONS_CATEGORY));
      quickFunctions = new class_304[]{quickMaker.apply(0), quickMaker.apply(1), quickMaker.apply(2), quickMaker.apply(3), quickMaker.apply(4), quickMaker.apply(5), quickMaker.apply(6), quickMaker.apply(7), quickMaker.apply(8)};
      ClientTickEvents.END_CLIENT_TICK.register((client) -> {
         class_7172<Double> sensitivity = client.field_1690.method_42495();
         if (Zoom.method_1434()) {
            if (OldSensitivity == null) {
               OldSensitivity = sensitivity.method_41753();
               ZoomValue = Journal.Config.DefaultZoom;
            }

            // Recomputed every tick, so a change to ZoomValue during a zoom applies at once. For
            // example, a saved 0.5 with ZoomValue 2 gives 0.25.
            sensitivity.method_41748(OldSensitivity / ZoomValue);
         } else if (OldSensitivity != null) {
            sensitivity.method_41748(OldSensitivity);
            OldSensitivity = null;
            ZoomValue = Journal.Config.DefaultZoom;
         }

         if (FunctionMenu.method_1436()) {
            client.method_1507(new FunctionsScreen(null, false));
         }

         ArrayList<FunctionsManager.JFunction> functions = FunctionsManager.getFunctions();

         // Key i queues function i only if that many functions exist; with three functions, keys 3
         // to 8 do nothing.
         for(int i = 0; i < quickFunctions.length && i < functions.size(); ++i) {
            if (quickFunctions[i].method_1436()) {
               FunctionsManager.queActions(functions.get(i));
            }
         }

         // Runs after queuing, so a function with delay 0 or 1 sends its first action in the same
         // tick it was queued.
         FunctionsManager.update(client);

      });
   }
}
