/*
 * Detaches one canvas view from each visited model, and clears the model's current view only when
 * it is that same view.
 */
package app.view;

class OwnerResetVisitor
  implements ModelVisitor
{
  private final CanvasView owner;

  OwnerResetVisitor(CanvasView owner)
  {
    this.owner = owner;
  }

  public void visit(I.model.Model model)
  {
    model.removeView(this.owner);

    if ((model instanceof ViewedModel)) {
      ViewedModel element = (ViewedModel)model;
      if (element.getCurrentView() == this.owner)
        element.setCurrentView(null);
    }
  }
}
