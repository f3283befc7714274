/*
 * Keeps named realizer configurations, each a bundle of implementation objects keyed by interface
 * type, and applies them to realizers. Callers build a map with createMap, fill it with
 * Class-to-implementation entries, and register it under a name with putConfig, which copies the
 * recognized entries into a new RealizerConfig. applyConfig looks a name up and attaches that
 * config to a realizer. Only when it differs from the one already attached does it run refresh:
 * the config's initializer first, then configurationChanged and redraw. The name set handed out is
 * a read-only live view of the map's keys, so it tracks later puts and removes.
 */
package app.view;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ConfigRegistry {
    /**
     * Held apart from the map, so it is not listed by getConfigNames and cannot be removed by
     * name.
     */
    private final RealizerConfig defaultConfig = new RealizerConfig("DEFAULT");
    /**
     * Maps config name to RealizerConfig; the raw types mean values are cast on every read.
     */
    Map configs;
    Set configNames;

    private ConfigRegistry() {
        this.configs = new HashMap();
        // The unmodifiable wrapper is a view over keySet, not a copy, so it reflects every later
        // put and remove.
        this.configNames = Collections.unmodifiableSet(this.configs.keySet());
    }

    public Map createMap() {
        return new HashMap();
    }

    public void putConfig(String confName, Map configInfos) {
        RealizerConfig conf = createConfig(confName, configInfos);
        // An existing entry with the same name is replaced; realizers already holding the old
        // config keep that object until applyConfig is called for them again.
        this.configs.put(confName, conf);
    }

    // Returns the implementation that the named configuration holds for the given interface type.
    public Object getConfigFor(String confName, Class type) {
        RealizerConfig conf = (RealizerConfig)this.configs.get(confName);

        // An unknown name yields null here, unlike getConfig, which throws.
        if (conf == null) {
            return null;
        } else if (type == Xt.class) {
            return conf.xtImpl;
        } else if (type == uo.class) {
            return conf.uoImpl;
        } else if (type == Ij.class) {
            return conf.ijImpl;
        } else if (type == IO.class) {
            return conf.ioImpl;
        } else if (type == dR.class) {
            return conf.drImpl;
        } else if (type == uV.class) {
            return conf.uvImpl;
        } else if (type == h9.class) {
            return conf.h9Impl;
        } else if (type == JO.class) {
            return conf.joImpl;
        } else if (type == T.class) {
            return conf.tImpl;

        } else if (type == CZ.class) {
            return conf.czImpl;
        } else if (type == hs.class) {
            return conf.hsImpl;
        } else if (type == I.X.I.X.class) {
            return conf.xImpl;
        } else if (type == Xw.class) {
            return conf.xwImpl;
        } else if (type == Xv.class) {
            // The Xv type maps to the initializer field, which refresh runs.
            return conf.initializer;
        } else if (type == X_.class) {
            return conf.x_Impl;
        } else if (type == Y8.class) {
            return conf.y8Impl;
        } else if (type == db.class) {
            return conf.dbImpl;
        } else {
            return null;
        }
    }

    RealizerConfig getDefaultConfig() {
        return this.defaultConfig;
    }

    RealizerConfig getConfig(String configName) {
        RealizerConfig conf = (RealizerConfig)this.configs.get(configName);
        if (conf == null) {
            // Registered names are matched exactly; the default config is not in the map, so its
            // name fails here.
            throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + configName + "\"");
        } else {
            return conf;
        }
    }

    public void applyConfig(ConfigurableRealizer realizer, String configName) {
        RealizerConfig conf = this.getConfig(configName);

        // Reference comparison, so re-applying the same config object skips the initializer,
        // listeners and redraw.
        if (realizer.config != conf) {
            realizer.config = conf;
            refresh(realizer);
        }

    }

    public Set getConfigNames() {
        return this.configNames;
    }

    public void removeConfig(String configName) {
        this.configs.remove(configName);
    }

    static void refresh(ConfigurableRealizer realizer) {
        // Requires realizer.config to be set, otherwise this dereference throws
        // NullPointerException; the initializer runs before configurationChanged and redraw.
        Xv initializer = realizer.config.initializer;
        if (initializer != null) {
            initializer.initialize(realizer);
        }

        realizer.configurationChanged();
        realizer.redraw();
    }

    static void setConfigWithMap(ConfigurableRealizer realizer, String configName, Map configs) {
        // Builds a config that is never registered, and always refreshes, since a freshly created
        // object can never equal the one already attached.
        realizer.config = createConfig(configName, configs);
        refresh(realizer);
    }

    private static RealizerConfig createConfig(String configName, Map configInfos) {
        // Keys the map lacks leave their field null, keys of other types are ignored, and a value
        // of the wrong type for its key throws ClassCastException at its cast.
        RealizerConfig conf = new RealizerConfig(configName);
        conf.xtImpl = (Xt)configInfos.get(Xt.class);
        conf.uoImpl = (uo)configInfos.get(uo.class);
        conf.ijImpl = (Ij)configInfos.get(Ij.class);
        conf.ioImpl = (IO)configInfos.get(IO.class);
        conf.drImpl = (dR)configInfos.get(dR.class);
        conf.uvImpl = (uV)configInfos.get(uV.class);
        conf.h9Impl = (h9)configInfos.get(h9.class);
        conf.joImpl = (JO)configInfos.get(JO.class);
        conf.tImpl = (T)configInfos.get(T.class);

        conf.czImpl = (CZ)configInfos.get(CZ.class);
        conf.hsImpl = (hs)configInfos.get(hs.class);
        conf.xImpl = (I.X.I.X)configInfos.get(I.X.I.X.class);
        conf.xwImpl = (Xw)configInfos.get(Xw.class);
        conf.initializer = (Xv)configInfos.get(Xv.class);
        conf.x_Impl = (X_)configInfos.get(X_.class);
        conf.y8Impl = (Y8)configInfos.get(Y8.class);
        conf.dbImpl = (db)configInfos.get(db.class);
        return conf;
    }

    ConfigRegistry(RegistryAccess access) {
        this();
    }
}
