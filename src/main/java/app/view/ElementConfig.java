package app.view;

import I.X.*;

/**
 * A named set of the parts an edge element uses, one per slot type.
 */
final class ElementConfig {

    /**
     * The name never changes; the part fields are package-private and stay null until set.
     */
    final String name;
    J8 j8Impl;
    Ju juImpl;
    ue ueImpl;
    H hImpl;
    AM amImpl;
    Jr pathCalculator;
    u1 u1Impl;
    Jb jbImpl;
    uS usImpl;
    kP kpImpl;
    uA bendHandler;
    up upImpl;
    Xr xrImpl;
    Ik ikImpl;
    Cd cdImpl;
    kw kwImpl;

    ElementConfig(String name) {
        this.name = name;
    }
}
