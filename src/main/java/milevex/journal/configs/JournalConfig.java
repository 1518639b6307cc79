/*
 * Holds two boolean settings for a JAPIConfigs-backed file and pushes a fixed table of color
 * values through JAPI.setEffectColor. createConfigs registers the defaults, false for
 * legacy_potion_colors and true for experimental_warning. assignConfigs reads the stored values
 * into the public fields through CONFIG.getOrDefault, using those same defaults. saveConfigs
 * writes the current field values back under the same keys. The fields are null until
 * assignConfigs has run, so potionOverride and saveConfigs depend on it having been called first.
 */
package milevex.journal.configs;

import com.mojang.datafixers.util.Pair;

import milevex.japi.JAPI;
import milevex.japi.config.JAPIConfigs;
import milevex.japi.config.ModConfigProvider;

import net.minecraft.class_1294;

public class JournalConfig extends JAPIConfigs {

    /**
     * Boxed Booleans filled by assignConfigs; JournalMiscScreen flips them in place and then calls
     * save, which writes them out through saveConfigs.
     */
    public Boolean LEGACY_POTION_COLORS, EXPERIMENTAL_WARNING;

    public JournalConfig(String fileName) {
        super(fileName);
    }

    @Override
    public void createConfigs(ModConfigProvider configs) {
        // These key strings must match the ones in saveConfigs and assignConfigs, or a value
        // written under one name is read back as the default.
        configs.addKeyValuePair(new Pair<>("legacy_potion_colors", false));
        configs.addKeyValuePair(new Pair<>("experimental_warning", true));
    }

    @Override
    public void saveConfigs(ModConfigProvider configs) {
        configs.addKeyValuePair(new Pair<>("legacy_potion_colors", this.LEGACY_POTION_COLORS));
        configs.addKeyValuePair(new Pair<>("experimental_warning", this.EXPERIMENTAL_WARNING));
    }

    @Override
    public void assignConfigs() {
        // The defaults match createConfigs, so a missing key reads the same as a freshly created
        // file.
        this.LEGACY_POTION_COLORS = CONFIG.getOrDefault("legacy_potion_colors", false);
        this.EXPERIMENTAL_WARNING = CONFIG.getOrDefault("experimental_warning", true);
    }

    /**
     * Calls JAPI.setEffectColor once for each listed class_1294 constant, pairing it with a fixed
     * color value and the current LEGACY_POTION_COLORS flag. JournalMiscScreen reruns this right
     * after toggling the flag, so every listed constant receives the new flag at once. field_5900
     * and field_5908 are given the same value, 0xC0A44D.
     */
    public void potionOverride() {
        JAPI.setEffectColor(class_1294.field_5898, 0x2552A5, this.LEGACY_POTION_COLORS);
        JAPI.setEffectColor(class_1294.field_16595, 0x0B6138, this.LEGACY_POTION_COLORS);
        JAPI.setEffectColor(class_1294.field_5919, 0x1F1F23, this.LEGACY_POTION_COLORS);
        JAPI.setEffectColor(class_1294.field_5927, 0x1DC2D1, this.LEGACY_POTION_COLORS);
        JAPI.setEffectColor(class_1294.field_5900, 0xC0A44D, this.LEGACY_POTION_COLORS);
        JAPI.setEffectColor(class_1294.field_5918, 0xE89D3B, this.LEGACY_POTION_COLORS);
        JAPI.setEffectColor(class_1294.field_5912, 0x94A061, this.LEGACY_POTION_COLORS);
        JAPI.setEffectColor(class_1294.field_5917, 0xD9C043, this.LEGACY_POTION_COLORS);
        JAPI.setEffectColor(class_1294.field_5914, 0xF87D23, this.LEGACY_POTION_COLORS);
        JAPI.setEffectColor(class_1294.field_18980, 0x44FF44, this.LEGACY_POTION_COLORS);
        JAPI.setEffectColor(class_1294.field_5903, 0x587653, this.LEGACY_POTION_COLORS);
        JAPI.setEffectColor(class_1294.field_5921, 0x440A09, this.LEGACY_POTION_COLORS);
        JAPI.setEffectColor(class_1294.field_5915, 0xFC2524, this.LEGACY_POTION_COLORS);
        JAPI.setEffectColor(class_1294.field_5905, 0x818595, this.LEGACY_POTION_COLORS);
        JAPI.setEffectColor(class_1294.field_5913, 0x23FC4D, this.LEGACY_POTION_COLORS);
        JAPI.setEffectColor(class_1294.field_5926, 0x349C00, this.LEGACY_POTION_COLORS);
        JAPI.setEffectColor(class_1294.field_5901, 0x4A4217, this.LEGACY_POTION_COLORS);
        JAPI.setEffectColor(class_1294.field_5916, 0x551D4A, this.LEGACY_POTION_COLORS);
        JAPI.setEffectColor(class_1294.field_5925, 0x2020A4, this.LEGACY_POTION_COLORS);
        JAPI.setEffectColor(class_1294.field_5899, 0x4F9632, this.LEGACY_POTION_COLORS);
        JAPI.setEffectColor(class_1294.field_5924, 0xD15EAE, this.LEGACY_POTION_COLORS);
        JAPI.setEffectColor(class_1294.field_5907, 0x99453A, this.LEGACY_POTION_COLORS);
        JAPI.setEffectColor(class_1294.field_5922, 0xF82421, this.LEGACY_POTION_COLORS);
        JAPI.setEffectColor(class_1294.field_5909, 0x5C6E83, this.LEGACY_POTION_COLORS);
        JAPI.setEffectColor(class_1294.field_5906, 0xFCF4D5, this.LEGACY_POTION_COLORS);
        JAPI.setEffectColor(class_1294.field_5904, 0x7EB2CA, this.LEGACY_POTION_COLORS);
        JAPI.setEffectColor(class_1294.field_5910, 0x962524, this.LEGACY_POTION_COLORS);
        JAPI.setEffectColor(class_1294.field_5908, 0xC0A44D, this.LEGACY_POTION_COLORS);
        JAPI.setEffectColor(class_1294.field_5923, 0x2F549C, this.LEGACY_POTION_COLORS);
        JAPI.setEffectColor(class_1294.field_5911, 0x494E49, this.LEGACY_POTION_COLORS);
        JAPI.setEffectColor(class_1294.field_5920, 0x352A27, this.LEGACY_POTION_COLORS);
    }
}
