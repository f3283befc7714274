/*
 * Clears the drag handler's dragged element once a drag-and-drop operation ends, whether or not
 * the drop succeeded.
 */
package app.view;

import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDropEvent;

class DragEndListener extends DragSourceAdapter
{
  private final DragHandler owner;

  DragEndListener(DragHandler owner)
  {
    this.owner = owner;
  }

  public void dragDropEnd(DragSourceDropEvent dsde) {
    DragHandler.setDraggedElement(this.owner, null);
  }
}
