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
    CanvasView gr = this.view.zoomableView;
    Object source = ev.getSource();
    // Only canvas components whose parent view opts in through the client property are zoomed.
    if ((source instanceof CanvasComponent)) {
      CanvasComponent cc = (CanvasComponent)source;
      CanvasView view = (CanvasView)cc.getParent();
      if (Boolean.TRUE.equals(view.getClientProperty("Overview.AllowZooming"))) {
        // World point under the mouse, taken before zooming so it can be pinned afterwards.
        double mx = cc.toWorldX(ev.getX());
        double my = cc.toWorldY(ev.getY());

        double zoomLevel = gr.getZoom();
        int wheelRotation = 0;

        // Block scrolling reports whole rotations; unit scrolling uses units to scroll, which may
        // be larger per notch.
        if (ev.getScrollType() == 1) {
          wheelRotation = ev.getWheelRotation();
        }if (ev.getScrollType() == 0) {
          wheelRotation = ev.getUnitsToScroll();
        }if (wheelRotation != 0) {
          Point2D center = gr.getCenter();

          if (wheelRotation > 0) {
            // Each notch changes zoom by a factor of 1.25, e.g. 2.0 becomes 1.6 when scrolling
            // down.
            gr.setZoom(zoomLevel / 1.2500000000000001D);

            if (Drawable.compatMode) {
              // In compat mode the zoom is set again from the original level, so scrolling down
              // zooms in instead.
              gr.setZoom(zoomLevel * 1.2500000000000001D);
            }
          }
          else {
            gr.setZoom(zoomLevel * 1.2500000000000001D);
          }

          // shift the center so the world point under the mouse stays in place
          double relX = cc.toWorldX(ev.getX());
          double relY = cc.toWorldY(ev.getY());
          // E.g. mouse over world x 100 that lands on 120 after zooming shifts the center by minus
          // 20.
          gr.setCenter(center.getX() + mx - relX, center.getY() + my - relY);
          this.view.viewChanged(gr);

          gr.updateView();
        }
      }
    }
  }
}
