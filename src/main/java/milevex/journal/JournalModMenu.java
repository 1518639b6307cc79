/*
 * Gives Mod Menu the client's config screen for this mod: the factory builds a
 * JournalOptionsScreen over the parent screen Mod Menu passes in.
 */
package milevex.journal;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import milevex.journal.screen.JournalOptionsScreen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(value=EnvType.CLIENT)
public class JournalModMenu implements ModMenuApi {
   public ConfigScreenFactory<?> getModConfigScreenFactory() {
      return JournalOptionsScreen::new;
   }
}
