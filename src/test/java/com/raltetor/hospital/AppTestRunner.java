/*
 * Runs tests under Robolectric with a class-loader configuration that also pulls classes whose
 * names start with sun.bob. into the sandbox. For each test method, createClassLoaderConfig wraps
 * Robolectric's configuration in Config, which copies all of its settings and widens only
 * shouldAcquire.
 */
package com.raltetor.hospital;

import java.lang.reflect.Field;
import java.util.Collection;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/** Robolectric 不把 sun.* 类装进沙箱；此 runner 让日历替代库 sun.bob.* 与应用一同装载。 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> c) throws InitializationError {
        super(c);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod m) {
        return new Config(super.createClassLoaderConfig(m));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static class Config extends InstrumentationConfiguration {
        Config(InstrumentationConfiguration b) {
            // The base configuration's private collections and regex are read by field name and
            // passed through unchanged, so every rule except shouldAcquire behaves as in the
            // wrapped configuration.
            super(b.classNameTranslations(), (Collection) get(b, "interceptedMethods"),
                    (Collection) get(b, "instrumentedPackages"), (Collection) get(b, "instrumentedClasses"),
                    (Collection) get(b, "classesToNotAcquire"), (Collection) get(b, "packagesToNotAcquire"),
                    (Collection) get(b, "classesToNotInstrument"), (Collection) get(b, "packagesToNotInstrument"),
                    (String) get(b, "classesToNotInstrumentRegex"));
        }

        @Override
        public boolean shouldAcquire(String name) {
            // Any other name falls back to the wrapped rules, so this can only add classes, never
            // remove any.
            return name.startsWith("sun.bob.") || super.shouldAcquire(name);
        }

        // Looks the field up on InstrumentationConfiguration itself, where the fields are
        // declared. A missing or unreadable field becomes an IllegalStateException, which stops
        // the configuration from being built.
        private static Object get(Object o, String field) {
            try {
                Field f = InstrumentationConfiguration.class.getDeclaredField(field);
                f.setAccessible(true);
                return f.get(o);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
