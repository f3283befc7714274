/*
 * Orders objects by the natural order of their toString text.
 */
package graph.ui.tree;

import java.util.Comparator;

class NodeLabelComparator implements Comparator
{	public int compare(Object o1, Object o2)
	{	return o1.toString().compareTo(o2.toString());
	}
}
