/* Stand-in for Fabric API's ResourceManagerHelper: a mod's built-in pack registers when the mod holds its pack.mcmeta. */
package net.fabricmc.fabric.api.resource;

import net.fabricmc.loader.api.ModContainer;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public final class ResourceManagerHelper {
   public static boolean registerBuiltinResourcePack(class_2960 id, ModContainer container, class_2561 displayName, ResourcePackActivationType activationType) {
      if (container.findPath("resourcepacks/" + id.path() + "/pack.mcmeta").isEmpty()) return false;
      System.out.println("[resource pack] " + id + " \"" + displayName.getString() + "\" " + activationType);
      return true;
   }
}
