package app.reflect;

public class MemberResolver {
	private static final String[] cache;
	private static final Object[] members;

	// Decodes the entry selected by the packed key into the cache and returns its index.
	private static int decodeString(long part1, long part2) {
		// Because << binds tighter than |, the mask is (part2 << 48) | part2, so part2 changes
		// both the low and the top bits.
		part1 ^= part2 << 48 | part2;
		// The unsigned shift keeps the top 18 bits, so index always lies in 0..262143.
		int index = (int) (part1 >>> 46);

		// A cached result means the entry was already decoded, and it is never decoded a second
		// time.
		if (cache[index] != null) {
			return index;
		}

		Object o = members[index];
		// Entries that are not Strings get no cache slot, so the caller must use members for them.
		if (!(o instanceof String)) {
			return index;
		}

		int xorValue;
		// Bits 42..47 choose one of 64 offsets, and the default branch covers the value 63.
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
			default: xorValue = 52; break;
		}

		int[] xorBytes = new int[6];
		for (int i = 0; i < xorBytes.length; i++) {
			// Field i is taken at shift 7*(5-i), from 35 down to 0. The offset is subtracted
			// modulo 128, so a field of 10 with an offset of 33 gives 105.
			int b = (int) (part1 >>> 7*(5-i) & 0x7F) - xorValue;
			xorBytes[i] = b < 0 ? b + 128 : b;
		}

		char[] chars = ((String) o).toCharArray();
		for (int i = 0; i < chars.length; i++) {
			final int xorByte = xorBytes[i % xorBytes.length];
			// A zero key byte ends decoding and leaves the remaining chars as they are.
			if (xorByte == 0) break;
			chars[i] = (char) (chars[i] ^ xorByte);
		}
		cache[index] = new String(chars);

		return index;
	}
}
