package app.view;

/**
 * A part of a node realizer; a RealizerConfig holds one implementation of it.
 */
public interface T {
}
