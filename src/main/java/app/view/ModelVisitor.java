package app.view;

/**
 * Visits models one at a time.
 */
interface ModelVisitor {

    public void visit(I.model.Model model);
}
