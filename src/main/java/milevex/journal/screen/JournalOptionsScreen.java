/*
 * Builds an options screen with entries that open the Journal MidnightConfig screen and a
 * FunctionsScreen, plus a "japi" MidnightConfig screen when Journal.JAPI is set. Each opened
 * screen gets this screen as its parent.
 */
package milevex.journal.screen;

import eu.midnightdust.lib.config.MidnightConfig;

import milevex.journal.Journal;
import milevex.journal.screens.FunctionsScreen;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4667;
import net.minecraft.class_7919;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class JournalOptionsScreen extends class_4667 {

    public class_4185 journalOptions;
    public class_4185 functionsEditor;
    @Nullable public class_4185 japiOptions;


    public JournalOptionsScreen(class_437 parent) {
        super(parent, class_310.method_1551().field_1690, class_2561.method_43471("journal.options.title"));
    }

    public void method_60325() {
        // Adds no entries if either field is still null, because the click lambdas below
        // dereference field_22787.
        if (this.field_51824 == null || this.field_22787 == null) return;
        // The references are stored in the public fields while the list is being built.
        this.field_51824.method_58227(List.of(
                journalOptions = class_4185.method_46430(class_2561.method_43471("journal.midnightconfig.title"), (button) -> {
                    this.field_22787.method_1507(MidnightConfig.getScreen(this, Journal.MOD_ID));
                }).method_46431(),
                functionsEditor = class_4185.method_46430(class_2561.method_43471("journal.options.functions"), (button) -> {
                    this.field_22787.method_1507(new FunctionsScreen(this, true));
                }).method_46431()));
        // japiOptions is assigned only here, so it stays null when Journal.JAPI is false, which is
        // why it is @Nullable.
        if (Journal.JAPI) {
            this.field_51824.method_58227(List.of(japiOptions = class_4185.method_46430(class_2561.method_43471("japi.midnightconfig.title"), (button) -> {
                this.field_22787.method_1507(MidnightConfig.getScreen(this, "japi"));
            }).method_46431()));
        }
        // This must come after the list, since functionsEditor is assigned inside it. Only this
        // entry gets the tooltip text.
        functionsEditor.method_47400(class_7919.method_47407(class_2561.method_43471("journal.options.functions.tooltip")));
    }
}
