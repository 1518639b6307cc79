/*
 * Stand-in for Fabric Loader's launcher: a Java agent (the stubs jar's Premain-Class) that starts Mixin
 * with this small service, adds the mixin configs of every fabric.mod.json on the class path and passes
 * the classes under net/minecraft/ through the Mixin transformer as they load.
 */
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IMixinInternal;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinServiceAbstract;

/**
 * Starts Mixin as a Java agent on the system class loader instead of through a launcher class
 * loader as Fabric Loader's Knot does. Only classes whose internal names begin with net/minecraft/
 * are sent through the Mixin transformer. Under Knot, every class it loads, mod classes included,
 * can be transformed, so here a mixin that targets a class from another mod or library never
 * applies.
 */
public class MixinAgent extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
   private static IMixinTransformer transformer;

   public static void premain(String args, Instrumentation instrumentation) throws ReflectiveOperationException {
      System.setProperty("mixin.service", MixinAgent.class.getName());
      MixinBootstrap.init();
      FabricLoader.getInstance().getAllMods().forEach(mod -> mod.mixinConfigs().forEach(Mixins::addConfiguration));
      Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
      gotoPhase.setAccessible(true);
      gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
      gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
      instrumentation.addTransformer(new ClassFileTransformer() {
         @Override
         public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
            if (name == null || !name.startsWith("net/minecraft/")) return null;
            try {
               return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
            } catch (Throwable e) {
               // The JVM drops a transformer's exception without a word; say why the class stays as it was.
               e.printStackTrace();
               throw e;
            }
         }
      });
   }

   @Override
   public void offer(IMixinInternal internal) {
      if (internal instanceof IMixinTransformerFactory factory) transformer = factory.createTransformer();
      super.offer(internal);
   }

   @Override
   public String getName() {
      return "stand-in loader";
   }

   @Override
   public boolean isValid() {
      return true;
   }

   @Override
   public IClassProvider getClassProvider() {
      return this;
   }

   @Override
   public IClassBytecodeProvider getBytecodeProvider() {
      return this;
   }

   @Override
   public ITransformerProvider getTransformerProvider() {
      return null;
   }

   @Override
   public IClassTracker getClassTracker() {
      return null;
   }

   @Override
   public IMixinAuditTrail getAuditTrail() {
      return null;
   }

   @Override
   public Collection<String> getPlatformAgents() {
      return List.of();
   }

   @Override
   public IContainerHandle getPrimaryContainer() {
      return new ContainerHandleVirtual(getName());
   }

   @Override
   public InputStream getResourceAsStream(String name) {
      return ClassLoader.getSystemResourceAsStream(name);
   }

   @Override
   public URL[] getClassPath() {
      return new URL[0];
   }

   @Override
   public Class<?> findClass(String name) throws ClassNotFoundException {
      return Class.forName(name);
   }

   @Override
   public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
      return Class.forName(name, initialize, ClassLoader.getSystemClassLoader());
   }

   @Override
   public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
      return findClass(name, initialize);
   }

   @Override
   public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {
      return getClassNode(name, true, 0);
   }

   @Override
   public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
      return getClassNode(name, runTransformers, 0);
   }

   @Override
   public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException {
      try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
         if (in == null) throw new ClassNotFoundException(name);
         ClassNode node = new ClassNode();
         new ClassReader(in).accept(node, readerFlags);
         return node;
      }
   }

   /** Mixin's global properties, kept in a map. */
   public static class Properties implements IGlobalPropertyService {
      private final Map<IPropertyKey, Object> values = new HashMap<>();

      private record Key(String name) implements IPropertyKey {
      }

      @Override
      public IPropertyKey resolveKey(String name) {
         return new Key(name);
      }

      @Override
      @SuppressWarnings("unchecked")
      public <T> T getProperty(IPropertyKey key) {
         return (T)values.get(key);
      }

      @Override
      public void setProperty(IPropertyKey key, Object value) {
         values.put(key, value);
      }

      @Override
      @SuppressWarnings("unchecked")
      public <T> T getProperty(IPropertyKey key, T defaultValue) {
         return (T)values.getOrDefault(key, defaultValue);
      }

      @Override
      public String getPropertyString(IPropertyKey key, String defaultValue) {
         Object value = values.get(key);
         return value == null ? defaultValue : value.toString();
      }
   }
}
