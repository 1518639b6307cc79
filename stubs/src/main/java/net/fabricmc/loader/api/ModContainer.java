/* Stand-in for Fabric Loader's ModContainer: one fabric.mod.json and the folder or jar that holds it. */
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public final class ModContainer {
   private final Path root;
   private final JsonObject metadata;

   ModContainer(URL url) throws Exception {
      URI uri = url.toURI();
      Path file = uri.getScheme().equals("jar")
            ? FileSystems.newFileSystem(Path.of(URI.create(uri.getSchemeSpecificPart().split("!/")[0]))).getPath("/fabric.mod.json")
            : Path.of(uri);
      root = file.getParent();
      metadata = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
   }

   public String id() {
      return metadata.get("id").getAsString();
   }

   public Optional<Path> findPath(String file) {
      return Optional.of(root.resolve(file)).filter(Files::exists);
   }

   public List<String> mixinConfigs() {
      return strings(metadata.getAsJsonArray("mixins"));
   }

   /**
    * Fabric Loader offers this on FabricLoader, not on ModContainer. Here each entry must be a
    * plain class name with a no-argument constructor, while Fabric also accepts adapter objects
    * and Class::member references.
    */
   public <T> List<T> getEntrypoints(String key, Class<T> type) {
      JsonObject entrypoints = metadata.getAsJsonObject("entrypoints");
      List<T> instances = new ArrayList<>();
      for (String name : strings(entrypoints == null ? null : entrypoints.getAsJsonArray(key))) {
         try {
            instances.add(type.cast(Class.forName(name).getDeclaredConstructor().newInstance()));
         } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make the entrypoint " + name, e);
         }
      }
      return instances;
   }

   private static List<String> strings(Iterable<JsonElement> array) {
      List<String> list = new ArrayList<>();
      if (array != null) array.forEach(element -> list.add(element.getAsString()));
      return list;
   }
}
