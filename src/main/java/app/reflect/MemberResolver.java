/*
 * Turns a pair of long keys into a slot number, decodes the text stored in that slot, and uses the
 * decoded descriptor to find a Class, Field or Method by reflection. decodeString(long, long)
 * picks the slot from the key's top bits and writes the decoded descriptor into cache.
 * resolveClass, resolveField and resolveMethod then read cache, resolve owner and type ids through
 * resolveClass, and overwrite members at that slot with the reflective object, so later calls
 * return it directly. initialize fills members through decodeString(int, int, int), which keeps
 * its output in decodedStrings. The args overloads pack values into new Object arrays, boxing
 * primitives. All state sits in static arrays shared by every caller, with no locking.
 */
package app.reflect;

import com.intellij.ide.chain.HashRing;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Keeps two parallel tables indexed by the same slot number, filled once by initialize and read by
 * that index.
 * Lazily turns numbered descriptor slots into Class, Field and Method objects and keeps each
 * result in its slot, so each slot is looked up by reflection at most once.
 */
public class MemberResolver {
	/**
	 * Has a non-null entry only in the slots where members holds a primitive Class; every other
	 * slot is left null by initialize.
	 */
	// Descriptors for each slot
	private static final String[] cache;
	/**
	 * Holds either a decoded String or, in slots 3, 6, 7, 10 and 13, a primitive Class object;
	 * callers must check the element type before casting.
	 */
	// Resolved classes, fields and methods; a slot still holds a String until it is resolved
	private static final Object[] members;
	private static final long key = HashRing.create(-8954279741807700868L, -2772539970489130973L, null).hash(100847513351917L);
	/**
	 * Read only by decodeString(int, int, int), at the 16-bit slot it computes. Any slot read
	 * there must hold a non-empty String, because its first char is read to choose a key byte
	 * before anything else is checked.
	 */
	private static final String[] encodedStrings;
	/**
	 * Memo for decodeString(int, int, int): a non-null entry is returned as is and never
	 * recomputed. The slot depends only on k1 and k3, so a later call with the same k1 and k3 but
	 * a different k2 still gets the first result.
	 */
	private static final String[] decodedStrings;

	static {
		// initialize fills slots 0 to 515, and decodeString(int, int, int) reads a 16-bit index.
		members = new Object[516];
		// Sized like members so that every index below 516 is valid in both. An index of 516 or
		// more from decodeString(long, long) fails with ArrayIndexOutOfBoundsException at the
		// cache[index] check, before members is read.
		cache = new String[516];
		// 65536 entries, one for each value the & 0xffff mask in decodeString(int, int, int) can
		// produce, so every slot it computes is in range.
		encodedStrings = new String[0x10000];
		// Starts all null; a null entry marks a slot whose text has not been decoded yet.
		decodedStrings = new String[0x10000];
	}

	// Decodes the entry selected by the packed key into the cache and returns its index.
	private static int decodeString(long part1, long part2) {
		// Folds part2 into part1 twice: once as is, reaching the low bits, and once shifted left
		// by 48, reaching bits 48 to 63. When part2 is 0, as in every call that goes through
		// resolveClass, part1 is used unchanged.
		part1 ^= part2 << 48 | part2;
		// The slot number is the top 18 bits of the folded key. Example: part1 = 7L << 46 gives
		// index 7. A base-36 id parsed in resolveField or resolveMethod must therefore be at least
		// 7 × 2^46 to reach slot 7, and any id below 2^46 lands in slot 0.
		int index = (int) (part1 >>> 46);

		// A slot whose descriptor is already decoded returns here, so the XOR below runs at most
		// once per slot. The primitive slots that initialize gave a cache entry also stop here,
		// even though members holds a Class there.
		if (cache[index] != null) {
			return index;
		}

		// Only a String entry has anything to decode. A slot holding a resolved Class, Field or
		// Method, or null, returns with cache left as it is, and callers read members[index]
		// themselves.
		Object o = members[index];
		if (!(o instanceof String)) {
			return index;
		}

		int xorValue;
		// Bits 42 to 47 pick one of 64 table entries. The top two bits of this field are also the
		// lowest two bits of the slot number, so the pick is partly tied to the slot. Example:
		// part1 = 5L << 46 gives (5L << 46 >>> 42) & 0x3F = 80 & 63 = 16, so xorValue is 12.
		switch ((int) (part1 >>> 42 & 0x3F)) {
			case 0: xorValue = 33; break;
			case 1: xorValue = 45; break;
			case 2: xorValue = 16; break;
			case 3: xorValue = 63; break;
			case 4: xorValue = 58; break;
			case 5: xorValue = 22; break;
			case 6: xorValue = 28; break;
			case 7: xorValue = 25; break;
			case 8: xorValue = 42; break;
			case 9: xorValue = 50; break;
			case 10: xorValue = 44; break;
			case 11: xorValue = 48; break;
			case 12: xorValue = 51; break;
			case 13: xorValue = 49; break;
			case 14: xorValue = 53; break;
			case 15: xorValue = 26; break;
			case 16: xorValue = 12; break;
			case 17: xorValue = 21; break;
			case 18: xorValue = 14; break;
			case 19: xorValue = 34; break;
			case 20: xorValue = 62; break;
			case 21: xorValue = 0; break;
			case 22: xorValue = 61; break;
			case 23: xorValue = 4; break;
			case 24: xorValue = 29; break;
			case 25: xorValue = 31; break;
			case 26: xorValue = 19; break;
			case 27: xorValue = 36; break;
			case 28: xorValue = 27; break;
			case 29: xorValue = 10; break;
			case 30: xorValue = 54; break;
			case 31: xorValue = 32; break;
			case 32: xorValue = 6; break;
			case 33: xorValue = 57; break;
			case 34: xorValue = 41; break;
			case 35: xorValue = 1; break;
			case 36: xorValue = 59; break;
			case 37: xorValue = 40; break;
			case 38: xorValue = 17; break;
			case 39: xorValue = 55; break;
			case 40: xorValue = 13; break;
			case 41: xorValue = 35; break;
			case 42: xorValue = 30; break;
			case 43: xorValue = 18; break;
			case 44: xorValue = 23; break;
			case 45: xorValue = 15; break;
			case 46: xorValue = 11; break;
			case 47: xorValue = 7; break;
			case 48: xorValue = 60; break;
			case 49: xorValue = 39; break;
			case 50: xorValue = 43; break;
			case 51: xorValue = 56; break;
			case 52: xorValue = 2; break;
			case 53: xorValue = 5; break;
			case 54: xorValue = 46; break;
			case 55: xorValue = 20; break;
			case 56: xorValue = 37; break;
			case 57: xorValue = 8; break;
			case 58: xorValue = 47; break;
			case 59: xorValue = 9; break;
			case 60: xorValue = 3; break;
			case 61: xorValue = 38; break;
			case 62: xorValue = 24; break;
			// The 0x3F mask limits the switch value to 0..63, so default is reached only for 63.
			default: xorValue = 52; break;
		}

		// The low 42 bits give six 7-bit groups, which form a repeating key: i = 0 takes bits 35
		// to 41 and i = 5 takes bits 0 to 6.
		int[] xorBytes = new int[6];
		for (int i = 0; i < xorBytes.length; i++) {
			// Subtracting xorValue, then adding 128 on underflow, keeps each key byte in 0..127.
			// Example: a group of 10 with xorValue 12 gives -2, stored as 126. A group equal to
			// xorValue gives 0.
			int b = (int) (part1 >>> 7*(5-i) & 0x7F) - xorValue;
			xorBytes[i] = b < 0 ? b + 128 : b;
		}

		// The encoded String is copied into a char array, so the String in members stays as it
		// was. The resolve methods rely on members[index] still being a String to see that the
		// slot has no reflective object yet.
		char[] chars = ((String) o).toCharArray();
		for (int i = 0; i < chars.length; i++) {
			// The key repeats every six chars. A zero key byte ends the loop, so that char and
			// every later one stay as they were in the encoded text.
			final int xorByte = xorBytes[i % xorBytes.length];
			if (xorByte == 0) break;
			chars[i] = (char) (chars[i] ^ xorByte);
		}
		// The decoded text goes into cache, not members, so members keeps the encoded String as
		// the marker that the slot still needs a reflective lookup.
		cache[index] = new String(chars);

		// The caller gets only the slot number and reads cache or members at that index.
		return index;
	}

