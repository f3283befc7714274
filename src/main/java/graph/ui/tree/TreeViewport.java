/*
 * Contract for an activatable viewport exposing its bounds and a settable target region.
 */
package graph.ui.tree;

import java.awt.geom.Rectangle2D;

import graph.geom.Bounds;

public interface TreeViewport
	{	public boolean isActive();
		public void setActive(boolean active);
		public Rectangle2D getBounds();
		public void setTarget(Bounds b);
		public Bounds getTarget();
	}
