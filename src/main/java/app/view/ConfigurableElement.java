package app.view;

/**
 * An edge element whose parts come from a named configuration of the LayoutRegistry; a new
 * element holds the registry's default configuration.
 */
public abstract class ConfigurableElement {

    // The slot classes, resolved by name when first used.
    static Class uAClass;
    static Class jrClass;
    static Class j8Class;
    static Class juClass;
    static Class ueClass;
    static Class hClass;
    static Class amClass;
    static Class u1Class;
    static Class jbClass;
    static Class usClass;
    static Class kpClass;
    static Class upClass;
    static Class xrClass;
    static Class ikClass;
    static Class cdClass;
    static Class kwClass;

    private static final LayoutRegistry registry = new LayoutRegistry((RegistryAccess) null);

    private ElementConfig config = registry.getDefaultConfig();

    public static LayoutRegistry getLayoutRegistry() {
        return registry;
    }

    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static ElementConfig getConfiguration(ConfigurableElement element) {
        return element.config;
    }

    static void setConfiguration(ConfigurableElement element, ElementConfig config) {
        element.config = config;
    }

    /** Called after a switch of configuration, once its Ik part has been told. */
    protected abstract void configurationChanged();
}
