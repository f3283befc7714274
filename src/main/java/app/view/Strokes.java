package app.view;

import java.awt.BasicStroke;
import java.awt.Stroke;

/**
 * Strokes the views draw with.
 */
public final class Strokes {

    /**
     * Width 1 with the BasicStroke defaults: square caps, miter joins and no dashes.
     */
    public static final Stroke STANDARD = new BasicStroke(1f);

    private Strokes() {
    }
}
