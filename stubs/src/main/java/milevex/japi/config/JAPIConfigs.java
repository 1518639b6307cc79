/* Stand-in for JAPI's JAPIConfigs: config/<fileName>.properties with the keys and defaults a subclass gives. */
package milevex.japi.config;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.function.Consumer;

import net.fabricmc.loader.api.FabricLoader;

public abstract class JAPIConfigs {
   protected final Values CONFIG = new Values();
   private final Path file;

   public JAPIConfigs(String fileName) {
      file = FabricLoader.getInstance().getConfigDir().resolve(fileName + ".properties");
      if (!Files.exists(file)) write(this::createConfigs);
      read();
      assignConfigs();
   }

   public abstract void createConfigs(ModConfigProvider configs);

   public abstract void saveConfigs(ModConfigProvider configs);

   public abstract void assignConfigs();

   public void save() {
      write(this::saveConfigs);
      read();
   }

   private void write(Consumer<ModConfigProvider> configs) {
      ModConfigProvider provider = new ModConfigProvider();
      configs.accept(provider);
      try {
         Files.createDirectories(file.getParent());
         Files.writeString(file, provider.toString());
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
   }

   private void read() {
      try (Reader reader = Files.newBufferedReader(file)) {
         CONFIG.properties.clear();
         CONFIG.properties.load(reader);
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
   }

   /** The values read from the file. */
   public static class Values {
      private final Properties properties = new Properties();

      public boolean getOrDefault(String key, boolean defaultValue) {
         String value = properties.getProperty(key);
         return value == null ? defaultValue : Boolean.parseBoolean(value);
      }
   }
}
