/*
 * Sets up the client side: registers key bindings and the tick handler, then loads saved functions
 * from disk.
 */
package milevex.journal;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(value=EnvType.CLIENT)
public class JournalClient implements ClientModInitializer {
   public void onInitializeClient() {
      JournalBinds.register();
      FunctionsManager.readFunctions();
   }
}
