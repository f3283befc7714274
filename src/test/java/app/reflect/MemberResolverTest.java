/*
 * Checks that MemberResolver.args gathers its arguments, any mix of primitives, objects and null,
 * into an Object array in call order, with each primitive boxed to its own wrapper type.
 */
package app.reflect;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class MemberResolverTest {
	@Test
	public void argsBoxEachKindInOrder() {
		Object o = new Object();
		assertArrayEquals(new Object[0], MemberResolver.args());
		// assertArrayEquals compares with equals, so the short must come back as a Short and the
		// long as a Long, not as Integer values.
		assertArrayEquals(new Object[] { (short) 1, 2L }, MemberResolver.args((short) 1, 2L));
		assertArrayEquals(new Object[] { true, false, true }, MemberResolver.args(true, false, true));
		assertArrayEquals(new Object[] { o, 3, o }, MemberResolver.args(o, 3, o));
		assertArrayEquals(new Object[] { o, 4L, 5L, null }, MemberResolver.args(o, 4L, 5L, null));
		assertArrayEquals(new Object[] { 6, 7 }, MemberResolver.args(6, 7));
	}
}
