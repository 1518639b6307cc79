/*
 * Top-level options menu linking to three sub-screens, each built with this screen as parent: the
 * MidnightConfig screen for "zoomyconfig", a configurable FunctionsScreen, and JournalMiscScreen.
 */
package milevex.journal.screens;

import eu.midnightdust.lib.config.MidnightConfig;

import milevex.japi.screens.JournalScreen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class JournalOptionsScreen extends JournalScreen {

    public JournalOptionsScreen(class_437 parent) {
        super(parent, class_2561.method_43471("journal.options.title"));
    }

    @Override
    public void addButtons() {
        this.addButton(class_2561.method_43471("journal.options.zoom"), MidnightConfig.getScreen(this, "zoomyconfig"));
        // Passing true enables adding, editing and deleting functions instead of the run-only
        // list.
        this.addButton(class_2561.method_43471("journal.options.functions"), new FunctionsScreen(this, true));
        this.addButton(class_2561.method_43471("journal.options.misc"), new JournalMiscScreen(this));
    }
}
