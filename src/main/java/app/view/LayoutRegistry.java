/*
 * Keeps a table of ElementConfig objects by name. register builds each config from a map keyed by
 * Class, get reads one slot back, and activate installs a config on a ConfigurableElement and
 * notifies it. configNames is a read-only live view of the table's keys, so it reflects later
 * register and unregister calls. A separate default config holds DefaultBendHandler and
 * DefaultPathCalculator. defaultProviders returns a new map with those two defaults under the uA
 * and Jr keys, which are the two slots register requires.
 */
package app.view;

import I.X.*;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class LayoutRegistry {

    /**
     * Not added to configs here, so get and activate do not reach it by the name "DEFAULT"; it is
     * reached through getDefaultConfig.
     */
    private final ElementConfig defaultConfig = new ElementConfig("DEFAULT");

    Map configs;

    Set configNames;

    private LayoutRegistry() {
        defaultConfig.bendHandler = new DefaultBendHandler();
        defaultConfig.pathCalculator = new DefaultPathCalculator();
        configs = new HashMap();
        // keySet is a live view of the map, so names added or removed later show up in this set,
        // while callers cannot change the map through it.
        configNames = Collections.unmodifiableSet(configs.keySet());
    }

    public Map defaultProviders() {
        Map map = new HashMap();
        map.put(uA.class, new DefaultBendHandler());
        map.put(Jr.class, new DefaultPathCalculator());
        return map;
    }

    /**
     * Builds the named config from a Class-keyed map. An absent key leaves that slot null, and a
     * value of the wrong type throws ClassCastException before anything is stored. Registering an
     * existing name replaces its entry.
     */
    public void register(String name, Map map) {
        // Each call builds a new object. An element still holding the replaced config keeps it,
        // and a later activate with the same name installs the new one, because activate compares
        // configs by identity.
        ElementConfig config = new ElementConfig(name);
        config.j8Impl = (J8) map.get(J8.class);
        config.juImpl = (Ju) map.get(Ju.class);
        config.ueImpl = (ue) map.get(ue.class);
        config.hImpl = (H) map.get(H.class);
        config.amImpl = (AM) map.get(AM.class);
        config.pathCalculator = (Jr) map.get(Jr.class);
        config.u1Impl = (u1) map.get(u1.class);
        config.jbImpl = (Jb) map.get(Jb.class);
        config.usImpl = (uS) map.get(uS.class);
        config.kpImpl = (kP) map.get(kP.class);
        config.bendHandler = (uA) map.get(uA.class);
        config.upImpl = (up) map.get(up.class);
        config.xrImpl = (Xr) map.get(Xr.class);
        config.ikImpl = (Ik) map.get(Ik.class);
        config.cdImpl = (Cd) map.get(Cd.class);
        config.kwImpl = (kw) map.get(kw.class);
        // These checks run only after every cast has succeeded. Any failure throws before
        // configs.put, so the table is left unchanged.
        if (config.pathCalculator == null) {
            throw new IllegalArgumentException("Need PathCalculator instance!");
        }
        if (config.bendHandler == null) {
            throw new IllegalArgumentException("Need BendHandler instance!");
        }
        configs.put(name, config);
    }

    /**
     * Returns null for an unknown name, for a type that is not one of the sixteen slot classes,
     * or for an empty slot. Classes are compared by identity, so a subtype of a slot class never
     * matches.
     */
    public Object get(String name, Class type) {
        // Compares with ==, so the type must be exactly the Class object used as the key in
        // register.
        ElementConfig config = (ElementConfig) configs.get(name);
        if (config == null) {
            return null;
        }
        if (type == J8.class) {
            return config.j8Impl;
        }
        if (type == Ju.class) {
            return config.juImpl;
        }
        if (type == ue.class) {
            return config.ueImpl;
        }
        if (type == H.class) {
            return config.hImpl;
        }
        if (type == AM.class) {
            return config.amImpl;
        }
        if (type == Jr.class) {
            return config.pathCalculator;
        }
        if (type == u1.class) {
            return config.u1Impl;
        }
        if (type == Jb.class) {
            return config.jbImpl;
        }
        if (type == uS.class) {
            return config.usImpl;
        }
        if (type == kP.class) {
            return config.kpImpl;
        }
        if (type == uA.class) {
            return config.bendHandler;
        }
        if (type == up.class) {
            return config.upImpl;
        }
        if (type == Xr.class) {
            return config.xrImpl;
        }
        if (type == Ik.class) {
            return config.ikImpl;
        }
        if (type == Cd.class) {
            return config.cdImpl;
        }
        if (type == kw.class) {
            return config.kwImpl;
        }
        return null;
    }

    ElementConfig getDefaultConfig() {
        return defaultConfig;
    }

    /**
     * Throws IllegalArgumentException for a name that is not registered. If the element already
     * holds this exact config object, nothing else happens, so activating again does not repeat
     * onActivate or configurationChanged.
     */
    public void activate(ConfigurableElement element,
        String name) {
        ElementConfig config = (ElementConfig) configs.get(name);
        if (config == null) {
            throw new IllegalArgumentException();
        }
        if (ConfigurableElement.getConfiguration(element) != config) {
            ConfigurableElement.setConfiguration(element, config);
            // onActivate runs after the new config is stored on the element and before
            // configurationChanged, so it already sees the new configuration.
            if (ConfigurableElement.getConfiguration(element).ikImpl != null) {
                ConfigurableElement.getConfiguration(element).ikImpl.onActivate(element);
            }
            element.configurationChanged();
            if (ViewHit.controlFlag) {
                throw new IllegalArgumentException();
            }
        }
    }

    public Set getConfigNames() {
        return configNames;
    }

    /**
     * Elements that already hold this config keep it. Removing an unknown name does nothing.
     */
    public void unregister(String name) {
        configs.remove(name);
    }

    /**
     * The access argument is ignored; construction is the same as with the private constructor.
     */
    LayoutRegistry(RegistryAccess access) {
        this();
    }
}
