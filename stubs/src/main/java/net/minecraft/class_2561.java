/*
 * Stand-in for Minecraft's Text (class_2561): literal or translatable text. getString shows a translation
 * from the loaded mods' assets/<id>/lang/en_us.json, or the key where there is none.
 */
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;

public class class_2561 {
   private static Map<String, String> translations;
   private final String text;
   /** Null for literal text. */
   private final Object[] args;

   private class_2561(String text, Object[] args) {
      this.text = text;
      this.args = args;
   }

   public static class_2561 method_43471(String key) {
      return new class_2561(key, new Object[0]);
   }

   public static class_2561 method_43469(String key, Object... args) {
      return new class_2561(key, args);
   }

   public static class_2561 method_43470(String text) {
      return new class_2561(text, null);
   }

   public static class_2561 method_43473() {
      return method_43470("");
   }

   public String getString() {
      if (args == null) return text;
      String format = translations().get(text);
      if (format == null) return text;
      return String.format(format, Arrays.stream(args).map(arg -> arg instanceof class_2561 t ? t.getString() : arg).toArray());
   }

   private static synchronized Map<String, String> translations() {
      if (translations == null) {
         translations = new HashMap<>();
         // Only mod assets are read, not Minecraft's own language files, so vanilla keys such as
         // gui.done stay as keys unless a mod defines them.
         for (ModContainer mod : FabricLoader.getInstance().getAllMods()) {
            mod.findPath("assets/" + mod.id() + "/lang/en_us.json").ifPresent(file -> {
               try {
                  translations.putAll(new Gson().fromJson(Files.readString(file), new TypeToken<Map<String, String>>() {}.getType()));
               } catch (IOException e) {
                  throw new UncheckedIOException(e);
               }
            });
         }
      }
      return translations;
   }
}
