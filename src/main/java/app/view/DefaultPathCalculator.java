package app.view;

import I.X.Jr;

/**
 * The path calculator of the default edge configuration.
 */
public class DefaultPathCalculator implements Jr {
}
