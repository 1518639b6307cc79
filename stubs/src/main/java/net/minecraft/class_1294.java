/* Stand-in for Minecraft's StatusEffects (class_1294): the effects that the mod recolours, with their own colours. */
package net.minecraft;

/**
 * Every effect here is wrapped in a holder and entered in no registry, unlike Minecraft, which
 * registers each one under its identifier. Effects that Minecraft has beyond these, such as
 * darkness, do not exist here.
 */
public class class_1294 {
   public static final class_6880<class_1291> field_5904 = register("speed", 0x33EBFF);
   public static final class_6880<class_1291> field_5909 = register("slowness", 0x8BAFE0);
   public static final class_6880<class_1291> field_5917 = register("haste", 0xD9C043);
   public static final class_6880<class_1291> field_5901 = register("mining_fatigue", 0x4A4217);
   public static final class_6880<class_1291> field_5910 = register("strength", 0xFFC700);
   public static final class_6880<class_1291> field_5915 = register("instant_health", 0xF82423);
   public static final class_6880<class_1291> field_5921 = register("instant_damage", 0xA9656A);
   public static final class_6880<class_1291> field_5913 = register("jump_boost", 0xFDFF84);
   public static final class_6880<class_1291> field_5916 = register("nausea", 0x551D4A);
   public static final class_6880<class_1291> field_5924 = register("regeneration", 0xCD5CAB);
   public static final class_6880<class_1291> field_5907 = register("resistance", 0x9146F0);
   public static final class_6880<class_1291> field_5918 = register("fire_resistance", 0xFF9900);
   public static final class_6880<class_1291> field_5923 = register("water_breathing", 0x98DAC0);
   public static final class_6880<class_1291> field_5905 = register("invisibility", 0xF6F6F6);
   public static final class_6880<class_1291> field_5919 = register("blindness", 0x1F1F23);
   public static final class_6880<class_1291> field_5925 = register("night_vision", 0xC2FF66);
   public static final class_6880<class_1291> field_5903 = register("hunger", 0x587653);
   public static final class_6880<class_1291> field_5911 = register("weakness", 0x484D48);
   public static final class_6880<class_1291> field_5899 = register("poison", 0x87A363);
   public static final class_6880<class_1291> field_5920 = register("wither", 0x736156);
   public static final class_6880<class_1291> field_5914 = register("health_boost", 0xF87D23);
   public static final class_6880<class_1291> field_5898 = register("absorption", 0x2552A5);
   public static final class_6880<class_1291> field_5922 = register("saturation", 0xF82421);
   public static final class_6880<class_1291> field_5912 = register("glowing", 0x94A061);
   public static final class_6880<class_1291> field_5906 = register("slow_falling", 0xF3CFB9);
   public static final class_6880<class_1291> field_5926 = register("luck", 0x59C106);
   public static final class_6880<class_1291> field_5908 = register("unluck", 0xC0A44D);
   public static final class_6880<class_1291> field_5927 = register("conduit_power", 0x1DC2D1);
   public static final class_6880<class_1291> field_5900 = register("dolphins_grace", 0x88A3BE);
   public static final class_6880<class_1291> field_16595 = register("bad_omen", 0x0B6138);
   public static final class_6880<class_1291> field_18980 = register("hero_of_the_village", 0x44FF44);

   private static class_6880<class_1291> register(String name, int color) {
      return new class_6880<>(new class_1291(name, color));
   }
}
