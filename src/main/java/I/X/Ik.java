package I.X;

import app.view.ConfigurableElement;

/**
 * The part of an edge element that is told when the element switches to a configuration.
 */
public interface Ik {

    /**
     * Runs before the element's configurationChanged hears of the same switch.
     */
    void onActivate(ConfigurableElement element);
}
