/*
 * Declares three static MidnightConfig slider entries, each starting at its default and bounded by
 * its own min and max.
 */
package milevex.journal.configs;

import eu.midnightdust.lib.config.MidnightConfig;

public class ZoomyConfig extends MidnightConfig {
    @Entry(min = 1, max = 10, isSlider = true) public static double DefaultZoom = 2;
    @Entry(min = .05, max = 1, isSlider = true) public static double Sensitivity = .12;
    @Entry(min = 10, max = 100, isSlider = true) public static int MaxZoom = 100;
}
