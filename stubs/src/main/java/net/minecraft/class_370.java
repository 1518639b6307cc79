/* Stand-in for Minecraft's SystemToast (class_370): a title and a description of one type. */
package net.minecraft;

public class class_370 {
   final class_2561 title;
   final class_2561 description;

   private class_370(class_2561 title, class_2561 description) {
      this.title = title;
      this.description = description;
   }

   public static class_370 method_29047(class_310 client, class_9037 type, class_2561 title, class_2561 description) {
      return new class_370(title, description);
   }

   public static class class_9037 {
   }
}
