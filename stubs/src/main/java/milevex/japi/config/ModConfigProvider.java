/* Stand-in for JAPI's ModConfigProvider: collects key-value pairs as the lines of a properties file. */
package milevex.japi.config;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class ModConfigProvider {
   private final List<Pair<String, ?>> pairs = new ArrayList<>();

   public void addKeyValuePair(Pair<String, ?> pair) {
      pairs.add(pair);
   }

   @Override
   public String toString() {
      StringBuilder lines = new StringBuilder();
      pairs.forEach(pair -> lines.append(pair.getFirst()).append('=').append(pair.getSecond()).append('\n'));
      return lines.toString();
   }
}
