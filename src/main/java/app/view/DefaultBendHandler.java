package app.view;

import I.X.uA;

/**
 * The bend handler of the default edge configuration.
 */
public class DefaultBendHandler implements uA {
}
