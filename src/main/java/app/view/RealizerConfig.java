package app.view;

/**
 * A named set of the parts a node realizer uses, one per slot type.
 */
final class RealizerConfig {

    final String name;
    Xt xtImpl;
    uo uoImpl;
    Ij ijImpl;
    IO ioImpl;
    dR drImpl;
    uV uvImpl;
    h9 h9Impl;
    JO joImpl;
    T tImpl;
    CZ czImpl;
    hs hsImpl;
    I.X.I.X xImpl;
    Xw xwImpl;
    /**
     * Runs on a switch to this configuration, before the realizer's configurationChanged.
     */
    Xv initializer;
    X_ x_Impl;
    Y8 y8Impl;
    db dbImpl;

    RealizerConfig(String name) {
        this.name = name;
    }
}
