/*
 * Callback told of an edit record, undo availability and two flag nodes.
 */
package graph.ui.tree;

import app.reflect.EditRecord;
import app.reflect.Node;

public interface EditListener
{	void onEdit(EditRecord record, boolean canUndo, Node undoFlag, Node redoFlag);
}
