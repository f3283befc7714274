/*
 * A view action whose target view is resolved by delegating to the provider it was built with.
 */
package app.view;

import java.awt.event.ActionEvent;

class ActionNodeLookup extends ViewAction
{
  private final ViewActionProvider owner;

  ActionNodeLookup(ViewActionProvider owner)
  {
    this.owner = owner;
  }

  protected CanvasView findTarget(ActionEvent e) {
    return this.owner.getTargetView(e);
  }
}
