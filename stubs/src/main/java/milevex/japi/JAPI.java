/* Stand-in for the JAPI library mod: its core settings (a MidnightConfig of its own) and effect recolouring. */
package milevex.japi;

import eu.midnightdust.lib.config.MidnightConfig;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1291;
import net.minecraft.class_6880;

public class JAPI implements ModInitializer {
   public static final CoreConfigs coreConfigs = new CoreConfigs();
   /** The effects' own colours, kept while another colour is set. */
   private static final Map<class_1291, Integer> OWN_COLORS = new HashMap<>();

   @Override
   public void onInitialize() {
      MidnightConfig.init("japi", CoreConfigs.class);
   }

   public static void setEffectColor(class_6880<class_1291> effect, int color, boolean on) {
      class_1291 value = effect.comp_349();
      if (on) {
         OWN_COLORS.putIfAbsent(value, value.color);
         value.color = color;
      } else if (OWN_COLORS.containsKey(value)) {
         value.color = OWN_COLORS.remove(value);
      }
   }

   public static class CoreConfigs extends MidnightConfig {
      @Entry
      public static boolean SHOW_DEBUG_TABS = false;

      public void save() {
         writeChanges("japi");
      }
   }
}