	// Fills the lookup table with decoded entries; primitive types get their descriptor in cache
	private static void initialize(long salt) {
		// offset is the same for every call below and is passed as k3, so it enters both the
		// 16-bit slot and the two key bytes in decodeString(int, int, int). A different salt
		// therefore shifts every slot and key together. The (int) cast keeps only the low 32 bits.
		long offset = HashRing.create(-3350126620551913429L, 1487583507612058104L, null).hash(117187389044505L) ^ salt;
		// The first argument chooses the encoded text together with offset, and the second gives
		// the key bytes together with offset. Each is a constant expression: 586931460 - 27176 is
		// the int 586904284. The decoded String becomes the slot's marker and text for
		// decodeString(long, long).
		members[0] = MemberResolver.decodeString(586931460 - 27176, 586931460 - 28661, (int) offset);
		// (char) of a negative int wraps to 65536 plus that value, so (char) -22277 is 43259 and
		// the second argument is -586931460 + 43259. Only the low 16 bits of k2 ^ k3 are used
		// afterwards.
		members[1] = MemberResolver.decodeString(586931460 - 27175, -586931460 - -(char) -22277, (int) offset);
		members[2] = MemberResolver.decodeString(586931460 - 27174, -586931460 - -(char) -12011, (int) offset);
		// Class.forName does not accept a primitive type name, so the Class object is stored
		// directly. resolveClass then finds a non-String entry and returns it without a lookup.
		members[3] = long.class;
		// The descriptor still goes into cache for this slot. Because cache[3] is then non-null,
		// decodeString(long, long) returns at once for slot 3 and never runs its XOR here.
		cache[3] = MemberResolver.decodeString(586931460 - 27173, -586931460 - -(char) -22034, (int) offset);
		members[4] = MemberResolver.decodeString(586931460 - 27180, -586931460 - -(char) -25533, (int) offset);
		members[5] = MemberResolver.decodeString(586931460 - 27179, 586931460 - (char) -28565, (int) offset);
		// Stored as a Class like slot 3, so a boolean in a field or parameter descriptor resolves
		// to boolean.class and matches reflective types by identity.
		members[6] = boolean.class;
		cache[6] = MemberResolver.decodeString(586931460 - 27178, 586931460 - (char) -25150, (int) offset);
		// A descriptor that names slot 7 as a type matches only int-typed fields and parameters,
		// not Integer ones, because the matchers compare Class objects with ==.
		members[7] = int.class;
		cache[7] = MemberResolver.decodeString(586931460 - 27177, 586931460 - (char) -12574, (int) offset);
		members[8] = MemberResolver.decodeString(586931460 - 27184, 586931460 - (char) -10651, (int) offset);
		members[9] = MemberResolver.decodeString(586931460 - 27183, 586931460 - (char) -26530, (int) offset);
		// The same pattern as slot 3: the Class object goes in members and the text goes in cache.
		members[10] = short.class;
		cache[10] = MemberResolver.decodeString(586931460 - 27182, 586931460 - 28176, (int) offset);
		members[11] = MemberResolver.decodeString(586931460 - 27181, 586931460 - (char) -29233, (int) offset);
		members[12] = MemberResolver.decodeString(586931460 - 27188, -586931460 - -(char) -17176, (int) offset);
		// Method.getReturnType yields void.class for a method that returns nothing, so a method
		// descriptor whose return id picks slot 13 matches such methods.
		members[13] = void.class;
		cache[13] = MemberResolver.decodeString(586931460 - 27187, -586931460 - -(char) -13354, (int) offset);
		members[14] = MemberResolver.decodeString(586931460 - 27186, -586931460 - -(char) -23779, (int) offset);
		members[15] = MemberResolver.decodeString(586931460 - 27185, 586931460 - (char) -10016, (int) offset);
		members[16] = MemberResolver.decodeString(586931460 - 27192, -586931460 - -(char) -18391, (int) offset);
		members[17] = MemberResolver.decodeString(586931460 - 27191, -586931460 - -(char) -15455, (int) offset);
		members[18] = MemberResolver.decodeString(586931460 - 27190, -586931460 - -(char) -10273, (int) offset);
		members[19] = MemberResolver.decodeString(586931460 - 27189, -586931460 - -(char) -24094, (int) offset);
		members[20] = MemberResolver.decodeString(586931460 - 27196, 586931460 - (char) -31526, (int) offset);
		members[21] = MemberResolver.decodeString(586931460 - 27195, -586931460 - -(char) -17439, (int) offset);
		members[22] = MemberResolver.decodeString(586931460 - 27194, -586931460 - -(char) -13137, (int) offset);
		// Slot 23 is the one the fixed key 1653225646707722 selects in resolveField and
		// resolveMethod, since that key shifted right by 46 is 23. The class named here is where
		// their hierarchy walk continues after getSuperclass returns null.
		members[23] = MemberResolver.decodeString(586931460 - 27193, 586931460 - 30609, (int) offset);
		members[24] = MemberResolver.decodeString(586931460 - 27200, 586931460 - (char) -24905, (int) offset);
		members[25] = MemberResolver.decodeString(586931460 - 27199, -586931460 - -(char) -29691, (int) offset);
		members[26] = MemberResolver.decodeString(586931460 - 27198, -586931460 - -(char) -21252, (int) offset);
		members[27] = MemberResolver.decodeString(586931460 - 27197, 586931460 - 24942, (int) offset);
		members[28] = MemberResolver.decodeString(586931460 - 27204, 586931460 - 28196, (int) offset);
		members[29] = MemberResolver.decodeString(586931460 - 27203, -586931460 - -(char) -15905, (int) offset);
		members[30] = MemberResolver.decodeString(586931460 - 27202, -586931460 - -(char) -20494, (int) offset);
		members[31] = MemberResolver.decodeString(586931460 - 27201, -586931460 - -(char) -25054, (int) offset);
		// The first arguments do not follow slot order; each slot's text is fixed by its own
		// argument pair. Callers reach a slot only through the top bits of their key, so moving an
		// assignment to another slot changes what those keys resolve to.
		members[32] = MemberResolver.decodeString(586931460 - 27144, -586931460 - -31872, (int) offset);
		members[33] = MemberResolver.decodeString(586931460 - 27143, -586931460 - -(char) -9688, (int) offset);
		members[34] = MemberResolver.decodeString(586931460 - 27142, 586931460 - 25833, (int) offset);
		members[35] = MemberResolver.decodeString(586931460 - 27141, 586931460 - (char) -27707, (int) offset);
		members[36] = MemberResolver.decodeString(586931460 - 27148, -586931460 - -(char) -13905, (int) offset);
		members[37] = MemberResolver.decodeString(586931460 - 27147, 586931460 - (char) -25383, (int) offset);
		members[38] = MemberResolver.decodeString(586931460 - 27146, -586931460 - -24734, (int) offset);
		members[39] = MemberResolver.decodeString(586931460 - 27145, 586931460 - (char) -18186, (int) offset);
		members[40] = MemberResolver.decodeString(586931460 - 27152, 586931460 - 31248, (int) offset);
		members[41] = MemberResolver.decodeString(586931460 - 27151, -586931460 - -(char) -22290, (int) offset);
		members[42] = MemberResolver.decodeString(586931460 - 27150, -586931460 - -(char) -25590, (int) offset);
		members[43] = MemberResolver.decodeString(586931460 - 27149, 586931460 - (char) -10852, (int) offset);
		members[44] = MemberResolver.decodeString(586931460 - 27156, -586931460 - -32100, (int) offset);
		members[45] = MemberResolver.decodeString(586931460 - 27155, -586931460 - -(char) -16323, (int) offset);
		members[46] = MemberResolver.decodeString(586931460 - 27154, 586931460 - (char) -32469, (int) offset);
		members[47] = MemberResolver.decodeString(586931460 - 27153, -586931460 - -(char) -17451, (int) offset);
		members[48] = MemberResolver.decodeString(586931460 - 27160, -586931460 - -(char) -11860, (int) offset);
		members[49] = MemberResolver.decodeString(586931460 - 27159, 586931460 - 26960, (int) offset);
		members[50] = MemberResolver.decodeString(586931460 - 27158, -586931460 - -(char) -16290, (int) offset);
		members[51] = MemberResolver.decodeString(586931460 - 27157, 586931460 - (char) -23879, (int) offset);
		members[52] = MemberResolver.decodeString(586931460 - 27164, -586931460 - -26076, (int) offset);
		members[53] = MemberResolver.decodeString(586931460 - 27163, -586931460 - -(char) -17090, (int) offset);
		members[54] = MemberResolver.decodeString(586931460 - 27162, -586931460 - -(char) -15676, (int) offset);
		members[55] = MemberResolver.decodeString(586931460 - 27161, 586931460 - (char) -19592, (int) offset);
		members[56] = MemberResolver.decodeString(586931460 - 27168, -586931460 - -(char) -9046, (int) offset);
		members[57] = MemberResolver.decodeString(586931460 - 27167, 586931460 - 26292, (int) offset);
		members[58] = MemberResolver.decodeString(586931460 - 27166, 586931460 - (char) -32487, (int) offset);
		members[59] = MemberResolver.decodeString(586931460 - 27165, 586931460 - (char) -31711, (int) offset);
		members[60] = MemberResolver.decodeString(586931460 - 27172, -586931460 - -(char) -21524, (int) offset);
		members[61] = MemberResolver.decodeString(586931460 - 27171, -586931460 - -28545, (int) offset);
		members[62] = MemberResolver.decodeString(586931460 - 27170, -586931460 - -26582, (int) offset);
		members[63] = MemberResolver.decodeString(586931460 - 27169, 586931460 - (char) -31369, (int) offset);
		members[64] = MemberResolver.decodeString(586931460 - 27240, -586931460 - -30940, (int) offset);
		members[65] = MemberResolver.decodeString(586931460 - 27239, -586931460 - -(char) -13694, (int) offset);
		members[66] = MemberResolver.decodeString(586931460 - 27238, 586931460 - (char) -32740, (int) offset);
		members[67] = MemberResolver.decodeString(586931460 - 27237, -586931460 - -23906, (int) offset);
		members[68] = MemberResolver.decodeString(586931460 - 27244, -586931460 - -(char) -18310, (int) offset);
		members[69] = MemberResolver.decodeString(586931460 - 27243, 586931460 - (char) -17028, (int) offset);
		members[70] = MemberResolver.decodeString(586931460 - 27242, 586931460 - (char) -29151, (int) offset);
		members[71] = MemberResolver.decodeString(586931460 - 27241, -586931460 - -32333, (int) offset);
		members[72] = MemberResolver.decodeString(586931460 - 27248, 586931460 - (char) -24592, (int) offset);
		members[73] = MemberResolver.decodeString(586931460 - 27247, -586931460 - -(char) -12315, (int) offset);
		members[74] = MemberResolver.decodeString(586931460 - 27246, -586931460 - -29141, (int) offset);
		members[75] = MemberResolver.decodeString(586931460 - 27245, 586931460 - (char) -32494, (int) offset);
		members[76] = MemberResolver.decodeString(586931460 - 27252, -586931460 - -27510, (int) offset);
		members[77] = MemberResolver.decodeString(586931460 - 27251, 586931460 - (char) -26652, (int) offset);
		members[78] = MemberResolver.decodeString(586931460 - 27250, -586931460 - -(char) -27407, (int) offset);
		members[79] = MemberResolver.decodeString(586931460 - 27249, 586931460 - (char) -20267, (int) offset);
		members[80] = MemberResolver.decodeString(586931460 - 27256, 586931460 - (char) -28005, (int) offset);
		members[81] = MemberResolver.decodeString(586931460 - 27255, 586931460 - (char) -25883, (int) offset);
		members[82] = MemberResolver.decodeString(586931460 - 27254, -586931460 - -(char) -30121, (int) offset);
		members[83] = MemberResolver.decodeString(586931460 - 27253, 586931460 - (char) -17001, (int) offset);
		members[84] = MemberResolver.decodeString(586931460 - 27260, -586931460 - -(char) -15141, (int) offset);
		members[85] = MemberResolver.decodeString(586931460 - 27259, 586931460 - (char) -16759, (int) offset);
		members[86] = MemberResolver.decodeString(586931460 - 27258, -586931460 - -(char) -21322, (int) offset);
		members[87] = MemberResolver.decodeString(586931460 - 27257, 586931460 - (char) -11360, (int) offset);
		members[88] = MemberResolver.decodeString(586931460 - 27264, -586931460 - -(char) -26849, (int) offset);
		members[89] = MemberResolver.decodeString(586931460 - 27263, 586931460 - (char) -29198, (int) offset);
		members[90] = MemberResolver.decodeString(586931460 - 27262, 586931460 - (char) -31989, (int) offset);
		members[91] = MemberResolver.decodeString(586931460 - 27261, -586931460 - -(char) -18985, (int) offset);
		members[92] = MemberResolver.decodeString(586931460 - 27268, -586931460 - -(char) -14248, (int) offset);
		members[93] = MemberResolver.decodeString(586931460 - 27267, 586931460 - (char) -29859, (int) offset);
		members[94] = MemberResolver.decodeString(586931460 - 27266, -586931460 - -(char) -18535, (int) offset);
		members[95] = MemberResolver.decodeString(586931460 - 27265, -586931460 - -(char) -28594, (int) offset);
		members[96] = MemberResolver.decodeString(586931460 - 27208, 586931460 - (char) -30342, (int) offset);
		members[97] = MemberResolver.decodeString(586931460 - 27207, 586931460 - (char) -28419, (int) offset);
		members[98] = MemberResolver.decodeString(586931460 - 27206, -586931460 - -(char) -10412, (int) offset);
		members[99] = MemberResolver.decodeString(586931460 - 27205, -586931460 - -24505, (int) offset);
		members[100] = MemberResolver.decodeString(586931460 - 27212, -586931460 - -28045, (int) offset);
		members[101] = MemberResolver.decodeString(586931460 - 27211, -586931460 - -(char) -15205, (int) offset);
		members[102] = MemberResolver.decodeString(586931460 - 27210, 586931460 - (char) -19420, (int) offset);
		members[103] = MemberResolver.decodeString(586931460 - 27209, 586931460 - 24910, (int) offset);
		members[104] = MemberResolver.decodeString(586931460 - 27216, -586931460 - -(char) -11264, (int) offset);
		members[105] = MemberResolver.decodeString(586931460 - 27215, 586931460 - (char) -13357, (int) offset);
		members[106] = MemberResolver.decodeString(586931460 - 27214, -586931460 - -27946, (int) offset);
		members[107] = MemberResolver.decodeString(586931460 - 27213, 586931460 - (char) -26771, (int) offset);
		members[108] = MemberResolver.decodeString(586931460 - 27220, 586931460 - 23829, (int) offset);
		members[109] = MemberResolver.decodeString(586931460 - 27219, 586931460 - (char) -16849, (int) offset);
		members[110] = MemberResolver.decodeString(586931460 - 27218, -586931460 - -(char) -9454, (int) offset);
		members[111] = MemberResolver.decodeString(586931460 - 27217, -586931460 - -(char) -31648, (int) offset);
		members[112] = MemberResolver.decodeString(586931460 - 27224, -586931460 - -(char) -26915, (int) offset);
		members[113] = MemberResolver.decodeString(586931460 - 27223, 586931460 - (char) -27261, (int) offset);
		members[114] = MemberResolver.decodeString(586931460 - 27222, 586931460 - 25611, (int) offset);
		members[115] = MemberResolver.decodeString(586931460 - 27221, -586931460 - -(char) -31200, (int) offset);
		members[116] = MemberResolver.decodeString(586931460 - 27228, 586931460 - 30291, (int) offset);
		members[117] = MemberResolver.decodeString(586931460 - 27227, -586931460 - -(char) -23669, (int) offset);
		members[118] = MemberResolver.decodeString(586931460 - 27226, 586931460 - (char) -29731, (int) offset);
		members[119] = MemberResolver.decodeString(586931460 - 27225, -586931460 - -(char) -10876, (int) offset);
		members[120] = MemberResolver.decodeString(586931460 - 27232, 586931460 - 27138, (int) offset);
		members[121] = MemberResolver.decodeString(586931460 - 27231, 586931460 - (char) -22381, (int) offset);
		members[122] = MemberResolver.decodeString(586931460 - 27230, 586931460 - (char) -15884, (int) offset);
		members[123] = MemberResolver.decodeString(586931460 - 27229, 586931460 - (char) -24999, (int) offset);
		members[124] = MemberResolver.decodeString(586931460 - 27236, -586931460 - -(char) -11801, (int) offset);
		members[125] = MemberResolver.decodeString(586931460 - 27235, 586931460 - (char) -13629, (int) offset);
		members[126] = MemberResolver.decodeString(586931460 - 27234, 586931460 - (char) -23500, (int) offset);
		members[127] = MemberResolver.decodeString(586931460 - 27233, -586931460 - -28810, (int) offset);
		members[128] = MemberResolver.decodeString(586931460 - 27304, -586931460 - -(char) -9018, (int) offset);
		members[129] = MemberResolver.decodeString(586931460 - 27303, -586931460 - -(char) -23558, (int) offset);
		members[130] = MemberResolver.decodeString(586931460 - 27302, 586931460 - (char) -18462, (int) offset);
		members[131] = MemberResolver.decodeString(586931460 - 27301, 586931460 - (char) -18304, (int) offset);
		members[132] = MemberResolver.decodeString(586931460 - 27308, -586931460 - -26862, (int) offset);
		members[133] = MemberResolver.decodeString(586931460 - 27307, -586931460 - -(char) -24332, (int) offset);
		members[134] = MemberResolver.decodeString(586931460 - 27306, 586931460 - (char) -14440, (int) offset);
		members[135] = MemberResolver.decodeString(586931460 - 27305, -586931460 - -32608, (int) offset);
		members[136] = MemberResolver.decodeString(586931460 - 27312, 586931460 - (char) -25440, (int) offset);
		members[137] = MemberResolver.decodeString(586931460 - 27311, -586931460 - -26649, (int) offset);
		members[138] = MemberResolver.decodeString(586931460 - 27310, 586931460 - (char) -29794, (int) offset);
		members[139] = MemberResolver.decodeString(586931460 - 27309, 586931460 - 26543, (int) offset);
		members[140] = MemberResolver.decodeString(586931460 - 27316, -586931460 - -(char) -24785, (int) offset);
		members[141] = MemberResolver.decodeString(586931460 - 27315, -586931460 - -27588, (int) offset);
		members[142] = MemberResolver.decodeString(586931460 - 27314, -586931460 - -(char) -22146, (int) offset);
		members[143] = MemberResolver.decodeString(586931460 - 27313, 586931460 - 25095, (int) offset);
		members[144] = MemberResolver.decodeString(586931460 - 27320, 586931460 - 26828, (int) offset);
		members[145] = MemberResolver.decodeString(586931460 - 27319, 586931460 - (char) -27153, (int) offset);
		members[146] = MemberResolver.decodeString(586931460 - 27318, -586931460 - -(char) -28875, (int) offset);
		members[147] = MemberResolver.decodeString(586931460 - 27317, 586931460 - 24333, (int) offset);
		members[148] = MemberResolver.decodeString(586931460 - 27324, -586931460 - -(char) -15297, (int) offset);
		members[149] = MemberResolver.decodeString(586931460 - 27323, 586931460 - (char) -18461, (int) offset);
		members[150] = MemberResolver.decodeString(586931460 - 27322, -586931460 - -(char) -27942, (int) offset);
		members[151] = MemberResolver.decodeString(586931460 - 27321, 586931460 - (char) -19146, (int) offset);
		members[152] = MemberResolver.decodeString(586931460 - 27328, 586931460 - (char) -23992, (int) offset);
		members[153] = MemberResolver.decodeString(586931460 - 27327, -586931460 - -(char) -22810, (int) offset);
		members[154] = MemberResolver.decodeString(586931460 - 27326, -586931460 - -(char) -16790, (int) offset);
		members[155] = MemberResolver.decodeString(586931460 - 27325, -586931460 - -(char) -29782, (int) offset);
		members[156] = MemberResolver.decodeString(586931460 - 27332, 586931460 - (char) -20805, (int) offset);
		members[157] = MemberResolver.decodeString(586931460 - 27331, 586931460 - (char) -16513, (int) offset);
		members[158] = MemberResolver.decodeString(586931460 - 27330, -586931460 - -(char) -24901, (int) offset);
		members[159] = MemberResolver.decodeString(586931460 - 27329, 586931460 - (char) -20524, (int) offset);
		members[160] = MemberResolver.decodeString(586931460 - 27272, -586931460 - -(char) -23106, (int) offset);
		members[161] = MemberResolver.decodeString(586931460 - 27271, 586931460 - (char) -12557, (int) offset);
		members[162] = MemberResolver.decodeString(586931460 - 27270, 586931460 - (char) -23399, (int) offset);
		members[163] = MemberResolver.decodeString(586931460 - 27269, 586931460 - (char) -10798, (int) offset);
		members[164] = MemberResolver.decodeString(586931460 - 27276, -586931460 - -(char) -13622, (int) offset);
		members[165] = MemberResolver.decodeString(586931460 - 27275, 586931460 - (char) -23061, (int) offset);
		members[166] = MemberResolver.decodeString(586931460 - 27274, -586931460 - -(char) -28395, (int) offset);
		members[167] = MemberResolver.decodeString(586931460 - 27273, 586931460 - (char) -25022, (int) offset);
		members[168] = MemberResolver.decodeString(586931460 - 27280, -586931460 - -(char) -30845, (int) offset);
		members[169] = MemberResolver.decodeString(586931460 - 27279, -586931460 - -(char) -25106, (int) offset);
		members[170] = MemberResolver.decodeString(586931460 - 27278, -586931460 - -30211, (int) offset);
		members[171] = MemberResolver.decodeString(586931460 - 27277, -586931460 - -26169, (int) offset);
		members[172] = MemberResolver.decodeString(586931460 - 27284, -586931460 - -(char) -12828, (int) offset);
		members[173] = MemberResolver.decodeString(586931460 - 27283, -586931460 - -(char) -25976, (int) offset);
		members[174] = MemberResolver.decodeString(586931460 - 27282, -586931460 - -26840, (int) offset);
		members[175] = MemberResolver.decodeString(586931460 - 27281, 586931460 - (char) -24063, (int) offset);
		members[176] = MemberResolver.decodeString(586931460 - 27288, 586931460 - (char) -22653, (int) offset);
		members[177] = MemberResolver.decodeString(586931460 - 27287, 586931460 - 26264, (int) offset);
		members[178] = MemberResolver.decodeString(586931460 - 27286, 586931460 - 31304, (int) offset);
		members[179] = MemberResolver.decodeString(586931460 - 27285, -586931460 - -(char) -14364, (int) offset);
		members[180] = MemberResolver.decodeString(586931460 - 27292, -586931460 - -28157, (int) offset);
		members[181] = MemberResolver.decodeString(586931460 - 27291, -586931460 - -(char) -14513, (int) offset);
		members[182] = MemberResolver.decodeString(586931460 - 27290, -586931460 - -(char) -31331, (int) offset);
		members[183] = MemberResolver.decodeString(586931460 - 27289, -586931460 - -29393, (int) offset);
		members[184] = MemberResolver.decodeString(586931460 - 27296, -586931460 - -25241, (int) offset);
		members[185] = MemberResolver.decodeString(586931460 - 27295, 586931460 - (char) -21858, (int) offset);
		members[186] = MemberResolver.decodeString(586931460 - 27294, -586931460 - -(char) -13313, (int) offset);
		members[187] = MemberResolver.decodeString(586931460 - 27293, -586931460 - -(char) -13446, (int) offset);
		members[188] = MemberResolver.decodeString(586931460 - 27300, 586931460 - 27782, (int) offset);
		members[189] = MemberResolver.decodeString(586931460 - 27299, -586931460 - -(char) -25734, (int) offset);
		members[190] = MemberResolver.decodeString(586931460 - 27298, 586931460 - (char) -12850, (int) offset);
		members[191] = MemberResolver.decodeString(586931460 - 27297, 586931460 - 29654, (int) offset);
		members[192] = MemberResolver.decodeString(586931460 - 27368, -586931460 - -30157, (int) offset);
		members[193] = MemberResolver.decodeString(586931460 - 27367, -586931460 - -(char) -10513, (int) offset);
		members[194] = MemberResolver.decodeString(586931460 - 27366, -586931460 - -(char) -24979, (int) offset);
		members[195] = MemberResolver.decodeString(586931460 - 27365, -586931460 - -25450, (int) offset);
		members[196] = MemberResolver.decodeString(586931460 - 27372, -586931460 - -(char) -24859, (int) offset);
		members[197] = MemberResolver.decodeString(586931460 - 27371, 586931460 - 32203, (int) offset);
		members[198] = MemberResolver.decodeString(586931460 - 27370, -586931460 - -(char) -16505, (int) offset);
		members[199] = MemberResolver.decodeString(586931460 - 27369, 586931460 - (char) -28666, (int) offset);
		members[200] = MemberResolver.decodeString(586931460 - 27376, 586931460 - 29904, (int) offset);
		members[201] = MemberResolver.decodeString(586931460 - 27375, 586931460 - 31776, (int) offset);
		members[202] = MemberResolver.decodeString(586931460 - 27374, 586931460 - (char) -10524, (int) offset);
		members[203] = MemberResolver.decodeString(586931460 - 27373, -586931460 - -(char) -10964, (int) offset);
		members[204] = MemberResolver.decodeString(586931460 - 27380, 586931460 - (char) -31992, (int) offset);
		members[205] = MemberResolver.decodeString(586931460 - 27379, 586931460 - (char) -19692, (int) offset);
		members[206] = MemberResolver.decodeString(586931460 - 27378, 586931460 - (char) -17671, (int) offset);
		members[207] = MemberResolver.decodeString(586931460 - 27377, 586931460 - (char) -24037, (int) offset);
		members[208] = MemberResolver.decodeString(586931460 - 27384, 586931460 - (char) -32603, (int) offset);
		members[209] = MemberResolver.decodeString(586931460 - 27383, -586931460 - -24827, (int) offset);
		members[210] = MemberResolver.decodeString(586931460 - 27382, -586931460 - -32352, (int) offset);
		members[211] = MemberResolver.decodeString(586931460 - 27381, -586931460 - -25628, (int) offset);
		members[212] = MemberResolver.decodeString(586931460 - 27388, 586931460 - 30433, (int) offset);
		members[213] = MemberResolver.decodeString(586931460 - 27387, 586931460 - 24285, (int) offset);
		members[214] = MemberResolver.decodeString(586931460 - 27386, 586931460 - (char) -18892, (int) offset);
		members[215] = MemberResolver.decodeString(586931460 - 27385, -586931460 - -28445, (int) offset);
		members[216] = MemberResolver.decodeString(586931460 - 27392, 586931460 - (char) -14549, (int) offset);
		members[217] = MemberResolver.decodeString(586931460 - 27391, 586931460 - (char) -26747, (int) offset);
		members[218] = MemberResolver.decodeString(586931460 - 27390, -586931460 - -(char) -9671, (int) offset);
		members[219] = MemberResolver.decodeString(586931460 - 27389, -586931460 - -24301, (int) offset);
		members[220] = MemberResolver.decodeString(586931460 - 27396, 586931460 - 24784, (int) offset);
		members[221] = MemberResolver.decodeString(586931460 - 27395, -586931460 - -30252, (int) offset);
		members[222] = MemberResolver.decodeString(586931460 - 27394, -586931460 - -25809, (int) offset);
		members[223] = MemberResolver.decodeString(586931460 - 27393, 586931460 - (char) -22029, (int) offset);
		members[224] = MemberResolver.decodeString(586931460 - 27336, -586931460 - -(char) -16203, (int) offset);
		members[225] = MemberResolver.decodeString(586931460 - 27335, -586931460 - -(char) -21081, (int) offset);
		members[226] = MemberResolver.decodeString(586931460 - 27334, 586931460 - 28289, (int) offset);
		members[227] = MemberResolver.decodeString(586931460 - 27333, -586931460 - -(char) -21554, (int) offset);
		members[228] = MemberResolver.decodeString(586931460 - 27340, -586931460 - -(char) -24074, (int) offset);
		members[229] = MemberResolver.decodeString(586931460 - 27339, -586931460 - -(char) -15747, (int) offset);
		members[230] = MemberResolver.decodeString(586931460 - 27338, -586931460 - -(char) -22085, (int) offset);
		members[231] = MemberResolver.decodeString(586931460 - 27337, 586931460 - (char) -20806, (int) offset);
		members[232] = MemberResolver.decodeString(586931460 - 27344, 586931460 - (char) -28293, (int) offset);
		members[233] = MemberResolver.decodeString(586931460 - 27343, -586931460 - -(char) -10746, (int) offset);
		members[234] = MemberResolver.decodeString(586931460 - 27342, -586931460 - -(char) -27847, (int) offset);
		members[235] = MemberResolver.decodeString(586931460 - 27341, 586931460 - (char) -28613, (int) offset);
		members[236] = MemberResolver.decodeString(586931460 - 27348, -586931460 - -(char) -18258, (int) offset);
		members[237] = MemberResolver.decodeString(586931460 - 27347, -586931460 - -(char) -18639, (int) offset);
		members[238] = MemberResolver.decodeString(586931460 - 27346, -586931460 - -(char) -12620, (int) offset);
		members[239] = MemberResolver.decodeString(586931460 - 27345, -586931460 - -(char) -21148, (int) offset);
		members[240] = MemberResolver.decodeString(586931460 - 27352, 586931460 - (char) -25813, (int) offset);
		members[241] = MemberResolver.decodeString(586931460 - 27351, -586931460 - -(char) -13021, (int) offset);
		members[242] = MemberResolver.decodeString(586931460 - 27350, 586931460 - (char) -10266, (int) offset);
		members[243] = MemberResolver.decodeString(586931460 - 27349, 586931460 - (char) -21632, (int) offset);
		members[244] = MemberResolver.decodeString(586931460 - 27356, -586931460 - -24477, (int) offset);
		members[245] = MemberResolver.decodeString(586931460 - 27355, -586931460 - -(char) -32727, (int) offset);
		members[246] = MemberResolver.decodeString(586931460 - 27354, -586931460 - -(char) -20120, (int) offset);
		members[247] = MemberResolver.decodeString(586931460 - 27353, 586931460 - (char) -10127, (int) offset);
		members[248] = MemberResolver.decodeString(586931460 - 27360, -586931460 - -26680, (int) offset);
		members[249] = MemberResolver.decodeString(586931460 - 27359, -586931460 - -25560, (int) offset);
		members[250] = MemberResolver.decodeString(586931460 - 27358, 586931460 - (char) -25120, (int) offset);
		members[251] = MemberResolver.decodeString(586931460 - 27357, 586931460 - (char) -30062, (int) offset);
		members[252] = MemberResolver.decodeString(586931460 - 27364, 586931460 - (char) -21817, (int) offset);
		members[253] = MemberResolver.decodeString(586931460 - 27363, -586931460 - -(char) -16824, (int) offset);
		members[254] = MemberResolver.decodeString(586931460 - 27362, -586931460 - -(char) -12212, (int) offset);
		members[255] = MemberResolver.decodeString(586931460 - 27361, 586931460 - 24226, (int) offset);
		// The first-argument sequence jumps here as well. Only the pairing of each slot with its
		// arguments matters, not the order of the calls.
		members[256] = MemberResolver.decodeString(586931460 - 26920, 586931460 - 30488, (int) offset);
		members[257] = MemberResolver.decodeString(586931460 - 26919, -586931460 - -(char) -26584, (int) offset);
		members[258] = MemberResolver.decodeString(586931460 - 26918, -586931460 - -(char) -19247, (int) offset);
		members[259] = MemberResolver.decodeString(586931460 - 26917, -586931460 - -25660, (int) offset);
		members[260] = MemberResolver.decodeString(586931460 - 26924, 586931460 - (char) -25188, (int) offset);
		members[261] = MemberResolver.decodeString(586931460 - 26923, -586931460 - -(char) -15774, (int) offset);
		members[262] = MemberResolver.decodeString(586931460 - 26922, 586931460 - (char) -19715, (int) offset);
		members[263] = MemberResolver.decodeString(586931460 - 26921, -586931460 - -(char) -18592, (int) offset);
		members[264] = MemberResolver.decodeString(586931460 - 26928, -586931460 - -(char) -28334, (int) offset);
		members[265] = MemberResolver.decodeString(586931460 - 26927, 586931460 - 30544, (int) offset);
		members[266] = MemberResolver.decodeString(586931460 - 26926, -586931460 - -(char) -31981, (int) offset);
		members[267] = MemberResolver.decodeString(586931460 - 26925, -586931460 - -(char) -17651, (int) offset);
		members[268] = MemberResolver.decodeString(586931460 - 26932, -586931460 - -(char) -25912, (int) offset);
		members[269] = MemberResolver.decodeString(586931460 - 26931, -586931460 - -(char) -17989, (int) offset);
		members[270] = MemberResolver.decodeString(586931460 - 26930, 586931460 - (char) -16799, (int) offset);
		members[271] = MemberResolver.decodeString(586931460 - 26929, 586931460 - (char) -25357, (int) offset);
		members[272] = MemberResolver.decodeString(586931460 - 26936, 586931460 - (char) -19472, (int) offset);
		members[273] = MemberResolver.decodeString(586931460 - 26935, -586931460 - -(char) -24645, (int) offset);
		members[274] = MemberResolver.decodeString(586931460 - 26934, -586931460 - -25362, (int) offset);
		members[275] = MemberResolver.decodeString(586931460 - 26933, 586931460 - (char) -18754, (int) offset);
		members[276] = MemberResolver.decodeString(586931460 - 26940, 586931460 - (char) -26434, (int) offset);
		members[277] = MemberResolver.decodeString(586931460 - 26939, 586931460 - 26253, (int) offset);
		members[278] = MemberResolver.decodeString(586931460 - 26938, 586931460 - 28288, (int) offset);
		members[279] = MemberResolver.decodeString(586931460 - 26937, -586931460 - -(char) -10538, (int) offset);
		members[280] = MemberResolver.decodeString(586931460 - 26944, 586931460 - 27737, (int) offset);
		members[281] = MemberResolver.decodeString(586931460 - 26943, -586931460 - -(char) -14097, (int) offset);
		members[282] = MemberResolver.decodeString(586931460 - 26942, 586931460 - (char) -24219, (int) offset);
		members[283] = MemberResolver.decodeString(586931460 - 26941, 586931460 - (char) -23051, (int) offset);
		members[284] = MemberResolver.decodeString(586931460 - 26948, -586931460 - -29911, (int) offset);
		members[285] = MemberResolver.decodeString(586931460 - 26947, -586931460 - -(char) -13083, (int) offset);
		members[286] = MemberResolver.decodeString(586931460 - 26946, -586931460 - -(char) -30730, (int) offset);
		members[287] = MemberResolver.decodeString(586931460 - 26945, -586931460 - -(char) -28123, (int) offset);
		members[288] = MemberResolver.decodeString(586931460 - 26888, -586931460 - -26201, (int) offset);
		members[289] = MemberResolver.decodeString(586931460 - 26887, 586931460 - (char) -19742, (int) offset);
		members[290] = MemberResolver.decodeString(586931460 - 26886, -586931460 - -31742, (int) offset);
		members[291] = MemberResolver.decodeString(586931460 - 26885, -586931460 - -(char) -9992, (int) offset);
		members[292] = MemberResolver.decodeString(586931460 - 26892, 586931460 - (char) -32003, (int) offset);
		members[293] = MemberResolver.decodeString(586931460 - 26891, 586931460 - (char) -19140, (int) offset);
		members[294] = MemberResolver.decodeString(586931460 - 26890, 586931460 - (char) -18042, (int) offset);
		members[295] = MemberResolver.decodeString(586931460 - 26889, -586931460 - -(char) -10255, (int) offset);
		members[296] = MemberResolver.decodeString(586931460 - 26896, -586931460 - -(char) -23396, (int) offset);
		members[297] = MemberResolver.decodeString(586931460 - 26895, -586931460 - -(char) -13735, (int) offset);
		members[298] = MemberResolver.decodeString(586931460 - 26894, 586931460 - 24796, (int) offset);
		members[299] = MemberResolver.decodeString(586931460 - 26893, -586931460 - -(char) -28135, (int) offset);
		members[300] = MemberResolver.decodeString(586931460 - 26900, -586931460 - -(char) -27112, (int) offset);
		members[301] = MemberResolver.decodeString(586931460 - 26899, -586931460 - -(char) -9089, (int) offset);
		members[302] = MemberResolver.decodeString(586931460 - 26898, 586931460 - (char) -11219, (int) offset);
		members[303] = MemberResolver.decodeString(586931460 - 26897, 586931460 - (char) -9605, (int) offset);
		members[304] = MemberResolver.decodeString(586931460 - 26904, -586931460 - -(char) -18770, (int) offset);
		members[305] = MemberResolver.decodeString(586931460 - 26903, -586931460 - -25796, (int) offset);
		members[306] = MemberResolver.decodeString(586931460 - 26902, -586931460 - -32583, (int) offset);
		members[307] = MemberResolver.decodeString(586931460 - 26901, -586931460 - -(char) -25319, (int) offset);
		members[308] = MemberResolver.decodeString(586931460 - 26908, -586931460 - -(char) -21388, (int) offset);
		members[309] = MemberResolver.decodeString(586931460 - 26907, -586931460 - -(char) -27202, (int) offset);
		members[310] = MemberResolver.decodeString(586931460 - 26906, -586931460 - -(char) -17992, (int) offset);
		members[311] = MemberResolver.decodeString(586931460 - 26905, -586931460 - -29942, (int) offset);
		members[312] = MemberResolver.decodeString(586931460 - 26912, -586931460 - -32165, (int) offset);
		members[313] = MemberResolver.decodeString(586931460 - 26911, -586931460 - -(char) -22684, (int) offset);
		members[314] = MemberResolver.decodeString(586931460 - 26910, 586931460 - (char) -29798, (int) offset);
		members[315] = MemberResolver.decodeString(586931460 - 26909, -586931460 - -(char) -26509, (int) offset);
		members[316] = MemberResolver.decodeString(586931460 - 26916, 586931460 - 25825, (int) offset);
		members[317] = MemberResolver.decodeString(586931460 - 26915, 586931460 - (char) -10172, (int) offset);
		members[318] = MemberResolver.decodeString(586931460 - 26914, -586931460 - -(char) -19310, (int) offset);
		members[319] = MemberResolver.decodeString(586931460 - 26913, -586931460 - -(char) -27042, (int) offset);
		members[320] = MemberResolver.decodeString(586931460 - 26984, 586931460 - (char) -30395, (int) offset);
		members[321] = MemberResolver.decodeString(586931460 - 26983, 586931460 - 30202, (int) offset);
		members[322] = MemberResolver.decodeString(586931460 - 26982, 586931460 - (char) -14540, (int) offset);
		members[323] = MemberResolver.decodeString(586931460 - 26981, 586931460 - (char) -31181, (int) offset);
		members[324] = MemberResolver.decodeString(586931460 - 26988, -586931460 - -(char) -26821, (int) offset);
		members[325] = MemberResolver.decodeString(586931460 - 26987, 586931460 - (char) -20481, (int) offset);
		members[326] = MemberResolver.decodeString(586931460 - 26986, -586931460 - -(char) -20221, (int) offset);
		members[327] = MemberResolver.decodeString(586931460 - 26985, -586931460 - -(char) -15650, (int) offset);
		members[328] = MemberResolver.decodeString(586931460 - 26992, 586931460 - (char) -14008, (int) offset);
		members[329] = MemberResolver.decodeString(586931460 - 26991, 586931460 - 32545, (int) offset);
		members[330] = MemberResolver.decodeString(586931460 - 26990, 586931460 - (char) -24948, (int) offset);
		members[331] = MemberResolver.decodeString(586931460 - 26989, -586931460 - -31286, (int) offset);
		members[332] = MemberResolver.decodeString(586931460 - 26996, 586931460 - 32176, (int) offset);
		members[333] = MemberResolver.decodeString(586931460 - 26995, 586931460 - 25683, (int) offset);
		members[334] = MemberResolver.decodeString(586931460 - 26994, 586931460 - (char) -22883, (int) offset);
		members[335] = MemberResolver.decodeString(586931460 - 26993, 586931460 - (char) -21357, (int) offset);
		members[336] = MemberResolver.decodeString(586931460 - 27000, 586931460 - (char) -23338, (int) offset);
		members[337] = MemberResolver.decodeString(586931460 - 26999, 586931460 - 29440, (int) offset);
		members[338] = MemberResolver.decodeString(586931460 - 26998, -586931460 - -(char) -17367, (int) offset);
		members[339] = MemberResolver.decodeString(586931460 - 26997, -586931460 - -(char) -25445, (int) offset);
		members[340] = MemberResolver.decodeString(586931460 - 27004, -586931460 - -(char) -26692, (int) offset);
		members[341] = MemberResolver.decodeString(586931460 - 27003, -586931460 - -(char) -23018, (int) offset);
		members[342] = MemberResolver.decodeString(586931460 - 27002, 586931460 - 29869, (int) offset);
		members[343] = MemberResolver.decodeString(586931460 - 27001, 586931460 - 29857, (int) offset);
		members[344] = MemberResolver.decodeString(586931460 - 27008, 586931460 - (char) -28395, (int) offset);
		members[345] = MemberResolver.decodeString(586931460 - 27007, 586931460 - (char) -22178, (int) offset);
		members[346] = MemberResolver.decodeString(586931460 - 27006, -586931460 - -27296, (int) offset);
		members[347] = MemberResolver.decodeString(586931460 - 27005, 586931460 - (char) -22417, (int) offset);
		members[348] = MemberResolver.decodeString(586931460 - 27012, -586931460 - -30588, (int) offset);
		members[349] = MemberResolver.decodeString(586931460 - 27011, 586931460 - (char) -13572, (int) offset);
		members[350] = MemberResolver.decodeString(586931460 - 27010, 586931460 - 30238, (int) offset);
		members[351] = MemberResolver.decodeString(586931460 - 27009, -586931460 - -25189, (int) offset);
		members[352] = MemberResolver.decodeString(586931460 - 26952, -586931460 - -27554, (int) offset);
		members[353] = MemberResolver.decodeString(586931460 - 26951, 586931460 - (char) -25194, (int) offset);
		members[354] = MemberResolver.decodeString(586931460 - 26950, -586931460 - -(char) -10539, (int) offset);
		members[355] = MemberResolver.decodeString(586931460 - 26949, 586931460 - (char) -26519, (int) offset);
		members[356] = MemberResolver.decodeString(586931460 - 26956, 586931460 - (char) -20450, (int) offset);
		members[357] = MemberResolver.decodeString(586931460 - 26955, -586931460 - -32121, (int) offset);
		members[358] = MemberResolver.decodeString(586931460 - 26954, -586931460 - -26681, (int) offset);
		members[359] = MemberResolver.decodeString(586931460 - 26953, 586931460 - (char) -20787, (int) offset);
		members[360] = MemberResolver.decodeString(586931460 - 26960, 586931460 - (char) -16161, (int) offset);
		members[361] = MemberResolver.decodeString(586931460 - 26959, -586931460 - -(char) -32391, (int) offset);
		members[362] = MemberResolver.decodeString(586931460 - 26958, 586931460 - (char) -22491, (int) offset);
		members[363] = MemberResolver.decodeString(586931460 - 26957, 586931460 - (char) -31557, (int) offset);
		members[364] = MemberResolver.decodeString(586931460 - 26964, 586931460 - (char) -11732, (int) offset);
		members[365] = MemberResolver.decodeString(586931460 - 26963, -586931460 - -(char) -24526, (int) offset);
		members[366] = MemberResolver.decodeString(586931460 - 26962, -586931460 - -26550, (int) offset);
		members[367] = MemberResolver.decodeString(586931460 - 26961, -586931460 - -(char) -13508, (int) offset);
		members[368] = MemberResolver.decodeString(586931460 - 26968, 586931460 - (char) -21040, (int) offset);
		members[369] = MemberResolver.decodeString(586931460 - 26967, 586931460 - (char) -30329, (int) offset);
		members[370] = MemberResolver.decodeString(586931460 - 26966, -586931460 - -(char) -19089, (int) offset);
		members[371] = MemberResolver.decodeString(586931460 - 26965, -586931460 - -26586, (int) offset);
		members[372] = MemberResolver.decodeString(586931460 - 26972, -586931460 - -(char) -23535, (int) offset);
		members[373] = MemberResolver.decodeString(586931460 - 26971, -586931460 - -25954, (int) offset);
		members[374] = MemberResolver.decodeString(586931460 - 26970, -586931460 - -(char) -17500, (int) offset);
		members[375] = MemberResolver.decodeString(586931460 - 26969, -586931460 - -26682, (int) offset);
		members[376] = MemberResolver.decodeString(586931460 - 26976, -586931460 - -(char) -28565, (int) offset);
		members[377] = MemberResolver.decodeString(586931460 - 26975, -586931460 - -24942, (int) offset);
		members[378] = MemberResolver.decodeString(586931460 - 26974, -586931460 - -(char) -15964, (int) offset);
		members[379] = MemberResolver.decodeString(586931460 - 26973, 586931460 - (char) -11009, (int) offset);
		members[380] = MemberResolver.decodeString(586931460 - 26980, -586931460 - -(char) -9800, (int) offset);
		members[381] = MemberResolver.decodeString(586931460 - 26979, 586931460 - 27690, (int) offset);
		members[382] = MemberResolver.decodeString(586931460 - 26978, 586931460 - (char) -28721, (int) offset);
		members[383] = MemberResolver.decodeString(586931460 - 26977, -586931460 - -(char) -14238, (int) offset);
		members[384] = MemberResolver.decodeString(586931460 - 27048, 586931460 - 28033, (int) offset);
		members[385] = MemberResolver.decodeString(586931460 - 27047, -586931460 - -(char) -20025, (int) offset);
		members[386] = MemberResolver.decodeString(586931460 - 27046, -586931460 - -(char) -20471, (int) offset);
		members[387] = MemberResolver.decodeString(586931460 - 27045, 586931460 - (char) -30850, (int) offset);
		members[388] = MemberResolver.decodeString(586931460 - 27052, 586931460 - (char) -32255, (int) offset);
		members[389] = MemberResolver.decodeString(586931460 - 27051, 586931460 - (char) -17642, (int) offset);
		members[390] = MemberResolver.decodeString(586931460 - 27050, 586931460 - 25638, (int) offset);
		members[391] = MemberResolver.decodeString(586931460 - 27049, -586931460 - -(char) -22975, (int) offset);
		members[392] = MemberResolver.decodeString(586931460 - 27056, 586931460 - (char) -23510, (int) offset);
		members[393] = MemberResolver.decodeString(586931460 - 27055, -586931460 - -(char) -12278, (int) offset);
		members[394] = MemberResolver.decodeString(586931460 - 27054, 586931460 - 26718, (int) offset);
		members[395] = MemberResolver.decodeString(586931460 - 27053, -586931460 - -(char) -29715, (int) offset);
		members[396] = MemberResolver.decodeString(586931460 - 27060, 586931460 - (char) -15786, (int) offset);
		members[397] = MemberResolver.decodeString(586931460 - 27059, -586931460 - -24730, (int) offset);
		members[398] = MemberResolver.decodeString(586931460 - 27058, -586931460 - -29272, (int) offset);
		members[399] = MemberResolver.decodeString(586931460 - 27057, 586931460 - (char) -16548, (int) offset);
		members[400] = MemberResolver.decodeString(586931460 - 27064, -586931460 - -(char) -25800, (int) offset);
		members[401] = MemberResolver.decodeString(586931460 - 27063, -586931460 - -(char) -12793, (int) offset);
		members[402] = MemberResolver.decodeString(586931460 - 27062, -586931460 - -(char) -27430, (int) offset);
		members[403] = MemberResolver.decodeString(586931460 - 27061, 586931460 - (char) -10665, (int) offset);
		members[404] = MemberResolver.decodeString(586931460 - 27068, -586931460 - -(char) -15568, (int) offset);
		members[405] = MemberResolver.decodeString(586931460 - 27067, -586931460 - -(char) -30270, (int) offset);
		members[406] = MemberResolver.decodeString(586931460 - 27066, -586931460 - -(char) -29092, (int) offset);
		members[407] = MemberResolver.decodeString(586931460 - 27065, -586931460 - -24387, (int) offset);
		members[408] = MemberResolver.decodeString(586931460 - 27072, -586931460 - -26921, (int) offset);
		members[409] = MemberResolver.decodeString(586931460 - 27071, -586931460 - -(char) -15648, (int) offset);
		members[410] = MemberResolver.decodeString(586931460 - 27070, -586931460 - -(char) -25871, (int) offset);
		members[411] = MemberResolver.decodeString(586931460 - 27069, -586931460 - -(char) -28177, (int) offset);
		members[412] = MemberResolver.decodeString(586931460 - 27076, -586931460 - -(char) -16213, (int) offset);
		members[413] = MemberResolver.decodeString(586931460 - 27075, 586931460 - 31292, (int) offset);
		members[414] = MemberResolver.decodeString(586931460 - 27074, 586931460 - (char) -22028, (int) offset);
		members[415] = MemberResolver.decodeString(586931460 - 27073, -586931460 - -(char) -11255, (int) offset);
		members[416] = MemberResolver.decodeString(586931460 - 27016, 586931460 - (char) -26134, (int) offset);
		members[417] = MemberResolver.decodeString(586931460 - 27015, 586931460 - (char) -9783, (int) offset);
		members[418] = MemberResolver.decodeString(586931460 - 27014, -586931460 - -(char) -9290, (int) offset);
		members[419] = MemberResolver.decodeString(586931460 - 27013, -586931460 - -28346, (int) offset);
		members[420] = MemberResolver.decodeString(586931460 - 27020, 586931460 - (char) -12322, (int) offset);
		members[421] = MemberResolver.decodeString(586931460 - 27019, 586931460 - (char) -17221, (int) offset);
		members[422] = MemberResolver.decodeString(586931460 - 27018, 586931460 - 27122, (int) offset);
		members[423] = MemberResolver.decodeString(586931460 - 27017, -586931460 - -(char) -26192, (int) offset);
		members[424] = MemberResolver.decodeString(586931460 - 27024, 586931460 - (char) -15558, (int) offset);
		members[425] = MemberResolver.decodeString(586931460 - 27023, -586931460 - -31658, (int) offset);
		members[426] = MemberResolver.decodeString(586931460 - 27022, -586931460 - -32086, (int) offset);
		members[427] = MemberResolver.decodeString(586931460 - 27021, -586931460 - -(char) -30192, (int) offset);
		members[428] = MemberResolver.decodeString(586931460 - 27028, -586931460 - -30381, (int) offset);
		members[429] = MemberResolver.decodeString(586931460 - 27027, -586931460 - -(char) -12227, (int) offset);
		members[430] = MemberResolver.decodeString(586931460 - 27026, 586931460 - (char) -28214, (int) offset);
		members[431] = MemberResolver.decodeString(586931460 - 27025, 586931460 - (char) -10101, (int) offset);
		members[432] = MemberResolver.decodeString(586931460 - 27032, 586931460 - (char) -22862, (int) offset);
		members[433] = MemberResolver.decodeString(586931460 - 27031, -586931460 - -(char) -21351, (int) offset);
		members[434] = MemberResolver.decodeString(586931460 - 27030, 586931460 - 28025, (int) offset);
		members[435] = MemberResolver.decodeString(586931460 - 27029, -586931460 - -(char) -27049, (int) offset);
		members[436] = MemberResolver.decodeString(586931460 - 27036, -586931460 - -(char) -22643, (int) offset);
		members[437] = MemberResolver.decodeString(586931460 - 27035, -586931460 - -(char) -27434, (int) offset);
		members[438] = MemberResolver.decodeString(586931460 - 27034, -586931460 - -(char) -18893, (int) offset);
		members[439] = MemberResolver.decodeString(586931460 - 27033, 586931460 - (char) -16993, (int) offset);
		members[440] = MemberResolver.decodeString(586931460 - 27040, -586931460 - -(char) -27417, (int) offset);
		members[441] = MemberResolver.decodeString(586931460 - 27039, -586931460 - -(char) -29913, (int) offset);
		members[442] = MemberResolver.decodeString(586931460 - 27038, 586931460 - 31778, (int) offset);
		members[443] = MemberResolver.decodeString(586931460 - 27037, 586931460 - (char) -11971, (int) offset);
		members[444] = MemberResolver.decodeString(586931460 - 27044, 586931460 - (char) -26440, (int) offset);
		members[445] = MemberResolver.decodeString(586931460 - 27043, -586931460 - -32006, (int) offset);
		members[446] = MemberResolver.decodeString(586931460 - 27042, 586931460 - (char) -31200, (int) offset);
		members[447] = MemberResolver.decodeString(586931460 - 27041, 586931460 - 29740, (int) offset);
		members[448] = MemberResolver.decodeString(586931460 - 27112, -586931460 - -(char) -22266, (int) offset);
		members[449] = MemberResolver.decodeString(586931460 - 27111, 586931460 - (char) -26666, (int) offset);
		members[450] = MemberResolver.decodeString(586931460 - 27110, -586931460 - -(char) -15559, (int) offset);
		members[451] = MemberResolver.decodeString(586931460 - 27109, 586931460 - (char) -11448, (int) offset);
		members[452] = MemberResolver.decodeString(586931460 - 27116, -586931460 - -(char) -12755, (int) offset);
		members[453] = MemberResolver.decodeString(586931460 - 27115, 586931460 - (char) -26531, (int) offset);
		members[454] = MemberResolver.decodeString(586931460 - 27114, 586931460 - (char) -21210, (int) offset);
		members[455] = MemberResolver.decodeString(586931460 - 27113, 586931460 - (char) -20199, (int) offset);
		members[456] = MemberResolver.decodeString(586931460 - 27120, 586931460 - (char) -32515, (int) offset);
		members[457] = MemberResolver.decodeString(586931460 - 27119, 586931460 - (char) -23576, (int) offset);
		members[458] = MemberResolver.decodeString(586931460 - 27118, 586931460 - (char) -18326, (int) offset);
		members[459] = MemberResolver.decodeString(586931460 - 27117, 586931460 - (char) -10993, (int) offset);
		members[460] = MemberResolver.decodeString(586931460 - 27124, 586931460 - 29771, (int) offset);
		members[461] = MemberResolver.decodeString(586931460 - 27123, 586931460 - (char) -9150, (int) offset);
		members[462] = MemberResolver.decodeString(586931460 - 27122, 586931460 - 32418, (int) offset);
		members[463] = MemberResolver.decodeString(586931460 - 27121, -586931460 - -29438, (int) offset);
		members[464] = MemberResolver.decodeString(586931460 - 27128, -586931460 - -(char) -16791, (int) offset);
		members[465] = MemberResolver.decodeString(586931460 - 27127, 586931460 - (char) -25496, (int) offset);
		members[466] = MemberResolver.decodeString(586931460 - 27126, -586931460 - -(char) -12457, (int) offset);
		members[467] = MemberResolver.decodeString(586931460 - 27125, -586931460 - -26346, (int) offset);
		members[468] = MemberResolver.decodeString(586931460 - 27132, -586931460 - -24858, (int) offset);
		members[469] = MemberResolver.decodeString(586931460 - 27131, 586931460 - (char) -16319, (int) offset);
		members[470] = MemberResolver.decodeString(586931460 - 27130, 586931460 - (char) -17068, (int) offset);
		members[471] = MemberResolver.decodeString(586931460 - 27129, 586931460 - (char) -32057, (int) offset);
		members[472] = MemberResolver.decodeString(586931460 - 27136, 586931460 - (char) -13507, (int) offset);
		members[473] = MemberResolver.decodeString(586931460 - 27135, -586931460 - -(char) -24902, (int) offset);
		members[474] = MemberResolver.decodeString(586931460 - 27134, -586931460 - -29663, (int) offset);
		members[475] = MemberResolver.decodeString(586931460 - 27133, 586931460 - (char) -9844, (int) offset);
		members[476] = MemberResolver.decodeString(586931460 - 27140, 586931460 - (char) -28873, (int) offset);
		members[477] = MemberResolver.decodeString(586931460 - 27139, 586931460 - (char) -14075, (int) offset);
		members[478] = MemberResolver.decodeString(586931460 - 27138, 586931460 - (char) -31272, (int) offset);
		members[479] = MemberResolver.decodeString(586931460 - 27137, 586931460 - (char) -13797, (int) offset);
		members[480] = MemberResolver.decodeString(586931460 - 27080, 586931460 - (char) -17469, (int) offset);
		members[481] = MemberResolver.decodeString(586931460 - 27079, 586931460 - (char) -12533, (int) offset);
		members[482] = MemberResolver.decodeString(586931460 - 27078, -586931460 - -25925, (int) offset);
		members[483] = MemberResolver.decodeString(586931460 - 27077, 586931460 - 25561, (int) offset);
		members[484] = MemberResolver.decodeString(586931460 - 27084, -586931460 - -(char) -17504, (int) offset);
		members[485] = MemberResolver.decodeString(586931460 - 27083, 586931460 - 31052, (int) offset);
		members[486] = MemberResolver.decodeString(586931460 - 27082, 586931460 - (char) -13042, (int) offset);
		members[487] = MemberResolver.decodeString(586931460 - 27081, 586931460 - 28560, (int) offset);
		members[488] = MemberResolver.decodeString(586931460 - 27088, -586931460 - -(char) -30503, (int) offset);
		members[489] = MemberResolver.decodeString(586931460 - 27087, -586931460 - -(char) -13052, (int) offset);
		members[490] = MemberResolver.decodeString(586931460 - 27086, -586931460 - -(char) -23163, (int) offset);
		members[491] = MemberResolver.decodeString(586931460 - 27085, 586931460 - (char) -25889, (int) offset);
		members[492] = MemberResolver.decodeString(586931460 - 27092, 586931460 - (char) -15615, (int) offset);
		members[493] = MemberResolver.decodeString(586931460 - 27091, -586931460 - -(char) -26514, (int) offset);
		members[494] = MemberResolver.decodeString(586931460 - 27090, 586931460 - (char) -15347, (int) offset);
		members[495] = MemberResolver.decodeString(586931460 - 27089, 586931460 - (char) -16305, (int) offset);
		members[496] = MemberResolver.decodeString(586931460 - 27096, -586931460 - -(char) -13970, (int) offset);
		members[497] = MemberResolver.decodeString(586931460 - 27095, -586931460 - -(char) -25856, (int) offset);
		members[498] = MemberResolver.decodeString(586931460 - 27094, -586931460 - -(char) -11504, (int) offset);
		members[499] = MemberResolver.decodeString(586931460 - 27093, -586931460 - -(char) -25893, (int) offset);
		members[500] = MemberResolver.decodeString(586931460 - 27100, -586931460 - -(char) -26594, (int) offset);
		members[501] = MemberResolver.decodeString(586931460 - 27099, 586931460 - (char) -30608, (int) offset);
		members[502] = MemberResolver.decodeString(586931460 - 27098, -586931460 - -29097, (int) offset);
		members[503] = MemberResolver.decodeString(586931460 - 27097, 586931460 - (char) -27288, (int) offset);
		members[504] = MemberResolver.decodeString(586931460 - 27104, -586931460 - -(char) -22188, (int) offset);
		members[505] = MemberResolver.decodeString(586931460 - 27103, 586931460 - 32294, (int) offset);
		members[506] = MemberResolver.decodeString(586931460 - 27102, 586931460 - (char) -9509, (int) offset);
		members[507] = MemberResolver.decodeString(586931460 - 27101, -586931460 - -(char) -22886, (int) offset);
		members[508] = MemberResolver.decodeString(586931460 - 27108, 586931460 - 27725, (int) offset);
		members[509] = MemberResolver.decodeString(586931460 - 27107, -586931460 - -(char) -22986, (int) offset);
		members[510] = MemberResolver.decodeString(586931460 - 27106, -586931460 - -(char) -9410, (int) offset);
		members[511] = MemberResolver.decodeString(586931460 - 27105, -586931460 - -(char) -9082, (int) offset);
		members[512] = MemberResolver.decodeString(586931460 - 27688, 586931460 - (char) -18452, (int) offset);
		members[513] = MemberResolver.decodeString(586931460 - 27687, -586931460 - -(char) -15839, (int) offset);
		members[514] = MemberResolver.decodeString(586931460 - 27686, -586931460 - -31309, (int) offset);
		// Slot 515 is the last index that fits in the 516-entry arrays. A key whose top 18 bits
		// exceed 515 cannot be served.
		members[515] = MemberResolver.decodeString(586931460 - 27685, 586931460 - 29608, (int) offset);
	}

