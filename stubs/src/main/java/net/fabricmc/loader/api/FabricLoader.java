/* Stand-in for Fabric Loader's FabricLoader: the mods are the fabric.mod.json files on the class path. */
package net.fabricmc.loader.api;

import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public final class FabricLoader {
   private static final FabricLoader INSTANCE = new FabricLoader();
   private final Map<String, ModContainer> mods = new LinkedHashMap<>();
   private Path gameDir = Path.of("").toAbsolutePath();

   private FabricLoader() {
      try {
         for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            ModContainer mod = new ModContainer(url);
            // A duplicate mod id keeps the first fabric.mod.json found, while Fabric Loader
            // refuses to start with duplicate mods.
            mods.putIfAbsent(mod.id(), mod);
         }
      } catch (Exception e) {
         throw new IllegalStateException("cannot read the mods", e);
      }
   }

   public static FabricLoader getInstance() {
      return INSTANCE;
   }

   public Path getGameDir() {
      return gameDir;
   }

   /**
    * Fabric Loader's public API has no such setter; its game directory is fixed at launch.
    */
   public void setGameDir(Path dir) {
      gameDir = dir.toAbsolutePath();
   }

   public Path getConfigDir() {
      return gameDir.resolve("config");
   }

   public boolean isModLoaded(String id) {
      return mods.containsKey(id);
   }

   public Optional<ModContainer> getModContainer(String id) {
      return Optional.ofNullable(mods.get(id));
   }

   public Collection<ModContainer> getAllMods() {
      return mods.values();
   }

   public <T> List<T> getEntrypoints(String key, Class<T> type) {
      List<T> entrypoints = new ArrayList<>();
      mods.values().forEach(mod -> entrypoints.addAll(mod.getEntrypoints(key, type)));
      return entrypoints;
   }
}
