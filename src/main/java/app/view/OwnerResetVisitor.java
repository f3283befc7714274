package app.view;

class OwnerResetVisitor
  implements ModelVisitor
{
  private final CanvasView owner;

  OwnerResetVisitor(CanvasView owner)
  {
    this.owner = owner;
  }

  /**
   * Detaches the owner view from each visited model and clears it as current view where it was.
   */
  public void visit(I.model.Model a)
  {
    a.removeView(this.owner);

    if ((a instanceof ViewedModel)) {
      ViewedModel element = (ViewedModel)a;
      if (element.getCurrentView() == this.owner)
        element.setCurrentView((CanvasView)null);
    }
  }
}