	/**
	 * Returns the Class for the slot chosen by the key pair. The first time, it runs Class.forName
	 * on the decoded name and stores the Class in members, so later calls skip both the decoding
	 * and the lookup.
	 */
	private static Class resolveClass(long first, long second) {
		int index = decodeString(first, second);
		Object entry = members[index];
		Class type;
		try {
			if (entry instanceof String) {
				// The name comes from cache. decodeString(long, long) always leaves cache[index]
				// filled when members[index] is still a String, so it is non-null here.
				type = Class.forName(cache[index]);
				members[index] = type;
				return type;
			}
		} catch (Exception e) {
			// A failure such as ClassNotFoundException becomes an unchecked RuntimeException whose
			// message is the original exception's toString. The slot keeps its String, so a later
			// call tries the lookup again.
			throw new RuntimeException(e.toString());
		}
		// A non-String entry is cast straight to Class. A slot holding null returns null, and a
		// slot holding a Field or Method throws ClassCastException.
		type = (Class) entry;
		return type;
	}

	/**
	 * Scans only the fields declared on owner itself, at any access level. It needs the name to
	 * match and the type to be the exact same Class object, so a subtype or a boxed type does not
	 * match. Returns the first match in getDeclaredFields order, or null.
	 */
	private static Field findDeclaredField(Class owner, String name, Class fieldType) {
		for (Field field : owner.getDeclaredFields()) {
			if (field.getName().equals(name) && field.getType() == fieldType) {
				return field;
			}
		}
		return null;
	}

