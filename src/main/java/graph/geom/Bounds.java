package graph.geom;

/**
 * An area that a viewport is asked to show.
 */
public interface Bounds
{
}
