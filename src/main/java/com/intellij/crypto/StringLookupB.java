/*
 * Holds nine DES-encrypted entries and decrypts one on request, picked by a case number, a short
 * seed and a long. The static initializer decrypts the stored chunks with the class key into
 * strings. lookupStringCoded packs seed and x into one long, XORs it with the class key, and pairs
 * each case's constant with a fixed index. decryptEntry derives a slot and a per-entry DES key
 * from that pair, decrypts once per slot into cachedStrings, and reuses Cipher objects per thread
 * id.
 */
package com.intellij.crypto;

import com.intellij.ide.chain.HashRing;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

@SuppressWarnings({"SSBasedInspection", "ControlFlowStatementWithoutBraces"})
public class StringLookupB {
  private static final long key = HashRing.create(4155284216588228004L, -4199825674502700792L, null).hash(15345193191304L);
  // Nine entries, still ciphertext under per-entry keys, decrypted a second time by decryptEntry.
  private static final String[] strings;
  // A null element marks an entry that has not been decrypted yet.
  private static final String[] cachedStrings;
  private static final Map threadBuffers = new HashMap<>(13);

  static {
    try {
      long y = key ^ 0x581a15c75d1aL;
      Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
      SecretKeyFactory kf = SecretKeyFactory.getInstance("DES");
      byte[] kk = new byte[8];
      kk[0] = (byte) (y >>> 56);
      for (int j = 1; j < 8; j++) {
        kk[j] = (byte) (y << j * 8 >>> 56);
      }
      c.init(Cipher.DECRYPT_MODE, kf.generateSecret(new DESKeySpec(kk)), new IvParameterSpec(new byte[8]));
      String[] s = new String[9];
      int i = 0;
      // each encrypted chunk is preceded by a char holding the length of the next chunk
      String data = "";
      int dataLength = ""
          .length();
      // The first chunk length is this fixed char; each later length is the char stored just
      // before its chunk.
      char chunkLength = ' ';
      int pos = -1;
      while (true) {
        // Starting at -1 makes the first chunk begin at 0; each later increment steps over the
        // length char that was just read.
        pos++;
        s[i++] = decodeUtf8(c.doFinal(data.substring(pos, pos + chunkLength).getBytes("ISO-8859-1"))).intern();
        // Reading stops once pos reaches or passes dataLength, so the last chunk has no length
        // char after it.
        if ((pos += chunkLength) >= dataLength) {
          break;
        }
        chunkLength = data.charAt(pos);
      }
      // The second block fills s from where the first block stopped, using its own fixed starting
      // length.
      String moreData = "";
      int moreDataLength = ""
          .length();
      char moreChunkLength = '\u0018';
      int morePos = -1;
      while (true) {
        morePos++;
        s[i++] = decodeUtf8(c.doFinal(moreData.substring(morePos, morePos + moreChunkLength).getBytes("ISO-8859-1"))).intern();
        if ((morePos += moreChunkLength) >= moreDataLength) {
          break;
        }
        moreChunkLength = moreData.charAt(morePos);
      }
      strings = s;
      cachedStrings = new String[9];
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public static String lookupStringCoded(final short seed, final int n, final long x) {
    // The upper 16 bits come from seed and the lower 48 from x; seed 1 with x = -1 gives
    // 0x0001FFFFFFFFFFFF before the XOR with key. A negative seed's sign extension is shifted out
    // past bit 63.
    final long y = ((long) seed << 48 | x << 16 >>> 16) ^ key;
    try {
      // Only cases 0 to 7 return an entry; any other n falls through to the exception, whose
      // message is a decrypted entry with n appended.
      switch (n) {
        case 0:
          return decryptEntry(17578, 0x709618ac9d2918cbL ^ y);
        case 1:
          return decryptEntry(28691, 0x368e1cf05c57ac71L ^ y);
        case 2:
          return decryptEntry(3446, 0x4884e9a9901ad113L ^ y);
        case 3:
          return decryptEntry(31745, 0x82e64e510a22061L ^ y);
        case 4:
          return decryptEntry(26780, 0x11cd00690a4ab4f8L ^ y);
        case 5:
          return decryptEntry(18087, 0x4be2245557b49ac4L ^ y);
        case 6:
          return decryptEntry(13059, 0x18831fcd53696f64L ^ y);
        case 7:
          return decryptEntry(23776, 0x72024b540bd78086L ^ y);
        default:
          break;
      }
    }
    catch (IllegalArgumentException e) {
      // The same exception object is rethrown, so callers see the IllegalArgumentException raised
      // inside decryptEntry.
      throw passThrough(e);
    }
    throw new IllegalArgumentException(decryptEntry(23661, 0x52a68637df9a0004L ^ y) + n);
  }

  private static IllegalArgumentException passThrough(IllegalArgumentException e) {
    return e;
  }

  // A byte below 192 maps straight to one char, 192 to 223 takes one continuation byte, and a
  // higher lead byte takes two only when two more bytes follow; q tracks how many chars were
  // filled.
  private static String decodeUtf8(byte[] rr) {
    int q = 0;
    int l;
    char[] buf = new char[l = rr.length];
    for (int i = 0; i < l; i++) {
      int curr;
      if ((curr = 0xff & rr[i]) < 192) {
        buf[q++] = (char) curr;
      }
      else if (curr < 224) {
        char high = (char) ((char) (curr & 0x1f) << 6);
        i++;
        buf[q++] = (char) (high | (char) (rr[i] & 0x3f));
      }
      else if (i < l - 2) {
        char high = (char) ((char) (curr & 0xf) << 12);
        i++;
        char mid = (char) (high | (char) (rr[i] & 0x3f) << 6);
        // For 0xE2 0x82 0xAC, high is 2 << 12 = 0x2000, mid adds 2 << 6 = 0x80, and the char is
        // 0x2080 | 0x2C = 0x20AC.
        i++;
        buf[q++] = (char) (mid | (char) (rr[i] & 0x3f));
      }
    }
    return new String(buf, 0, q);
  }

  // Here key is the caller's per-entry long, not the class field, and it sets both the slot and
  // the DES key bytes.
  private static String decryptEntry(final int index, final long key) {
    try {
      // The low 15 bits of key, index and 0x6eee are XORed: index 3 with low bits 0x6eec gives 3 ^
      // 2 = 1. The result must fall in 0 to 8, or the array access throws.
      int slot = index ^ (int) (key & 0x7fffL) ^ 0x6eee;
      if (cachedStrings[slot] == null) {
        Object[] buffers;
        try {
          // cipher objects are kept per thread
          Long currentThread = Thread.currentThread().getId();
          buffers = (Object[]) threadBuffers.get(currentThread);
          // Each thread id gets its own Cipher, key factory and zero IV on its first miss, and
          // they stay in the map for later misses.
          if (buffers == null) {
            buffers = new Object[3];
            buffers[0] = Cipher.getInstance("DES/CBC/PKCS5Padding");
            buffers[1] = SecretKeyFactory.getInstance("DES");
            buffers[2] = new IvParameterSpec(new byte[8]);
            threadBuffers.put(currentThread, buffers);
          }
        }
        catch (Exception e) {
          throw new RuntimeException("com/intellij/I/u/Z", e);
        }
        byte[] bytesKey = new byte[8];
        bytesKey[0] = (byte) (key >>> 56);
        for (int j = 1; j < 8; j++) {
          // Byte j of key, counted from the most significant end, becomes bytesKey[j].
          bytesKey[j] = (byte) (key << j * 8 >>> 56);
        }
        DESKeySpec ds = new DESKeySpec(bytesKey);
        // Init must run again on each miss, since every entry is decrypted with its own key.
        SecretKey secretKey = ((SecretKeyFactory) buffers[1]).generateSecret(ds);
        ((Cipher) buffers[0]).init(Cipher.DECRYPT_MODE, secretKey, (IvParameterSpec) buffers[2]);
        byte[] encrypted = strings[slot].getBytes("ISO-8859-1");
        // The decoded text is cached in its slot, so later requests skip the DES work.
        cachedStrings[slot] = decodeUtf8(((Cipher) buffers[0]).doFinal(encrypted));
      }
      return cachedStrings[slot];
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // Erasure makes the cast to T unchecked, so checked exceptions pass through undeclared.
  // Returning RuntimeException lets callers write throw sneakyThrow(e) as an ending statement.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
