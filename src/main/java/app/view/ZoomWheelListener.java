/*
 * Zooms a host's zoomable view with the mouse wheel while keeping the world point under the cursor
 * fixed. The constructor registers the listener on the host's canvas component. Events are acted
 * on only when their source is a canvas component whose parent view has the client property
 * Overview.AllowZooming set to TRUE. Each nonzero wheel event scales zoom by a factor of 1.25,
 * after which the center is shifted and the host is notified.
 */
package app.view;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.geom.Point2D;

class ZoomWheelListener
  implements MouseWheelListener
{
  ViewHost view;

  public ZoomWheelListener(ViewHost view)
  {
    this.view = view;
    view.getCanvasComponent().addMouseWheelListener(this);
  }

  public void mouseWheelMoved(MouseWheelEvent ev)
  {
    CanvasView zoomableView = this.view.zoomableView;
    Object source = ev.getSource();
    if ((source instanceof CanvasComponent)) {
      CanvasComponent cc = (CanvasComponent)source;
      // The cast assumes the component's parent is a CanvasView; any other parent throws
      // ClassCastException.
      CanvasView view = (CanvasView)cc.getParent();
      if (Boolean.TRUE.equals(view.getClientProperty("Overview.AllowZooming"))) {
        // The cursor's world position is read before zooming, from the component that fired the
        // event.
        double mx = cc.toWorldX(ev.getX());
        double my = cc.toWorldY(ev.getY());

        double zoomLevel = zoomableView.getZoom();
        int wheelRotation = 0;

        if (ev.getScrollType() == MouseWheelEvent.WHEEL_BLOCK_SCROLL) {
          wheelRotation = ev.getWheelRotation();
        }if (ev.getScrollType() == MouseWheelEvent.WHEEL_UNIT_SCROLL) {
          wheelRotation = ev.getUnitsToScroll();
        }if (wheelRotation != 0) {
          Point2D center = zoomableView.getCenter();

          // Positive rotation (wheel toward the user) zooms out, so 2.0 becomes 1.6; negative
          // zooms in, so 2.0 becomes 2.5.
          if (wheelRotation > 0) {
            zoomableView.setZoom(zoomLevel / 1.25);

            if (Drawable.compatMode) {
              // Multiplies the zoom from before the event, so in compat mode wheel-down leaves the
              // zoom where it was.
              zoomableView.setZoom(zoomLevel * 1.25);
            }
          }
          else {
            zoomableView.setZoom(zoomLevel * 1.25);
          }

          // shift the center so the world point under the mouse stays in place
          double relX = cc.toWorldX(ev.getX());
          double relY = cc.toWorldY(ev.getY());
          // If the cursor's world x was 100 before and is 80 after zooming, the center moves by
          // +20 so that point returns under the cursor.
          zoomableView.setCenter(center.getX() + mx - relX, center.getY() + my - relY);
          this.view.viewChanged(zoomableView);

          zoomableView.updateView();
        }
      }
    }
  }
}
