/*
 * Shows three toggle buttons in one column: debug tabs in JAPI's core config, plus legacy potion
 * colors and the experiments warning in Journal.CONFIG. Each handler flips its boolean, relabels
 * its button with the new value passed as a translation argument, and saves the owning config
 * right away. The potion toggle also reruns potionOverride, so the new flag is passed to every
 * color setting.
 */
package milevex.journal.screens;

import milevex.japi.JAPI;
import milevex.japi.screens.JournalScreen;
import milevex.journal.Journal;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7919;

@Environment(EnvType.CLIENT)
public class JournalMiscScreen extends JournalScreen {

    private class_4185 toggleDebugTabs, toggleLegacyPotions, toggleExperimentsWarning;

    public JournalMiscScreen(class_437 parent) {
        super(parent, class_2561.method_43471("journal.options.misc"));
    }

    @Override
    public int getColumns() {return 1;}

    @Override
    public void addButtons() {
        this.toggleDebugTabs = this.addButton(class_2561.method_43469("journal.options.misc.debugtabs", JAPI.coreConfigs.SHOW_DEBUG_TABS), (button) -> toggleDebugTabs());
        // Only the debug-tabs button carries the restart-required tooltip.
        toggleDebugTabs.method_47400(class_7919.method_47407(Journal.RESTART_REQUIRED));
        this.toggleLegacyPotions = this.addButton(class_2561.method_43469("journal.options.misc.legacypotions", Journal.CONFIG.LEGACY_POTION_COLORS), (button) -> toggleLegacyPotions());
        this.toggleExperimentsWarning = this.addButton(class_2561.method_43469("journal.options.misc.experiments_warning", Journal.CONFIG.EXPERIMENTAL_WARNING), (button) -> toggleExperimentsWarning());
    }

    public void toggleDebugTabs() {
        JAPI.coreConfigs.SHOW_DEBUG_TABS = !JAPI.coreConfigs.SHOW_DEBUG_TABS;
        this.toggleDebugTabs.method_25355(class_2561.method_43469("journal.options.misc.debugtabs", JAPI.coreConfigs.SHOW_DEBUG_TABS));
        JAPI.coreConfigs.save();
    }
    public void toggleLegacyPotions() {
        // The flip happens inside the label argument, so the label shows exactly the value just
        // stored, before potionOverride and save read it.
        this.toggleLegacyPotions.method_25355(class_2561.method_43469("journal.options.misc.legacypotions", Journal.CONFIG.LEGACY_POTION_COLORS = !Journal.CONFIG.LEGACY_POTION_COLORS));
        Journal.CONFIG.potionOverride();
        Journal.CONFIG.save();
    }

    public void toggleExperimentsWarning() {
        this.toggleExperimentsWarning.method_25355(class_2561.method_43469("journal.options.misc.experiments_warning", Journal.CONFIG.EXPERIMENTAL_WARNING = !Journal.CONFIG.EXPERIMENTAL_WARNING));
        Journal.CONFIG.save();
    }
}
