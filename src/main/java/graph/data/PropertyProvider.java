package graph.data;

/**
 * Answers a property for each key it is asked about.
 */
public abstract class PropertyProvider
{	public abstract Object get(Object key);

	/**
	 * The boolean form of get for the same key.
	 */
	public abstract boolean getBool(Object key);
}
