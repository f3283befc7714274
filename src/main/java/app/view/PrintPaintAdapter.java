/*
 * Wraps a drawable as a paintable, forcing it to paint as one unit for each print or paint call
 * and then restoring its previous setting; print goes through the sloppy paint path.
 */
package app.view;

import java.awt.Graphics2D;
import java.awt.Rectangle;

final class PrintPaintAdapter
  implements Paintable
{
  private final Drawable owner;
  private final Rectangle bounds;

  PrintPaintAdapter(Drawable owner)
  {
    this.owner = owner;
    this.bounds = new Rectangle();
  }

  public void print(Graphics2D ctx) {
    boolean paintingElementAsOne = this.owner.isPaintingAsOne();
    this.owner.setPaintingAsOne(true);
    this.owner.paintSloppy(ctx);
    this.owner.setPaintingAsOne(paintingElementAsOne);
  }

  public void paint(Graphics2D ctx) {
    boolean paintingElementAsOne = this.owner.isPaintingAsOne();
    this.owner.setPaintingAsOne(true);
    this.owner.paint(ctx);
    this.owner.setPaintingAsOne(paintingElementAsOne);
  }

  public Rectangle getBounds() {
    // The shared rectangle is reset to negative size before calcBounds fills it, and the same
    // instance is returned every call, so callers must copy it to keep it.
    this.bounds.width = -1;
    this.bounds.height = -1;
    this.owner.calcBounds(this.bounds);
    return this.bounds;
  }
}
