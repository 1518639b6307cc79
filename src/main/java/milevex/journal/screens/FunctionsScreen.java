/*
 * Lists the functions held by FunctionsManager as rows of buttons and, in configurable mode, lets
 * the user add, edit and delete them. FunctionsScreen fills a JFuncListWidget from
 * FunctionsManager.getFunctions, with one JFuncEntry per function. Pressing a name queues that
 * function's actions through FunctionsManager.queActions; in run-only mode it also closes the
 * screen first. Adding or deleting a function rebuilds the whole screen through reloadPage rather
 * than patching the list. FunctionEditor shows one text field per action in a StringListWidget and
 * writes every row and the delay back onto the FunctionsManager entry with the same name.
 */
package milevex.journal.screens;

import milevex.japi.screens.JournalScreen;
import milevex.journal.FunctionsManager;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_4265;
import net.minecraft.class_437;
import net.minecraft.class_5244;
import net.minecraft.class_6379;
import net.minecraft.class_8662;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class FunctionsScreen extends JournalScreen {
    private JFuncListWidget functionList;
    /**
     * True when opened from JournalOptionsScreen. False gives a run-only list whose footer clears
     * the queue instead of offering editing.
     */
    private final boolean configurable;
    /**
     * Created only in configurable mode; createFunction reads it, and that method is reached only
     * from the plus button built next to it.
     */
    private class_342 functionNameField;
    public FunctionsScreen(class_437 parent, boolean configurable) {
        super(parent, class_2561.method_43471("journal.functions.title"));
        this.configurable = configurable;
    }

    @Override
    public int getColumns() {return 4;}

    @Override
    public void addButtons() {
        // The list starts at y 32 and is 64 pixels shorter than the screen, leaving room for title
        // and footer; each row is 25 high.
        this.method_37063(functionList = new JFuncListWidget(this.field_22787, this, field_22789, this.field_22790 - 64, 32, 25));
        for (FunctionsManager.JFunction function : FunctionsManager.getFunctions()) functionList.addOptionEntry(function);
        functionList.method_31322(this.configurable);
    }

    @Override
    public void addFooter(int footerHeight) {
        // Configurable footer: a done button, a name field and a plus button. Otherwise there is a
        // single 210-wide clear-queue button that also closes the screen.
        if (configurable) {
            this.method_37063(class_4185.method_46430(class_5244.field_24334, (button) -> {
                        this.field_21336.method_1640();
                        this.field_22787.method_1507(this.field_21335);
                    })
                    .method_46434(this.field_22789 / 2 - 135, footerHeight, 120, 20)
                    .method_46431());
            this.method_37063(functionNameField = new class_342(this.field_22787.field_1772, this.field_22789 / 2 - 10, footerHeight, 120, 20, class_2561.method_43473()));
            // Creates the function, then rebuilds the screen so the new row appears, since the
            // list is filled only in addButtons.
            class_8662 addButton = class_8662.method_52723(class_2561.method_43473(), (button) -> {
                createFunction();
                reloadPage();
            }, true)
                    .method_52725(20)
                    .method_52727(new class_2960("journal", "icon/plus"), 16, 16)
                    .method_52724();
            addButton.method_48229(this.field_22789 / 2 + 115, footerHeight);
            this.method_37063(addButton);
        } else this.method_37063(class_4185.method_46430(class_2561.method_43471("journal.options.functions.clearque"), (button) -> {
            FunctionsManager.emptyQue(this.field_22787);
            this.method_25419();
        }).method_46434(this.field_22789 / 2 - 105, footerHeight, 210, 20).method_46431());
    }

    /**
     * Closes this screen and opens a fresh FunctionsScreen with the same parent and mode, so the
     * rows are rebuilt from FunctionsManager.
     */
    public void reloadPage() {
        this.method_25419();
        this.field_22787.method_1507(new FunctionsScreen(this.field_21335, this.configurable));
    }

    /**
     * Adds a function with no actions and delay 1 only when no function has that name, so a
     * duplicate name does nothing. The field is cleared in both cases.
     */
    public void createFunction() {
        if (FunctionsManager.getFunction(functionNameField.method_1882()) == null) FunctionsManager.addFunction(functionNameField.method_1882(), new ArrayList<>(), 1);
        functionNameField.method_1852("");
    }

    /**
     * FunctionEditor only calls setActions and setDelay, so persisting through saveFunctions
     * happens here.
     */
    @Override
    public void method_25432() {
        FunctionsManager.saveFunctions();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 15, 0xFFFFFF);
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        // The background is drawn only in configurable mode; the run-only list is drawn without
        // it.
        if (this.configurable) this.method_25434(context);
    }

    @Environment(EnvType.CLIENT)
    public class JFuncListWidget extends class_4265<JFuncEntry> {
        private final FunctionsScreen parent;
        public JFuncListWidget(class_310 minecraftClient, FunctionsScreen parent, int width, int height, int y, int itemHeight) {
            super(minecraftClient, width, height, y, itemHeight);
            this.parent = parent;
        }
        /**
         * Each row is laid out from the list's own width field, not from the screen width.
         */
        public void addOptionEntry(FunctionsManager.JFunction func) {
            this.method_25321(JFuncEntry.create(func, this.field_22758, parent));
        }
        /**
         * Returns a value 32 less than the list width.
         */
        public int method_25329() {
            return this.field_22758 - 32;
        }
        @Nullable
        public class_364 method_25399() {
            return super.method_25336();}}
    @Environment(EnvType.CLIENT)
    public static class JFuncEntry extends class_4265.class_4266<JFuncEntry> {
        private final List<class_339> widgets;
        private JFuncEntry(List<class_339> widgets) {this.widgets = widgets;}

        public static JFuncEntry create(FunctionsManager.JFunction function, int width, FunctionsScreen parent) {
            List<class_339> buttons = new ArrayList<>();
            // The name button is 160 wide at center-105 when configurable, leaving room for the
            // two 20-wide icons at center+60 and center+85. Otherwise it is 200 wide at
            // center-100, which centers it. Example with width 400: configurable spans 95 to 255,
            // and the icons sit at 260 and 285.
            buttons.add(class_4185.method_46430(class_2561.method_43470(function.getName()), (button) -> {
                if (!parent.configurable) parent.method_25419();
                FunctionsManager.queActions(function);
            }).method_46434(width / 2 - (parent.configurable ? 105 : 100), 0, parent.configurable ? 160 : 200, 20).method_46431());
            if (parent.configurable) {
                buttons.add(class_8662.method_52723(class_2561.method_43473(), (button) -> {
                    // Opens the editor built by the function itself, with this screen as parent so
                    // done returns here.
                    parent.field_22787.method_1507(function.makeEditor(parent));
                }, true).method_52725(20).method_52727(new class_2960("journal", "icon/config"), 16, 16).method_52724());
                // Indices 1 and 2 are only valid inside this branch, each right after its button
                // has been added.
                buttons.get(1).method_48229(width / 2 + 60, 0);
                buttons.add(class_8662.method_52723(class_2561.method_43473(), (button) -> {
                    // Deletes first and then rebuilds, so the removed row is gone from the new
                    // list.
                    FunctionsManager.deleteFunction(function);
                    parent.reloadPage();
                }, true).method_52725(20).method_52727(new class_2960("journal", "icon/remove"), 16, 16).method_52724());
                buttons.get(2).method_48229(width / 2 + 85, 0);
            }

            return new JFuncEntry(buttons);
        }

        @Override
        public List<? extends class_364> method_25396() {
            return this.widgets;
        }

        @Override
        public List<? extends class_6379> method_37025() {
            return this.widgets;
        }

        @Override
        public void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float tickDelta) {
            this.widgets.forEach(widget -> {
                widget.method_46419(y);
                widget.method_25394(context, mouseX, mouseY, tickDelta);
            });
        }
    }

    /**
     * Edits one function's action strings and delay. Changes are written to the FunctionsManager
     * entry found by name, not to the function object passed in.
     */
    @Environment(EnvType.CLIENT)
    public static class FunctionEditor extends JournalScreen {

        private final FunctionsManager.JFunction function;
        private StringListWidget fieldList;
        private class_342 delayField;
        /**
         * Last accepted delay. It starts from the function's own delay and afterwards changes only
         * to positive values parsed from delayField.
         */
        private int delay = 1;

        public FunctionEditor(class_437 parent, FunctionsManager.JFunction function) {
            super(parent, class_2561.method_43470(function.getName()));
            this.function = function;
            this.delay = function.getDelay();
        }

        @Override
        public int getColumns() {return 1;}

        @Override
        public void addButtons() {
            // On a rebuild fieldList already exists, so the current rows are saved before the list
            // is replaced and refilled from function.getActions.
            if (fieldList != null) saveFunction();
            this.method_37063(fieldList = new StringListWidget(this.field_22787, this.field_22789, this.field_22790 - 64, 32, 25));
            for (String action : function.getActions()) {
                class_342 actionWidget = new class_342(this.field_22787.field_1772, 300, 20, class_2561.method_43473());
                fieldList.addOptionEntry(actionWidget);
                // The text is set after addOptionEntry, by which time StringEntry's constructor
                // has called method_1880(1024) on the field.
                actionWidget.method_1852(action);
            }
        }

        @Override
        public void method_25432() {
            saveFunction();
        }

        /**
         * Collects every row's text in order, including the trailing blank row, and stores it with
         * the current delay. A function with this name must still exist in FunctionsManager,
         * because the lookup result is used without a null check.
         */
        private void saveFunction() {
            ArrayList<String> list = new ArrayList<>();
            for (StringEntry entry : fieldList.method_25396()) list.add(entry.getText());
            FunctionsManager.JFunction jfunc = FunctionsManager.getFunction(function.getName());
            jfunc.setActions(list);
            jfunc.setDelay(delay);
        }

        @Override
        public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
            super.method_25394(context, mouseX, mouseY, delta);
            context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 15, 0xFFFFFF);
            // Keep one empty field at the end of the list for adding a new action
            if (fieldList.method_25396().size() == 0) {
                class_342 emptyWidget = new class_342(this.field_22787.field_1772, 300, 20, class_2561.method_43473());
                fieldList.addOptionEntry(emptyWidget);
            } else if (!fieldList.method_25396().get(fieldList.method_25396().size() - 1).getText().equals("")) {
                class_342 emptyWidget = new class_342(this.field_22787.field_1772, 300, 20, class_2561.method_43473());
                fieldList.addOptionEntry(emptyWidget);
            }
            // Checks delayField every frame. A positive integer becomes the new delay, while zero,
            // negatives or unparsable text, including an empty field, are replaced by the last
            // good value. Example: typing "-3" with delay 2 puts "2" back. delayField is created
            // in addFooter, so this needs that to have run.
            try {
                int parsed = Integer.parseInt(delayField.method_1882());
                if (parsed > 0) delay = parsed;
                else delayField.method_1852(delay + "");
            } catch (Exception e) {delayField.method_1852(delay + "");}
        }

        @Override
        public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
            // Unlike FunctionsScreen, the editor always draws its background.
            this.method_25434(context);
        }

        @Override
        public void addFooter(int footerHeight) {
            // A width of 250 starting at center-150 ends at center+100, leaving 5 pixels before
            // the 45-wide delay field at center+105.
            this.method_37063(class_4185.method_46430(class_5244.field_24334, (button) -> {
                        this.field_21336.method_1640();
                        this.field_22787.method_1507(this.field_21335);
                    })
                    .method_46434(this.field_22789 / 2 - 150, footerHeight, 250, 20)
                    .method_46431());
            this.method_37063(delayField = new class_342(this.field_22787.field_1772, this.field_22789 / 2 + 105, footerHeight, 45, 20, class_2561.method_43470(function.getDelay() + "")));
            // Five characters at most, so any accepted delay is at most 99999.
            delayField.method_1880(5);
        }
    }

    @Environment(EnvType.CLIENT)
    public static class StringListWidget extends class_4265<StringEntry> {
        public StringListWidget(class_310 minecraftClient, int width, int height, int y, int itemHeight) {super(minecraftClient, width, height, y, itemHeight);}
        /**
         * Centers each field horizontally: with list width 400 and field width 300, x is 50.
         * StringEntry then moves its y to the row on every render.
         */
        public void addOptionEntry(class_342 widget) {widget.method_48229(field_22758/ 2 - widget.method_25368()/2, this.field_22759);this.method_25321(StringEntry.create(widget));}
        public int method_25329() {
            return this.field_22758 - 32;
        }
        @Nullable
        public class_364 method_25399() {
            return super.method_25336();
        }
    }
    /**
     * Wraps exactly one text field in an immutable List.of list; getText reads that field.
     */
    @Environment(EnvType.CLIENT)
    public static class StringEntry extends class_4265.class_4266<StringEntry> {
        private final List<class_342> actionFields;
        private StringEntry(class_342 option) {
            this.actionFields = List.of(option);
            // Raised here so the 1024 limit covers both fields built from saved actions and the
            // blank rows added while rendering.
            option.method_1880(1024);

        }

        public static StringEntry create(class_342 option) {
            return new StringEntry(option);
        }

        public String getText() {return this.actionFields.get(0).method_1882();}

        @Override
        public List<? extends class_364> method_25396() {
            return this.actionFields;
        }

        @Override
        public List<? extends class_6379> method_37025() {
            return this.actionFields;
        }

        @Override
        public void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float tickDelta) {
            this.actionFields.forEach(widget -> {
                widget.method_46419(y);
                widget.method_25394(context, mouseX, mouseY, tickDelta);
            });
        }
    }
}
