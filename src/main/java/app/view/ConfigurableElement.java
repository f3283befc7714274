package app.view;

/**
 * An edge element whose parts come from a named configuration of the LayoutRegistry; a new
 * element holds the registry's default configuration.
 */
public abstract class ConfigurableElement {

    /**
     * One registry is shared by every element, and it is static, so it is ready before any
     * element's config field is set.
     */
    private static final LayoutRegistry registry = new LayoutRegistry((RegistryAccess) null);

    private ElementConfig config = registry.getDefaultConfig();

    public static LayoutRegistry getLayoutRegistry() {
        return registry;
    }

    /**
     * Static and package-private, so only this package reads or switches an element's
     * configuration.
     */
    static ElementConfig getConfiguration(ConfigurableElement element) {
        return element.config;
    }

    static void setConfiguration(ConfigurableElement element, ElementConfig config) {
        element.config = config;
    }

    /** Called after a switch of configuration, once its Ik part has been told. */
    protected abstract void configurationChanged();
}
