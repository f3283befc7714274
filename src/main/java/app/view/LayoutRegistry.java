package app.view;

import I.X.*;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Registry of named ElementConfig entries. Each config holds one implementation per slot, and a
 * slot is looked up by its Class key.
 */
public final class LayoutRegistry {

    /**
     * This built-in config is never put into configs, so getConfigNames never lists it, get cannot
     * reach it and unregister cannot remove it.
     */
    private final ElementConfig defaultConfig = new ElementConfig("DEFAULT");

    Map configs;

    Set configNames;

    private LayoutRegistry() {
        defaultConfig.bendHandler = new DefaultBendHandler();
        defaultConfig.pathCalculator = new DefaultPathCalculator();
        configs = new HashMap();
        // A live, read-only view of the key set. register and unregister show through at once, and
        // callers cannot add or remove names through it.
        configNames = Collections.unmodifiableSet(configs.keySet());
    }

    /**
     * Builds a fresh mutable map with new instances on every call. It fills only the uA and Jr
     * slots, the two that register requires, so callers can extend it and pass it to register.
     */
    public Map defaultProviders() {
        Map map = new HashMap();
        // Class keys are resolved lazily and cached in static fields of ConfigurableElement;
        // register and get repeat this idiom for every slot.
        map.put(ConfigurableElement.uAClass == null ? (ConfigurableElement.uAClass = ConfigurableElement.classForName("I.X.uA")) :
            ConfigurableElement.uAClass,
            new DefaultBendHandler());
        map.put(ConfigurableElement.jrClass == null ? (ConfigurableElement.jrClass = ConfigurableElement.classForName("I.X.Jr")) :
            ConfigurableElement.jrClass,
            new DefaultPathCalculator());
        return map;
    }

    /**
     * Builds config s from a Class-keyed map. An absent key leaves that slot null, and a value of
     * the wrong type throws ClassCastException before anything is stored. Registering an existing
     * name replaces its entry.
     */
    public void register(String s, Map map) {
        ElementConfig ie = new ElementConfig(s);
        ie.j8Impl = (J8) map.get(ConfigurableElement.j8Class == null ?
            (ConfigurableElement.j8Class = ConfigurableElement.classForName("I.X.J8")) :
            ConfigurableElement.j8Class);
        ie.juImpl = (Ju) map.get(ConfigurableElement.juClass == null ?
            (ConfigurableElement.juClass = ConfigurableElement.classForName("I.X.Ju")) :
            ConfigurableElement.juClass);
        ie.ueImpl = (ue) map.get(ConfigurableElement.ueClass == null ?
            (ConfigurableElement.ueClass = ConfigurableElement.classForName("I.X.ue")) :
            ConfigurableElement.ueClass);
        ie.hImpl = (H) map.get(ConfigurableElement.hClass == null ?
            (ConfigurableElement.hClass = ConfigurableElement.classForName("I.X.H")) :
            ConfigurableElement.hClass);
        ie.amImpl = (AM) map.get(ConfigurableElement.amClass == null ?
            (ConfigurableElement.amClass = ConfigurableElement.classForName("I.X.AM")) :
            ConfigurableElement.amClass);
        ie.pathCalculator = (Jr) map.get(ConfigurableElement.jrClass == null ?
            (ConfigurableElement.jrClass = ConfigurableElement.classForName("I.X.Jr")) :
            ConfigurableElement.jrClass);
        ie.u1Impl = (u1) map.get(ConfigurableElement.u1Class == null ?
            (ConfigurableElement.u1Class = ConfigurableElement.classForName("I.X.u1")) :
            ConfigurableElement.u1Class);
        ie.jbImpl = (Jb) map.get(ConfigurableElement.jbClass == null ?
            (ConfigurableElement.jbClass = ConfigurableElement.classForName("I.X.Jb")) :
            ConfigurableElement.jbClass);
        ie.usImpl = (uS) map.get(ConfigurableElement.usClass == null ?
            (ConfigurableElement.usClass = ConfigurableElement.classForName("I.X.uS")) :
            ConfigurableElement.usClass);
        ie.kpImpl = (kP) map.get(ConfigurableElement.kpClass == null ?
            (ConfigurableElement.kpClass = ConfigurableElement.classForName("I.X.kP")) :
            ConfigurableElement.kpClass);
        ie.bendHandler = (uA) map.get(ConfigurableElement.uAClass == null ?
            (ConfigurableElement.uAClass = ConfigurableElement.classForName("I.X.uA")) :
            ConfigurableElement.uAClass);
        ie.upImpl = (up) map.get(ConfigurableElement.upClass == null ?
            (ConfigurableElement.upClass = ConfigurableElement.classForName("I.X.up")) :
            ConfigurableElement.upClass);
        ie.xrImpl = (Xr) map.get(ConfigurableElement.xrClass == null ?
            (ConfigurableElement.xrClass = ConfigurableElement.classForName("I.X.Xr")) :
            ConfigurableElement.xrClass);
        ie.ikImpl = (Ik) map.get(ConfigurableElement.ikClass == null ?
            (ConfigurableElement.ikClass = ConfigurableElement.classForName("I.X.Ik")) :
            ConfigurableElement.ikClass);
        ie.cdImpl = (Cd) map.get(ConfigurableElement.cdClass == null ?
            (ConfigurableElement.cdClass = ConfigurableElement.classForName("I.X.Cd")) :
            ConfigurableElement.cdClass);
        ie.kwImpl = (kw) map.get(ConfigurableElement.kwClass == null ?
            (ConfigurableElement.kwClass = ConfigurableElement.classForName("I.X.kw")) :
            ConfigurableElement.kwClass);
        // Checked only after every lookup, so a map lacking either of these two throws and leaves
        // configs unchanged.
        if (ie.pathCalculator == null) {
            throw new IllegalArgumentException("Need PathCalculator instance!");
        }
        if (ie.bendHandler == null) {
            throw new IllegalArgumentException("Need BendHandler instance!");
        }
        // Stored last, so a rejected map never replaces an existing entry.
        configs.put(s, ie);
    }

