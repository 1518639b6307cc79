/*
 * Stand-in for Minecraft's client main class: a text console. It starts the mods as Fabric Loader would,
 * then reads one command a line from standard input (see the README) and prints what the game would
 * send and show.
 */
package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1291;
import net.minecraft.class_1294;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_4265;
import net.minecraft.class_437;
import net.minecraft.class_638;
import net.minecraft.class_6880;
import net.minecraft.class_746;
import net.minecraft.class_8662;

/**
 * Reads console lines until input ends or a line is quit, turns each into changes to the client,
 * its key bindings and its screens, or into printed output, and prints any runtime error from a
 * command without stopping the loop.
 */
public class Main {
   public static void main(String[] args) throws IOException {
      // Only a --gameDir given as the first argument is read and the rest are ignored, whereas the
      // real client parses its full option set in any order.
      start(Path.of(args.length > 1 && args[0].equals("--gameDir") ? args[1] : ""));
      BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
      for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
         try {
            run(line.trim());
         } catch (RuntimeException e) {
            System.out.println("[error] " + e);
         }
      }
   }

   /** Runs the main entrypoints, makes the client, then runs the client entrypoints. */
   public static class_310 start(Path gameDir) {
      FabricLoader loader = FabricLoader.getInstance();
      loader.setGameDir(gameDir);
      loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
      class_310 client = new class_310();
      loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
      return client;
   }

   /** Runs one console command, then renders the open screen once, as a frame would. */
   public static void run(String line) {
      class_310 client = class_310.method_1551();
      String[] words = line.split(" ", 3);
      switch (words[0]) {
         case "" -> {
         }
         case "join" -> {
            client.field_1687 = new class_638();
            client.field_1724 = new class_746();
         }
         case "leave" -> {
            client.field_1687 = null;
            client.field_1724 = null;
         }
         case "tick" -> {
            // Time moves only through tick, press, hold and release commands, whereas the real
            // client ticks on its own twenty times a second.
            for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) client.tick();
         }
         case "press", "hold" -> {
            class_304 key = key(words[1]);
            key.press();
            key.setPressed(words[0].equals("hold"));
            client.tick();
         }
         case "release" -> {
            key(words[1]).setPressed(false);
            client.tick();
         }
         case "config" -> {
            ModMenuApi api = FabricLoader.getInstance().getModContainer(words[1]).orElseThrow().getEntrypoints("modmenu", ModMenuApi.class).getFirst();
            client.method_1507(api.getModConfigScreenFactory().create(client.currentScreen));
         }
         case "screen" -> printScreen(client.currentScreen);
         case "click" -> {
            if (widgets(client.currentScreen).get(Integer.parseInt(words[1])) instanceof class_4185 button) button.method_25306();
         }
         case "type" -> ((class_342)widgets(client.currentScreen).get(Integer.parseInt(words[1]))).method_1852(words.length > 2 ? words[2] : "");
         case "esc" -> client.currentScreen.method_25419();
         case "status" -> printStatus(client);
         default -> System.out.println("[error] unknown command: " + line);
      }
      if (client.currentScreen != null) client.currentScreen.method_25394(new class_332(), 0, 0, 0);
   }

   private static class_304 key(String translationKey) {
      return KeyBindingHelper.KEY_BINDINGS.stream().filter(key -> key.translationKey().equals(translationKey)).findFirst().orElseThrow(() -> new IllegalArgumentException("no key " + translationKey));
   }

   /** The screen's widgets in order, with the widgets of its list entries. */
   public static List<class_339> widgets(class_437 screen) {
      List<class_339> widgets = new ArrayList<>();
      for (class_364 child : screen.method_25396()) {
         if (child instanceof class_4265<?> list) {
            for (class_4265.class_4266<?> entry : list.method_25396()) entry.method_25396().forEach(widget -> widgets.add((class_339)widget));
         } else if (child instanceof class_339 widget) {
            widgets.add(widget);
         }
      }
      return widgets;
   }

   private static void printScreen(class_437 screen) {
      if (screen == null) {
         System.out.println("no screen is open");
         return;
      }
      System.out.println("== " + screen.field_22785.getString());
      List<class_339> widgets = widgets(screen);
      for (int i = 0; i < widgets.size(); i++) System.out.println(i + ": " + describe(widgets.get(i)));
   }

   /** How `screen` shows a widget: its kind, its label or text, and its tooltip. */
   public static String describe(class_339 widget) {
      String label = widget.method_25369().getString();
      String shown = widget instanceof class_342 field ? "field \"" + field.method_1882() + "\"" + (label.isEmpty() ? "" : " (" + label + ")")
            : widget instanceof class_8662 icon ? "icon " + icon.texture
            : "button " + label;
      return shown + (widget.tooltip() == null ? "" : " - " + widget.tooltip().message().getString());
   }

   @SuppressWarnings("unchecked")
   private static void printStatus(class_310 client) {
      System.out.println("world: " + (client.field_1687 == null ? "none" : "joined"));
      System.out.println("mouse sensitivity: " + client.field_1690.method_42495().method_41753());
      StringJoiner colors = new StringJoiner(", ", "effect colours: ", "");
      try {
         for (Field field : class_1294.class.getFields()) {
            class_1291 effect = ((class_6880<class_1291>)field.get(null)).comp_349();
            colors.add(effect.name + " #" + String.format("%06X", effect.method_5556()));
         }
      } catch (IllegalAccessException e) {
         throw new IllegalStateException(e);
      }
      System.out.println(colors);
   }
}