	/**
	 * Checks owner's own fields first, then each of its interfaces in getInterfaces order, depth
	 * first. The first interface branch with a match wins and later ones are not looked at.
	 */
	private static Field findInterfaceField(Class owner, String name, Class fieldType) {
		Field field = findDeclaredField(owner, name, fieldType);
		if (field != null) {
			return field;
		}
		Class[] interfaces = owner.getInterfaces();
		// getInterfaces returns an empty array when there are none, so the loop simply does not
		// run.
		if (interfaces != null) {
			for (int i = 0; i < interfaces.length; i++) {
				Field inherited = findInterfaceField(interfaces[i], name, fieldType);
				if (inherited != null) {
					return inherited;
				}
			}
		}
		return null;
	}

	// Descriptor: owner class id, field name and field type id, separated by '\b'; ids are base 36
	public static Field resolveField(long first, long second) {
		// Resolves the slot. It then returns the Field already stored there or, the first time,
		// parses the descriptor, walks the owner's hierarchy and stores the match. The owner and
		// the field type are each resolved through resolveClass, so their slots get cached too.
		int index = decodeString(first, second);
		Object entry = members[index];
		if (entry instanceof String) {
			String descriptor = cache[index];
			// indexOf(8) finds the first '\b'. Example: descriptor "k\bvalue\bz" gives nameStart
			// 1, so the owner id is "k".
			int nameStart = descriptor.indexOf(8);
			// The id is parsed base 36 and passed with 0 as the second part, so its top 18 bits
			// pick the slot. "k" parses to 20, which is far below 2^46 and would pick slot 0.
			Class owner = resolveClass(Long.parseLong(descriptor.substring(0, nameStart), 36), 0L);
			nameStart++;
			// In the example, nameStart is now 2 and the next separator is at 7, so the name is
			// "value".
			int nameEnd = descriptor.indexOf(8, nameStart);
			String name = descriptor.substring(nameStart, nameEnd);
			nameEnd++;
			// The field type id is everything after the second separator, "z" in the example.
			// Unlike resolveMethod's type list, this descriptor must not end in '\b', because
			// parseLong would reject the trailing char.
			Class fieldType = resolveClass(Long.parseLong(descriptor.substring(nameEnd), 36), 0L);
			Class current = owner;
			// For each class from owner upward, the loop checks its own fields, then its
			// interfaces depth first, then moves to the superclass. So a field from one of owner's
			// interfaces wins over a field with the same name and type declared on owner's
			// superclass.
			while (true) {
				Field field = findDeclaredField(current, name, fieldType);
				if (field != null) {
					// The Field replaces the String in members, so the next call for this slot
					// skips parsing and returns it through the cast at the end.
					members[index] = field;
					return field;
				}
				Class[] interfaces = current.getInterfaces();
				if (interfaces != null) {
					for (int i = 0; i < interfaces.length; i++) {
						Field inherited = findInterfaceField(interfaces[i], name, fieldType);
						if (inherited != null) {
							members[index] = inherited;
							return inherited;
						}
					}
				}
				// The walk ends only at a class named java.lang.Object, after that class's own
				// fields and interfaces have been checked. The message reads, for example,
				// "NoSuchFieldException in Owner int count".
				if (current.getName().equals("java.lang.Object")) {
					StringBuffer buffer = new StringBuffer();
					buffer.append("NoSuchFieldException in ").append(owner.getName()).append(' ').append(fieldType.getName())
							.append(' ').append(name);
					throw new RuntimeException(buffer.toString());
				}
				// getSuperclass is null for interfaces and primitives; Object is handled above.
				// For such an owner the walk continues from the class in slot 23, through the same
				// fixed key as resolveMethod.
				current = current.getSuperclass();
				if (current == null) {
					current = resolveClass(1653225646707722L, 0L);
				}
			}
		}
		// Reached when the slot already holds a non-String entry. For a Field this returns it; a
		// Class or Method there throws ClassCastException, and null comes back as null.
		return (Field) entry;
	}

