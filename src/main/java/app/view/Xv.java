package app.view;

/**
 * The part of a node realizer that prepares it whenever it switches to a configuration.
 */
public interface Xv {

    /**
     * Runs on every switch to a configuration, not only the first.
     */
    public void initialize(ConfigurableRealizer realizer);
}
