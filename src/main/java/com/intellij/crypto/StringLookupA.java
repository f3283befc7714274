/*
 * Keeps a table of DES-encrypted strings and decrypts one on demand, picked by a case number and a
 * caller-supplied long. The static initializer decrypts the stored chunks with the class key into
 * strings. Each lookupString case pairs a fixed index with a constant XORed with key ^ x.
 * decryptEntry turns that pair into a slot in strings and an eight-byte DES key for a second
 * decryption. Results are cached per slot in cachedStrings, Cipher objects are kept per thread id
 * in threadBuffers, and checked failures are rethrown unchecked.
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
public class StringLookupA {
  private static final long key = HashRing.create(-1483266905474407524L, -4571376686698049112L, null).hash(66289241571193L);
  // Ten entries, each still ciphertext under its own per-entry key, read back as ISO-8859-1 bytes
  // by decryptEntry.
  private static final String[] strings;
  // Same length as strings; a null slot means that entry has not been decrypted yet.
  private static final String[] cachedStrings;
  private static final Map threadBuffers = new HashMap<>(13);

  static {
    try {
      long y = key ^ 0x396c22a44352L;
      Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
      SecretKeyFactory kf = SecretKeyFactory.getInstance("DES");
      byte[] kk = new byte[8];
      kk[0] = (byte) (y >>> 56);
      for (int j = 1; j < 8; j++) {
        kk[j] = (byte) (y << j * 8 >>> 56);
      }
      c.init(Cipher.DECRYPT_MODE, kf.generateSecret(new DESKeySpec(kk)), new IvParameterSpec(new byte[8]));
      String[] s = new String[10];
      int i = 0;
      // each encrypted chunk is preceded by a char holding the length of the next chunk
      String data = "";
      int dataLength = ""
          .length();
      // Only the first chunk length is fixed here; every later length is read from the data
      // itself.
      char chunkLength = '\u0010';
      int pos = -1;
      while (true) {
        // pos starts at -1 so the first increment lands on 0; later increments skip the length
        // char, so a 16-char chunk at 0..15 has the next length at 16 and the next chunk starts at
        // 17.
        pos++;
        s[i++] = decodeUtf8(c.doFinal(data.substring(pos, pos + chunkLength).getBytes("ISO-8859-1"))).intern();
        if ((pos += chunkLength) >= dataLength) {
          break;
        }
        chunkLength = data.charAt(pos);
      }
      // A second block is read the same way, and its entries continue at the same index i in s.
      String moreData = "";
      int moreDataLength = ""
          .length();
      char moreChunkLength = '\u0010';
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
      cachedStrings = new String[10];
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // Cases 2, 3 and any n outside 1 to 11 fall through to the exception, whose message is a
  // decrypted entry followed by n. Because every per-entry key is built from key ^ x, a different
  // x selects a different slot and DES key.
  public static String lookupString(final int n, final long x) {
    long y = (key ^ x);
    try {
      switch (n) {
        case 1:
          return decryptEntry(3821, 0x67096e51d107e073L ^ y);
        case 4:
          return decryptEntry(4582, 0x413733908ecbff79L ^ y);
        case 5:
          return decryptEntry(12947, 0x3f2bb28066755c0fL ^ y);
        case 6:
          return decryptEntry(11268, 0x398a404f2b1ac299L ^ y);
        case 7:
          return decryptEntry(4745, 0x278679b0735a7c13L ^ y);
        case 8:
          return decryptEntry(18467, 0x1b1776e246dca6b8L ^ y);
        case 9:
          return decryptEntry(613, 0x22a63d930c3e6cfdL ^ y);
        case 10:
          return decryptEntry(22804, 0x28d12261305c378dL ^ y);
        case 11:
          return decryptEntry(30918, 0x14b1d6dceceb9650L ^ y);
        default:
          break;
      }
    }
    catch (IllegalArgumentException e) {
      // passThrough returns its argument, so an IllegalArgumentException from decryptEntry
      // propagates unchanged.
      throw passThrough(e);
    }
    throw new IllegalArgumentException(decryptEntry(24252, 0xa5171b8b629302bL ^ y) + n);
  }

  private static IllegalArgumentException passThrough(IllegalArgumentException e) {
    return e;
  }

  // Decodes UTF-8 sequences of up to three bytes without validation. A lead byte below 192 is
  // copied as one char, and 192 to 223 joins with one more byte. A lead byte of 224 or above joins
  // with two more only if two bytes remain; otherwise it is dropped. q counts the chars written,
  // so the result can be shorter than the input.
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
        // For bytes 0xC3 0xA9, high is 3 << 6 = 0xC0 and the char is 0xC0 | 0x29 = 0xE9.
        buf[q++] = (char) (high | (char) (rr[i] & 0x3f));
      }
      else if (i < l - 2) {
        char high = (char) ((char) (curr & 0xf) << 12);
        i++;
        char mid = (char) (high | (char) (rr[i] & 0x3f) << 6);
        i++;
        buf[q++] = (char) (mid | (char) (rr[i] & 0x3f));
      }
    }
    return new String(buf, 0, q);
  }

  // The parameter key shadows the class field; it is the per-entry long from lookupString and
  // supplies both the slot and the DES key.
  private static String decryptEntry(final int index, final long key) {
    try {
      // With index 5 and a low 15 bits of 0x3278 in key, slot is 5 ^ 0x3278 ^ 0x327f = 5 ^ 7 = 2;
      // a slot outside 0 to 9 throws on the array access.
      int slot = index ^ (int) (key & 0x7fffL) ^ 0x327f;
      if (cachedStrings[slot] == null) {
        Object[] buffers;
        try {
          // cipher objects are kept per thread
          Long currentThread = Thread.currentThread().getId();
          buffers = (Object[]) threadBuffers.get(currentThread);
          // On a thread's first cache miss, a new Cipher, key factory and zero IV are created and
          // stored under its id; later misses on that thread reuse them.
          if (buffers == null) {
            buffers = new Object[3];
            buffers[0] = Cipher.getInstance("DES/CBC/PKCS5Padding");
            buffers[1] = SecretKeyFactory.getInstance("DES");
            buffers[2] = new IvParameterSpec(new byte[8]);
            threadBuffers.put(currentThread, buffers);
          }
        }
        catch (Exception e) {
          throw new RuntimeException("com/intellij/I/u/X", e);
        }
        byte[] bytesKey = new byte[8];
        bytesKey[0] = (byte) (key >>> 56);
        for (int j = 1; j < 8; j++) {
          bytesKey[j] = (byte) (key << j * 8 >>> 56);
        }
        DESKeySpec ds = new DESKeySpec(bytesKey);
        // The Cipher is re-initialized on every miss because each entry has its own key.
        SecretKey secretKey = ((SecretKeyFactory) buffers[1]).generateSecret(ds);
        ((Cipher) buffers[0]).init(Cipher.DECRYPT_MODE, secretKey, (IvParameterSpec) buffers[2]);
        byte[] encrypted = strings[slot].getBytes("ISO-8859-1");
        // Once a slot is filled, later calls return it without using the cipher again.
        cachedStrings[slot] = decodeUtf8(((Cipher) buffers[0]).doFinal(encrypted));
      }
      return cachedStrings[slot];
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // The cast to T is erased, so any Throwable, checked or not, leaves as is with no throws clause.
  // The RuntimeException return type lets callers write throw sneakyThrow(e), so the compiler
  // treats that path as ending.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
