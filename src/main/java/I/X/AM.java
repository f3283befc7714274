package I.X;

/**
 * A part of an edge element; an ElementConfig holds one implementation of it.
 */
public interface AM {
}
