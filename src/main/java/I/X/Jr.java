package I.X;

/**
 * The path calculator of an edge element; every ElementConfig holds one.
 */
public interface Jr {
}
