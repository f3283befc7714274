package app.view;

/**
 * A node realizer whose parts come from a named configuration of the ConfigRegistry; a new
 * realizer holds the registry's default configuration.
 */
public abstract class ConfigurableRealizer {

    private static final ConfigRegistry registry = new ConfigRegistry((RegistryAccess) null);

    /**
     * Package-private so this package switches it directly; every realizer starts with the shared
     * default.
     */
    RealizerConfig config = registry.getDefaultConfig();

    public static ConfigRegistry getConfigRegistry() {
        return registry;
    }

    /** Called after a switch of configuration, once its initializer has run. */
    protected abstract void configurationChanged();

    /** Paints the realizer anew. */
    public abstract void redraw();
}
