package app.reflect;

/**
 * One recorded edit of a graph, as an EditListener receives it.
 */
public interface EditRecord {
}
