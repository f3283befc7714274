package app.view;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Something that paints itself, for the screen or for print, inside its bounds.
 */
public interface Paintable {

    /**
     * Print output; paint draws the same for the screen.
     */
    public void print(Graphics2D g);

    public void paint(Graphics2D g);

    public Rectangle getBounds();
}
