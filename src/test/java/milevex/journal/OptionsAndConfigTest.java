/*
 * Checks the Journal options screen, its config screen and the zoom key through the console, in a
 * game directory of its own. The tests share one running game, so the first two close the screens
 * they open before they end.
 */
package milevex.journal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.class_1291;
import net.minecraft.class_1294;
import net.minecraft.class_310;
import net.minecraft.class_7172;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class OptionsAndConfigTest {
   @BeforeAll
   static void start() throws IOException {
      Game.newDir("config");
      Game.start();
   }

   @Test
   void optionsScreenOffersJournalConfigFunctionsAndJapiConfig() {
      Game.run("config journal");
      assertEquals("Journal Options", Game.title());
      assertEquals(List.of("button Journal Config", "button Functions - Add, edit and remove functions", "button JAPI Config"), Game.screen().subList(0, 3));
      // Index 2 is the JAPI Config button in the list just checked.
      Game.run("click 2");
      assertEquals("JAPI Config", Game.title());
      Game.run("esc", "esc");
   }

   @Test
   void journalConfigSavesKeepsDefaultZoomAtMostMaxZoomAndSwitchesLegacyColours() throws IOException {
      class_1291 speed = class_1294.field_5904.comp_349();
      // Speed's own colour is kept so the test can check that switching legacy colours off gives
      // it back.
      int own = speed.method_5556();
      Game.run("config journal");
      Game.run("click " + Game.widget("button Journal Config"));
      // Default Zoom is set to 8 and Max Zoom to 5; the saved DefaultZoom of 5.0 shows it is held
      // at most Max Zoom.
      Game.run("type " + Game.widget("(Default Zoom)") + " 8", "type " + Game.widget("(Max Zoom)") + " 5");
      Game.run("click " + Game.widget("Legacy Potion Colors"));
      Game.run("click " + Game.widget("button gui.done"));
      String saved = Files.readString(Game.dir.resolve("config/journal.json"));
      assertTrue(saved.contains("\"DefaultZoom\": 5.0") && saved.contains("\"MaxZoom\": 5") && saved.contains("\"LegacyPotionColors\": true"), saved);
      // With legacy colours on, Speed's method_5556 is expected to give the legacy colour.
      assertEquals(0x7EB2CA, speed.method_5556());
      Game.run("click " + Game.widget("button Journal Config"));
      Game.run("click " + Game.widget("Legacy Potion Colors"));
      Game.run("click " + Game.widget("button gui.done"), "esc");
      assertEquals(own, speed.method_5556());
   }

   @Test
   void holdingZoomDividesTheSensitivityByDefaultZoom() {
      class_7172<Double> sensitivity = class_310.method_1551().field_1690.method_42495();
      Game.run("hold key.journal.zoom");
      // While the zoom key is held, sensitivity is expected to be its starting 0.5 divided by
      // DefaultZoom.
      assertEquals(0.5 / Journal.Config.DefaultZoom, sensitivity.method_41753());
      Game.run("release key.journal.zoom");
      assertEquals(0.5, sensitivity.method_41753());
   }
}
