/* Stand-in for Minecraft's TextRenderer (class_327): no fonts are drawn here. */
package net.minecraft;

public class class_327 {
}
