package I.X;

/**
 * The bend handler of an edge element; every ElementConfig holds one.
 */
public interface uA {
}
