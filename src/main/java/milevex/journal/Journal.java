/*
 * Runs the mod's common initialization and holds its shared constants and settings. onInitialize
 * registers the MidnightConfig settings class and adds two built-in resource packs. It then
 * records an alternate colour for 31 status effects and applies the LegacyPotionColors setting to
 * all of them. The recorded effects stay in LEGACY_EFFECTS, so Config.writeChanges can switch them
 * again whenever settings are saved.
 */
package milevex.journal;

import eu.midnightdust.lib.config.MidnightConfig;

import milevex.journal.accessor.JournalStatusEffect;
import milevex.journal.configs.JournalConfig;

import java.util.ArrayList;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.ResourcePackActivationType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1291;
import net.minecraft.class_1294;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_6880;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Journal implements ModInitializer {
   public static final String MOD_ID = "journal";
   public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
   /**
    * Holds every effect given a colour by setLegacyColor, in call order. toggleLegacyPotions walks
    * this list, so it does nothing until colours have been set.
    */
   private static final ArrayList<JournalStatusEffect> LEGACY_EFFECTS = new ArrayList<>(32);
   /**
    * True when a mod with id "japi" is loaded; checked once when the class initializes.
    */
   public static final boolean JAPI = FabricLoader.getInstance().isModLoaded("japi");
   public static final JournalConfig CONFIG = new JournalConfig(MOD_ID);
   public static final class_2561 RESTART_REQUIRED = class_2561.method_43471("journal.options.restart_required");

   public void onInitialize() {
      // Registers Config under MOD_ID before any of its fields are read, so the toggle at the end
      // of this method uses the loaded setting.
      MidnightConfig.init(MOD_ID, Config.class);
      // The packs are registered only if a mod container with id MOD_ID is present, and each uses
      // ResourcePackActivationType.NORMAL.
      FabricLoader.getInstance().getModContainer(MOD_ID).ifPresent((modContainer) -> {
         ResourceManagerHelper.registerBuiltinResourcePack(identifier("defaultplus"), modContainer, class_2561.method_43471("resourcePack.journal.defaultplus.name"), ResourcePackActivationType.NORMAL);
         ResourceManagerHelper.registerBuiltinResourcePack(identifier("redstoneplus"), modContainer, class_2561.method_43471("resourcePack.journal.redstoneplus.name"), ResourcePackActivationType.NORMAL);
      });
      // Each call stores the colour on the effect and adds the effect to LEGACY_EFFECTS. These
      // calls must come before toggleLegacyPotions, or it has nothing to toggle.
      setLegacyColor(class_1294.field_5898, 2445989);
      setLegacyColor(class_1294.field_16595, 745784);
      setLegacyColor(class_1294.field_5919, 2039587);
      setLegacyColor(class_1294.field_5927, 1950417);
      setLegacyColor(class_1294.field_5900, 12624973);
      setLegacyColor(class_1294.field_5918, 15244603);
      setLegacyColor(class_1294.field_5912, 9740385);
      setLegacyColor(class_1294.field_5917, 14270531);
      setLegacyColor(class_1294.field_5914, 16284963);
      setLegacyColor(class_1294.field_18980, 4521796);
      setLegacyColor(class_1294.field_5903, 5797459);
      setLegacyColor(class_1294.field_5921, 4459017);
      setLegacyColor(class_1294.field_5915, 16524580);
      setLegacyColor(class_1294.field_5905, 8488341);
      setLegacyColor(class_1294.field_5913, 2358349);
      setLegacyColor(class_1294.field_5926, 3447808);
      setLegacyColor(class_1294.field_5901, 4866583);
      setLegacyColor(class_1294.field_5916, 5578058);
      setLegacyColor(class_1294.field_5925, 2105508);
      setLegacyColor(class_1294.field_5899, 5215794);
      setLegacyColor(class_1294.field_5924, 13721262);
      setLegacyColor(class_1294.field_5907, 10044730);
      setLegacyColor(class_1294.field_5922, 16262177);
      setLegacyColor(class_1294.field_5909, 6057603);
      setLegacyColor(class_1294.field_5906, 16577749);
      setLegacyColor(class_1294.field_5904, 8303306);
      setLegacyColor(class_1294.field_5910, 9839908);
      setLegacyColor(class_1294.field_5908, 12624973);
      setLegacyColor(class_1294.field_5923, 3101852);
      setLegacyColor(class_1294.field_5911, 4804169);
      setLegacyColor(class_1294.field_5920, 3484199);
      toggleLegacyPotions(Config.LegacyPotionColors);
   }

   public static class_2960 identifier(String path) {
      return class_2960.method_60655(MOD_ID, path);
   }

   /**
    * Casts the entry's value to JournalStatusEffect, so it throws ClassCastException for any
    * effect that does not implement it. Calling it twice for one effect adds that effect to the
    * list twice.
    */
   public static void setLegacyColor(class_6880<class_1291> effectEntry, int color) {
      JournalStatusEffect status = (JournalStatusEffect)effectEntry.comp_349();
      status.Journal$setLegacyColor(color);
      LEGACY_EFFECTS.add(status);
   }

   /**
    * Passes the same flag to every recorded effect.
    */
   private static void toggleLegacyPotions(boolean value) {
      LEGACY_EFFECTS.forEach((effect) -> effect.Journal$toggleLegacyColor(value));
   }

   /**
    * Settings edited through MidnightConfig. Each Entry's category groups it, and min, max and
    * isSlider bound its range, for example Sensitivity from 0.05 to 1.0.
    */
   public static class Config extends MidnightConfig {
      public static final String QOL = "qol";
      @Entry(
         category = QOL
      )
      public static boolean EnableTooltipExtensions = true;
      @Entry(
         category = QOL
      )
      public static boolean DisableExperimentalWarning = false;
      public static final String LEGACY_VISUALS = "legacy_visuals";
      @Entry(
         category = LEGACY_VISUALS
      )
      public static boolean LegacyPotionColors = false;
      public static final String ZOOM = "zoom";
      @Entry(
         category = ZOOM,
         min = 1.0,
         max = 10.0,
         isSlider = true
      )
      public static double DefaultZoom = 2;
      @Entry(
         category = ZOOM,
         min = 0.05,
         max = 1.0,
         isSlider = true
      )
      public static double Sensitivity = 0.12;
      @Entry(
         category = ZOOM,
         min = 2.0,
         max = 100.0,
         isSlider = true
      )
      public static int MaxZoom = 100;

      /**
       * Clamps DefaultZoom to MaxZoom before the parent writes; for example, DefaultZoom 8 with
       * MaxZoom 4 is stored as 4. The legacy colours are switched after writing, so a changed
       * LegacyPotionColors takes effect at once.
       */
      public void writeChanges(String modid) {
         DefaultZoom = Math.min(DefaultZoom, MaxZoom);
         super.writeChanges(modid);
         Journal.toggleLegacyPotions(LegacyPotionColors);
      }
   }
}