    /**
     * Returns null for an unknown name, for a class1 that is not one of the sixteen slot classes,
     * or for an empty slot. Classes are compared by identity, so a subtype of a slot class never
     * matches.
     */
    public Object get(String s, Class class1) {
        ElementConfig ie = (ElementConfig) configs.get(s);
        if (ie == null) {
            return null;
        }
        if (class1 == (ConfigurableElement.j8Class == null ?
            (ConfigurableElement.j8Class = ConfigurableElement.classForName("I.X.J8")) :
            ConfigurableElement.j8Class)) {
            return ie.j8Impl;
        }
        if (class1 == (ConfigurableElement.juClass == null ?
            (ConfigurableElement.juClass = ConfigurableElement.classForName("I.X.Ju")) :
            ConfigurableElement.juClass)) {
            return ie.juImpl;
        }
        if (class1 == (ConfigurableElement.ueClass == null ?
            (ConfigurableElement.ueClass = ConfigurableElement.classForName("I.X.ue")) :
            ConfigurableElement.ueClass)) {
            return ie.ueImpl;
        }
        if (class1 == (ConfigurableElement.hClass == null ?
            (ConfigurableElement.hClass = ConfigurableElement.classForName("I.X.H")) :
            ConfigurableElement.hClass)) {
            return ie.hImpl;
        }
        if (class1 == (ConfigurableElement.amClass == null ?
            (ConfigurableElement.amClass = ConfigurableElement.classForName("I.X.AM")) :
            ConfigurableElement.amClass)) {
            return ie.amImpl;
        }
        if (class1 == (ConfigurableElement.jrClass == null ?
            (ConfigurableElement.jrClass = ConfigurableElement.classForName("I.X.Jr")) :
            ConfigurableElement.jrClass)) {
            return ie.pathCalculator;
        }
        if (class1 == (ConfigurableElement.u1Class == null ?
            (ConfigurableElement.u1Class = ConfigurableElement.classForName("I.X.u1")) :
            ConfigurableElement.u1Class)) {
            return ie.u1Impl;
        }
        if (class1 == (ConfigurableElement.jbClass == null ?
            (ConfigurableElement.jbClass = ConfigurableElement.classForName("I.X.Jb")) :
            ConfigurableElement.jbClass)) {
            return ie.jbImpl;
        }
        if (class1 == (ConfigurableElement.usClass == null ?
            (ConfigurableElement.usClass = ConfigurableElement.classForName("I.X.uS")) :
            ConfigurableElement.usClass)) {
            return ie.usImpl;
        }
        if (class1 == (ConfigurableElement.kpClass == null ?
            (ConfigurableElement.kpClass = ConfigurableElement.classForName("I.X.kP")) :
            ConfigurableElement.kpClass)) {
            return ie.kpImpl;
        }
        if (class1 == (ConfigurableElement.uAClass == null ?
            (ConfigurableElement.uAClass = ConfigurableElement.classForName("I.X.uA")) :
            ConfigurableElement.uAClass)) {
            return ie.bendHandler;
        }
        if (class1 == (ConfigurableElement.upClass == null ?
            (ConfigurableElement.upClass = ConfigurableElement.classForName("I.X.up")) :
            ConfigurableElement.upClass)) {
            return ie.upImpl;
        }
        if (class1 == (ConfigurableElement.xrClass == null ?
            (ConfigurableElement.xrClass = ConfigurableElement.classForName("I.X.Xr")) :
            ConfigurableElement.xrClass)) {
            return ie.xrImpl;
        }
        if (class1 == (ConfigurableElement.ikClass == null ?
            (ConfigurableElement.ikClass = ConfigurableElement.classForName("I.X.Ik")) :
            ConfigurableElement.ikClass)) {
            return ie.ikImpl;
        }
        if (class1 == (ConfigurableElement.cdClass == null ?
            (ConfigurableElement.cdClass = ConfigurableElement.classForName("I.X.Cd")) :
            ConfigurableElement.cdClass)) {
            return ie.cdImpl;
        }
        if (class1 == (ConfigurableElement.kwClass == null ?
            (ConfigurableElement.kwClass = ConfigurableElement.classForName("I.X.kw")) :
            ConfigurableElement.kwClass)) {
            return ie.kwImpl;
        }
        return null;
    }

    /**
     * Package-private, and get never returns it.
     */
    ElementConfig getDefaultConfig() {
        return defaultConfig;
    }

    /**
     * Unknown names throw IllegalArgumentException. Activating the config an element already has
     * does nothing, so the Ik hook and configurationChanged run only on a real change.
     */
    public void activate(ConfigurableElement element,
        String s) {
        ElementConfig ie = (ElementConfig) configs.get(s);
        if (ie == null) {
            throw new IllegalArgumentException();
        }
        if (ConfigurableElement.getConfiguration(element) != ie) {
            // Set before the hook, so onActivate and configurationChanged both see the new config.
            ConfigurableElement.setConfiguration(element, ie);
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
     * An unknown name is a no-op. Elements already switched to this config are not touched.
     */
    public void unregister(String s) {
        configs.remove(s);
    }

    /**
     * The only constructor reachable outside this class; it delegates to the private one.
     */
    LayoutRegistry(RegistryAccess access) {
        this();
    }
}
