/*
 * Stand-in for MidnightLib's MidnightConfig: a class's static @Entry fields, saved as config/<modid>.json,
 * and a plain screen that edits them.
 */
package eu.midnightdust.lib.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;

public abstract class MidnightConfig {
   private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
   private static final Map<String, MidnightConfig> CONFIGS = new HashMap<>();

   @Retention(RetentionPolicy.RUNTIME)
   @Target(ElementType.FIELD)
   public @interface Entry {
      String category() default "default";

      double min() default Double.NEGATIVE_INFINITY;

      double max() default Double.POSITIVE_INFINITY;

      boolean isSlider() default false;
   }

   public static void init(String modid, Class<? extends MidnightConfig> config) {
      try {
         Path file = file(modid);
         if (Files.exists(file)) {
            JsonObject saved = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
            for (Field field : entries(config)) {
               if (saved.has(field.getName())) field.set(null, GSON.fromJson(saved.get(field.getName()), field.getType()));
            }
         }
         CONFIGS.put(modid, config.getDeclaredConstructor().newInstance());
      } catch (IOException | ReflectiveOperationException e) {
         throw new IllegalStateException("cannot load the config of " + modid, e);
      }
   }

   public void writeChanges(String modid) {
      JsonObject saved = new JsonObject();
      try {
         for (Field field : entries(getClass())) saved.add(field.getName(), GSON.toJsonTree(field.get(null)));
         Files.createDirectories(file(modid).getParent());
         Files.writeString(file(modid), GSON.toJson(saved));
      } catch (IOException | IllegalAccessException e) {
         throw new IllegalStateException("cannot save the config of " + modid, e);
      }
   }

   public static class_437 getScreen(class_437 parent, String modid) {
      return new ConfigScreen(parent, modid);
   }

   private static Path file(String modid) {
      return FabricLoader.getInstance().getConfigDir().resolve(modid + ".json");
   }

   private static List<Field> entries(Class<?> config) {
      return Arrays.stream(config.getFields()).filter(field -> field.isAnnotationPresent(Entry.class)).toList();
   }

   /** One button per boolean entry, one text field per number entry; Done applies and saves them. */
   private static class ConfigScreen extends class_437 {
      private final class_437 parent;
      private final String modid;
      private final Map<Field, Object> booleans = new LinkedHashMap<>();
      private final Map<Field, class_342> numbers = new LinkedHashMap<>();

      ConfigScreen(class_437 parent, String modid) {
         super(class_2561.method_43471(modid + ".midnightconfig.title"));
         this.parent = parent;
         this.modid = modid;
      }

      @Override
      protected void method_25426() {
         numbers.clear();
         try {
            for (Field field : entries(CONFIGS.get(modid).getClass())) {
               if (field.getType() == boolean.class) {
                  booleans.putIfAbsent(field, field.get(null));
                  method_37063(class_4185.method_46430(label(field), button -> {
                     booleans.put(field, !(Boolean)booleans.get(field));
                     button.method_25355(label(field));
                  }).method_46431());
               } else {
                  // Every entry that is not boolean gets a text field here; this stub ignores
                  // isSlider and category, which MidnightLib turns into sliders and category tabs.
                  numbers.put(field, method_37063(new class_342(field_22793, 150, 20, label(field))));
                  numbers.get(field).method_1852(String.valueOf(field.get(null)));
               }
            }
         } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
         }
         method_37063(class_4185.method_46430(class_5244.field_24334, button -> save()).method_46431());
      }

      private class_2561 label(Field field) {
         String name = class_2561.method_43471(modid + ".midnightconfig." + field.getName()).getString();
         return class_2561.method_43470(booleans.containsKey(field) ? name + ": " + booleans.get(field) : name);
      }

      private void save() {
         try {
            for (Map.Entry<Field, Object> entry : booleans.entrySet()) entry.getKey().set(null, entry.getValue());
            for (Map.Entry<Field, class_342> entry : numbers.entrySet()) {
               Field field = entry.getKey();
               Entry bounds = field.getAnnotation(Entry.class);
               double value;
               try {
                  // Input outside min and max is clamped and unparseable input is skipped, keeping
                  // the old value, while MidnightLib marks such input as an error.
                  value = Math.max(bounds.min(), Math.min(bounds.max(), Double.parseDouble(entry.getValue().method_1882())));
               } catch (NumberFormatException e) {
                  continue;
               }
               if (field.getType() == int.class) field.setInt(null, (int)Math.round(value));
               else field.setDouble(null, value);
            }
         } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
         }
         CONFIGS.get(modid).writeChanges(modid);
         method_25419();
      }

      @Override
      public void method_25419() {
         field_22787.method_1507(parent);
      }
   }
}