	/**
	 * Matches the name, the exact return type and the exact parameter Class objects in order, over
	 * methods declared on owner only, at any access level. The first match in getDeclaredMethods
	 * order is returned, or null. paramTypes needs at least paramCount entries.
	 */
	private static Method findDeclaredMethod(Class owner, String name, Class returnType, int paramCount, Class[] paramTypes) {
		for (Method method : owner.getDeclaredMethods()) {
			if (method.getName().equals(name) && method.getReturnType() == returnType) {
				Class[] parameterTypes = method.getParameterTypes();
				// The inner loop returns once every position matches and breaks to the next
				// candidate at the first mismatch; with paramCount 0 it returns at once.
				if (parameterTypes.length == paramCount) {
					int i = 0;
					while (true) {
						if (i >= paramCount) {
							return method;
						}
						if (parameterTypes[i] != paramTypes[i]) {
							break;
						}
						i++;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Checks owner's own methods, then each interface in getInterfaces order, recursing depth
	 * first into superinterfaces. The first branch with a match wins.
	 */
	private static Method findInterfaceMethod(Class owner, String name, Class returnType, int paramCount, Class[] paramTypes) {
		Method method = findDeclaredMethod(owner, name, returnType, paramCount, paramTypes);
		if (method != null) {
			return method;
		}
		Class[] interfaces = owner.getInterfaces();
		if (interfaces != null) {
			for (int i = 0; i < interfaces.length; i++) {
				Method inherited = findInterfaceMethod(interfaces[i], name, returnType, paramCount, paramTypes);
				if (inherited != null) {
					return inherited;
				}
			}
		}
		return null;
	}

	// Descriptor: owner class id, method name, parameter type ids and return type id, separated by '\b'
	public static Method resolveMethod(long first, long second) {
		// Returns the Method already stored in the slot or, the first time, parses the descriptor,
		// resolves every type through resolveClass, searches classes before interfaces and stores
		// the match.
		int index = decodeString(first, second);
		Object entry = members[index];
		if (entry instanceof String) {
			String descriptor = cache[index];
			// Owner id and name are split exactly as in resolveField: the owner id comes before
			// the first '\b' and the name before the second.
			int nameStart = descriptor.indexOf(8);
			Class owner = resolveClass(Long.parseLong(descriptor.substring(0, nameStart), 36), 0L);
			nameStart++;
			int nameEnd = descriptor.indexOf(8, nameStart);
			String name = descriptor.substring(nameStart, nameEnd);
			// Counts the '\b' chars that come after the one ending the name. Each type, including
			// the return type, must be followed by one. Example: "k\bm\b1x\b2y\b" gives typeCount
			// 2, meaning one parameter and then the return type.
			int typeCount = -1;
			int position = nameEnd;
			do {
				typeCount++;
				position++;
			} while ((position = descriptor.indexOf(8, position)) > -1);
			int paramCount;
			// paramCount is one less than typeCount because the last type is the return type. At
			// least one type must follow the name, or the array size would be -1.
			Class[] paramTypes = new Class[paramCount = typeCount - 1];
			Class type = null;
			int typeStart = nameEnd + 1;
			// Reads each id between typeStart and the next separator. In the example, the first
			// pass reads "1x" into paramTypes[0], and the second reads "2y", which is left in type
			// as the return type because i is no longer below paramCount.
			for (int i = 0; i < typeCount; i++) {
				int typeEnd = descriptor.indexOf(8, typeStart);
				// Each type id is resolved through resolveClass, so it is cached in its own slot.
				// Primitive ids come back as the Class objects initialize stored, which
				// getReturnType and getParameterTypes match by identity.
				type = resolveClass(Long.parseLong(descriptor.substring(typeStart, typeEnd), 36), 0L);
				if (i < paramCount) {
					paramTypes[i] = type;
				}
				typeStart = typeEnd + 1;
			}
			// the last type read is the return type
			Class current = owner;
			// The first pass checks methods declared on the owner and each superclass up to
			// java.lang.Object; where getSuperclass returns null, it continues from the class held
			// in the fixed slot. Interfaces are searched only after the whole class chain has
			// failed, so a class method always wins over an interface method.
			while (true) {
				Method method = findDeclaredMethod(current, name, type, paramCount, paramTypes);
				if (method != null) {
					// The match replaces the String in members, so the next call for this slot
					// returns it through the cast at the end.
					members[index] = method;
					return method;
				}
				if (current.getName().equals("java.lang.Object")) {
					break;
				}
				if ((current = current.getSuperclass()) == null) {
					current = resolveClass(1653225646707722L, 0L);
				}
			}
			// This second pass walks the same class chain but checks each class's interfaces,
			// depth first. It runs only when no class in the chain declares the method, which is
			// why a class method is preferred.
			Class searched = owner;
			while (true) {
				Class[] interfaces;
				if ((interfaces = searched.getInterfaces()) != null) {
					for (int i = 0; i < interfaces.length; i++) {
						Method method = findInterfaceMethod(interfaces[i], name, type, paramCount, paramTypes);
						if (method != null) {
							members[index] = method;
							return method;
						}
					}
				}
				if (searched.getName().equals("java.lang.Object")) {
					break;
				}
				// The same fallback as in the first pass: where getSuperclass is null, the walk
				// continues from slot 23.
				if ((searched = searched.getSuperclass()) == null) {
					searched = resolveClass(1653225646707722L, 0L);
				}
			}
			// Built only when both passes fail. Example message: "NoSuchMethodException in Owner
			// void run(int, long)", giving owner, return type, name and parameter names.
			StringBuffer buffer = new StringBuffer();
			buffer.append("NoSuchMethodException in ").append(owner.getName()).append(' ').append(type.getName()).append(' ')
					.append(name).append('(');
			int i = 0;
			while (i < paramCount) {
				buffer.append(paramTypes[i].getName());
				// The comma goes only between names, so with paramCount 0 the message ends in
				// "()".
				if (++i < paramCount) {
					buffer.append(", ");
				}
			}
			buffer.append(')');
			// The slot keeps its String, so a later call repeats the full search and throws again.
			throw new RuntimeException(buffer.toString());
		}
		// Reached when the slot already holds a non-String entry. A Field or Class there throws
		// ClassCastException, and null comes back as null.
		return (Method) entry;
	}

	/**
	 * Each call returns a new zero-length array. Like every overload below, it builds a fresh
	 * array whose elements keep the argument order.
	 */
	public static Object[] args() {
		return new Object[0];
	}

	/**
	 * new Long allocates a new wrapper on each call, unlike Long.valueOf, so boxed values are
	 * never shared between arrays.
	 */
	public static Object[] args(long l) {
		return new Object[]{new Long(l)};
	}

	/**
	 * The long is boxed first and the object follows unchanged, null included.
	 */
	public static Object[] args(long l, Object o) {
		return new Object[]{new Long(l), o};
	}

	/**
	 * The short is boxed as Short, so its type stays distinct from the Long after it.
	 */
	public static Object[] args(short s, long l) {
		return new Object[]{new Short(s), new Long(l)};
	}

	/**
	 * References are stored as given, with no copying, in parameter order.
	 */
	public static Object[] args(Object o, Object o1) {
		return new Object[]{o, o1};
	}

	public static Object[] args(Object o) {
		return new Object[]{o};
	}

	/**
	 * Positions one and two hold separate Long wrappers even when l equals l1.
	 */
	public static Object[] args(Object o, long l, long l1, Object o1) {
		return new Object[]{o, new Long(l), new Long(l1), o1};
	}

	/**
	 * new Boolean creates a new wrapper instead of reusing Boolean.TRUE or Boolean.FALSE.
	 */
	public static Object[] args(boolean z) {
		return new Object[]{new Boolean(z)};
	}

	public static Object[] args(Object o, long l, Object o1) {
		return new Object[]{o, new Long(l), o1};
	}

	/**
	 * The int is boxed as Integer at the position it has in the parameter list.
	 */
	public static Object[] args(Object o, int i) {
		return new Object[]{o, new Integer(i)};
	}

	public static Object[] args(int i) {
		return new Object[]{new Integer(i)};
	}

	public static Object[] args(Object o, Object o1, Object o2) {
		return new Object[]{o, o1, o2};
	}

	/**
	 * Three separate Boolean wrappers are made, even for equal values.
	 */
	public static Object[] args(boolean z, boolean z1, boolean z2) {
		return new Object[]{new Boolean(z), new Boolean(z1), new Boolean(z2)};
	}

	public static Object[] args(Object o, Object o1, Object o2, Object o3) {
		return new Object[]{o, o1, o2, o3};
	}

	public static Object[] args(boolean z, boolean z1) {
		return new Object[]{new Boolean(z), new Boolean(z1)};
	}

	public static Object[] args(int i, Object o) {
		return new Object[]{new Integer(i), o};
	}

	public static Object[] args(int i, int i1) {
		return new Object[]{new Integer(i), new Integer(i1)};
	}

	/**
	 * The middle int is boxed as Integer; both objects are stored as given.
	 */
	public static Object[] args(Object o, int i, Object o1) {
		return new Object[]{o, new Integer(i), o1};
	}

	public static Object[] args(Object o, long l) {
		return new Object[]{o, new Long(l)};
	}

	/**
	 * Decodes the encodedStrings entry in the slot chosen by k1 and k3, using two key bytes taken
	 * from k2 ^ k3 and adjusted by a table byte chosen from the entry's first char. The interned
	 * result is kept in decodedStrings.
	 */
	private static String decodeString(int k1, int k2, int k3) {
		// Only the low 16 bits survive the mask, so x is in 0..65535. Example: k1 ^ k3 =
		// 0x00010000 gives (0x00010000 ^ 0xffffa9a1) & 0xffff = 0xa9a1. k2 takes no part in
		// choosing the slot.
		int x = (k1 ^ k3 ^ 0xffffa9a1) & 0xffff;
		if (decodedStrings[x] == null) {
			// out[0] is read below before any other check, so the entry must be non-null and at
			// least one char long.
			char[] out = encodedStrings[x].toCharArray();
			int k4;
			// Only the low byte of the still-encoded first char chooses k4, so the adjustment
			// depends on the stored text itself as well as on the arguments.
			switch(out[0] & 0xff) {
				case(0): k4 = 0x4c; break;
				case(1): k4 = 0xdc; break;
				case(2): k4 = 0x86; break;
				case(3): k4 = 0xb2; break;
				case(4): k4 = 0x96; break;
				case(5): k4 = 0x24; break;
				case(6): k4 = 0x0a; break;
				case(7): k4 = 0x6e; break;
				case(8): k4 = 0x3a; break;
				case(9): k4 = 0xcf; break;
				case(10): k4 = 0xdf; break;
				case(11): k4 = 0xaa; break;
				case(12): k4 = 0x68; break;
				case(13): k4 = 0x2d; break;
				case(14): k4 = 0x82; break;
				case(15): k4 = 0x30; break;
				case(16): k4 = 0x66; break;
				case(17): k4 = 0x18; break;
				case(18): k4 = 0xce; break;
				case(19): k4 = 0x3e; break;
				case(20): k4 = 0x6a; break;
				case(21): k4 = 0x45; break;
				case(22): k4 = 0xbd; break;
				case(23): k4 = 0x01; break;
				case(24): k4 = 0xc0; break;
				case(25): k4 = 0xa5; break;
				case(26): k4 = 0x87; break;
				case(27): k4 = 0x7f; break;
				case(28): k4 = 0x62; break;
				case(29): k4 = 0x5d; break;
				case(30): k4 = 0xe9; break;
				case(31): k4 = 0xf8; break;
				case(32): k4 = 0xb9; break;
				case(33): k4 = 0xa2; break;
				case(34): k4 = 0x53; break;
				case(35): k4 = 0x5c; break;
				case(36): k4 = 0xd5; break;
				case(37): k4 = 0xb7; break;
				case(38): k4 = 0x5f; break;
				case(39): k4 = 0xfe; break;
				case(40): k4 = 0xf2; break;
				case(41): k4 = 0xe6; break;
				case(42): k4 = 0xf4; break;
				case(43): k4 = 0x04; break;
				case(44): k4 = 0xdd; break;
				case(45): k4 = 0x47; break;
				case(46): k4 = 0x1e; break;
				case(47): k4 = 0xe7; break;
				case(48): k4 = 0xe5; break;
				case(49): k4 = 0x7b; break;
				case(50): k4 = 0x40; break;
				case(51): k4 = 0x7d; break;
				case(52): k4 = 0x71; break;
				case(53): k4 = 0x2b; break;
				case(54): k4 = 0xc2; break;
				case(55): k4 = 0xa0; break;
				case(56): k4 = 0x9a; break;
				case(57): k4 = 0x37; break;
				case(58): k4 = 0x8d; break;
				case(59): k4 = 0x00; break;
				case(60): k4 = 0x59; break;
				case(61): k4 = 0x4b; break;
				case(62): k4 = 0x55; break;
				case(63): k4 = 0x36; break;
				case(64): k4 = 0x07; break;
				case(65): k4 = 0x57; break;
				case(66): k4 = 0x8f; break;
				case(67): k4 = 0x83; break;
				case(68): k4 = 0x48; break;
				case(69): k4 = 0xd0; break;
				case(70): k4 = 0x8c; break;
				case(71): k4 = 0x29; break;
				case(72): k4 = 0x5b; break;
				case(73): k4 = 0x49; break;
				case(74): k4 = 0x43; break;
				case(75): k4 = 0x5e; break;
				case(76): k4 = 0x15; break;
				case(77): k4 = 0xff; break;
				case(78): k4 = 0x10; break;
				case(79): k4 = 0x88; break;
				case(80): k4 = 0x2c; break;
				case(81): k4 = 0x56; break;
				case(82): k4 = 0x74; break;
				case(83): k4 = 0x22; break;
				case(84): k4 = 0xa4; break;
				case(85): k4 = 0x3b; break;
				case(86): k4 = 0xfd; break;
				case(87): k4 = 0x05; break;
				case(88): k4 = 0x35; break;
				case(89): k4 = 0x70; break;
				case(90): k4 = 0xe2; break;
				case(91): k4 = 0xb6; break;
				case(92): k4 = 0x39; break;
				case(93): k4 = 0x7a; break;
				case(94): k4 = 0xed; break;
				case(95): k4 = 0x4d; break;
				case(96): k4 = 0xb0; break;
				case(97): k4 = 0xc9; break;
				case(98): k4 = 0x99; break;
				case(99): k4 = 0x4a; break;
				case(100): k4 = 0x14; break;
				case(101): k4 = 0x23; break;
				case(102): k4 = 0xb3; break;
				case(103): k4 = 0x02; break;
				case(104): k4 = 0x94; break;
				case(105): k4 = 0xfc; break;
				case(106): k4 = 0xd3; break;
				case(107): k4 = 0x13; break;
				case(108): k4 = 0xd2; break;
				case(109): k4 = 0xe8; break;
				case(110): k4 = 0x11; break;
				case(111): k4 = 0x42; break;
				case(112): k4 = 0xeb; break;
				case(113): k4 = 0x0b; break;
				case(114): k4 = 0xd8; break;
				case(115): k4 = 0x0f; break;
				case(116): k4 = 0x58; break;
				case(117): k4 = 0xd7; break;
				case(118): k4 = 0x31; break;
				case(119): k4 = 0xe4; break;
				case(120): k4 = 0xea; break;
				case(121): k4 = 0x28; break;
				case(122): k4 = 0xe1; break;
				case(123): k4 = 0x91; break;
				case(124): k4 = 0x2f; break;
				case(125): k4 = 0xf7; break;
				case(126): k4 = 0xaf; break;
				case(127): k4 = 0x80; break;
				case(128): k4 = 0x21; break;
				case(129): k4 = 0x33; break;
				case(130): k4 = 0xfb; break;
				case(131): k4 = 0x4f; break;
				case(132): k4 = 0x5a; break;
				case(133): k4 = 0xcd; break;
				case(134): k4 = 0x2a; break;
				case(135): k4 = 0xac; break;
				case(136): k4 = 0xd1; break;
				case(137): k4 = 0x1b; break;
				case(138): k4 = 0xd9; break;
				case(139): k4 = 0x63; break;
				case(140): k4 = 0xba; break;
				case(141): k4 = 0xf1; break;
				case(142): k4 = 0xde; break;
				case(143): k4 = 0xa7; break;
				case(144): k4 = 0xbc; break;
				case(145): k4 = 0x64; break;
				case(146): k4 = 0xec; break;
				case(147): k4 = 0xf6; break;
				case(148): k4 = 0x3d; break;
				case(149): k4 = 0xc8; break;
				case(150): k4 = 0xa1; break;
				case(151): k4 = 0x73; break;
				case(152): k4 = 0x79; break;
				case(153): k4 = 0x9b; break;
				case(154): k4 = 0x9e; break;
				case(155): k4 = 0x9f; break;
				case(156): k4 = 0x09; break;
				case(157): k4 = 0xbf; break;
				case(158): k4 = 0xc3; break;
				case(159): k4 = 0x95; break;
				case(160): k4 = 0x20; break;
				case(161): k4 = 0x1f; break;
				case(162): k4 = 0x84; break;
				case(163): k4 = 0xc6; break;
				case(164): k4 = 0x27; break;
				case(165): k4 = 0x85; break;
				case(166): k4 = 0xe0; break;
				case(167): k4 = 0x51; break;
				case(168): k4 = 0x8e; break;
				case(169): k4 = 0x0c; break;
				case(170): k4 = 0x6f; break;
				case(171): k4 = 0xc5; break;
				case(172): k4 = 0x34; break;
				case(173): k4 = 0x8b; break;
				case(174): k4 = 0x90; break;
				case(175): k4 = 0x7e; break;
				case(176): k4 = 0x12; break;
				case(177): k4 = 0xa6; break;
				case(178): k4 = 0x77; break;
				case(179): k4 = 0x1a; break;
				case(180): k4 = 0x98; break;
				case(181): k4 = 0x6d; break;
				case(182): k4 = 0xae; break;
				case(183): k4 = 0x1c; break;
				case(184): k4 = 0x97; break;
				case(185): k4 = 0x89; break;
				case(186): k4 = 0xc7; break;
				case(187): k4 = 0x2e; break;
				case(188): k4 = 0x06; break;
				case(189): k4 = 0xc4; break;
				case(190): k4 = 0x0e; break;
				case(191): k4 = 0xa3; break;
				case(192): k4 = 0x41; break;
				case(193): k4 = 0x9d; break;
				case(194): k4 = 0xbe; break;
				case(195): k4 = 0xbb; break;
				case(196): k4 = 0x60; break;
				case(197): k4 = 0xcb; break;
				case(198): k4 = 0x6b; break;
				case(199): k4 = 0xd4; break;
				case(200): k4 = 0x67; break;
				case(201): k4 = 0x6c; break;
				case(202): k4 = 0xb5; break;
				case(203): k4 = 0xb4; break;
				case(204): k4 = 0xe3; break;
				case(205): k4 = 0x03; break;
				case(206): k4 = 0x75; break;
				case(207): k4 = 0xb8; break;
				case(208): k4 = 0xa9; break;
				case(209): k4 = 0xda; break;
				case(210): k4 = 0xef; break;
				case(211): k4 = 0x8a; break;
				case(212): k4 = 0x50; break;
				case(213): k4 = 0x46; break;
				case(214): k4 = 0x69; break;
				case(215): k4 = 0x52; break;
				case(216): k4 = 0x76; break;
				case(217): k4 = 0xad; break;
				case(218): k4 = 0x54; break;
				case(219): k4 = 0x9c; break;
				case(220): k4 = 0x19; break;
				case(221): k4 = 0x26; break;
				case(222): k4 = 0x65; break;
				case(223): k4 = 0xf3; break;
				case(224): k4 = 0x92; break;
				case(225): k4 = 0xca; break;
				case(226): k4 = 0x81; break;
				case(227): k4 = 0xc1; break;
				case(228): k4 = 0xee; break;
				case(229): k4 = 0xf5; break;
				case(230): k4 = 0x44; break;
				case(231): k4 = 0x72; break;
				case(232): k4 = 0xf0; break;
				case(233): k4 = 0x1d; break;
				case(234): k4 = 0x93; break;
				case(235): k4 = 0x4e; break;
				case(236): k4 = 0x17; break;
				case(237): k4 = 0x3c; break;
				case(238): k4 = 0xfa; break;
				case(239): k4 = 0x78; break;
				case(240): k4 = 0x38; break;
				case(241): k4 = 0x16; break;
				case(242): k4 = 0xd6; break;
				case(243): k4 = 0x32; break;
				case(244): k4 = 0x0d; break;
				case(245): k4 = 0xdb; break;
				case(246): k4 = 0x7c; break;
				case(247): k4 = 0xcc; break;
				case(248): k4 = 0x08; break;
				case(249): k4 = 0xf9; break;
				case(250): k4 = 0xa8; break;
				case(251): k4 = 0x61; break;
				case(252): k4 = 0xab; break;
				case(253): k4 = 0x3f; break;
				case(254): k4 = 0x25; break;
				// The & 0xff mask limits the switch value to 0..255, so default is reached only
				// for 255.
				default: k4 = 0xb1; break;
			}
			// delta0 starts as the low byte of k2 ^ k3 minus k4, wrapped into 0..255. Example: a
			// low byte of 0x10 with k4 0x30 gives -32, stored as 224.
			int delta0 = (k2 ^ k3) & 0xff;
			delta0 -= k4;
			if (delta0 < 0) { delta0 += 256; }
			// delta1 is bits 8 to 15 of k2 ^ k3 minus the same k4, wrapped the same way, so the
			// two streams start from different bytes.
			int delta1 = (((k2 ^ k3) & 0xffff) >>> 8) - k4;
			if (delta1 < 0) { delta1 += 256; }
			// Even positions use delta0 and odd positions use delta1, so the two streams advance
			// independently.
			for (int i0 = 0; i0 < out.length; i0++) {
				if (i0 % 2 == 0) {
					// delta is in 0..255, so the XOR changes only the low 8 bits of the char and
					// higher bits pass through.
					out[i0] ^= delta0;
					// The key is rotated right by 3 within 8 bits and mixed with the decoded char,
					// so each position depends on every earlier decoded char of its stream, and
					// decoding must start at the first char. Example: delta0 0x10 with decoded
					// char 0x41 gives (0x02 | 0x200) ^ 0x41 = 0x243, masked to 0x43.
					delta0 = (delta0 >>> 3 | delta0 << 5) ^ out[i0];
					delta0 &= 0xff;
				} else {
					out[i0] ^= delta1;
					delta1 = (delta1 >>> 3 | delta1 << 5) ^ out[i0];
					delta1 &= 0xff;
				}
			}
			// intern returns one canonical instance, so equal decoded strings from different slots
			// are the same object. Storing it fills the memo checked above.
			decodedStrings[x] = new String(out).intern();
		}
		// On later calls with the same k1 and k3 this returns the stored String without touching
		// encodedStrings.
		return decodedStrings[x];
	}
}
