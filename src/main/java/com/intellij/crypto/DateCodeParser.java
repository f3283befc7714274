/*
 * Decrypts one date-format pattern once, when the class loads, and uses it to turn a date into an
 * int. The field key comes from a HashRing hash and is XORed with a constant; the eight big-endian
 * bytes of that long form a DES key. DES/CBC with a zero IV decrypts the pattern, decodeUtf8 turns
 * the bytes into chars, and intern shares the result. parseDateCode formats the date with that
 * pattern in US locale and parses the text as an int.
 */
package com.intellij.crypto;

import com.intellij.ide.chain.HashRing;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

@SuppressWarnings({"SSBasedInspection", "ControlFlowStatementWithoutBraces"})
public class DateCodeParser {
  private static final long key = HashRing.create(348332468015687382L, -1635574202665912903L, null).hash(120008577868216L);
  private static final String pattern;
  static {
    try {
      long y = key ^ 0x31070212ea5fL;
      setValues(null);
      Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
      SecretKeyFactory kf = SecretKeyFactory.getInstance("DES");
      byte[] kk = new byte[8];
      kk[0] = (byte) (y >>> 56);
      for (int j = 1; j < 8; j++) {
        // Shifting left by 8j and then unsigned right by 56 picks byte j from the high end, so y =
        // 0x0102030405060708 gives key bytes 1 through 8 in order.
        kk[j] = (byte) (y << j * 8 >>> 56);
      }
      c.init(Cipher.DECRYPT_MODE, kf.generateSecret(new DESKeySpec(kk)), new IvParameterSpec(new byte[8]));
      pattern = decodeUtf8(c.doFinal(""
          .getBytes("ISO-8859-1"))).intern();
    }
    catch (Throwable e) {
      // A failure here is rethrown unchecked, so the class fails to initialize and every later use
      // of it fails too.
      throw sneakyThrow(e);
    }
  }

  public static int parseDateCode(final long x, Date date) {
    long y = (key ^ x);
    // Integer.valueOf throws NumberFormatException when the formatted text is not a plain decimal
    // int; the Integer is then unboxed to the return value.
    return Integer.valueOf(new SimpleDateFormat(pattern, Locale.US).format(date));
  }

  private static int[] values;
  // Stores the array reference as given; the static initializer sets it to null.
  public static void setValues(int[] values) { DateCodeParser.values = values; }
  public static int[] getValues() { return values; }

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
        i++;
        buf[q++] = (char) (mid | (char) (rr[i] & 0x3f));
      }
    }
    return new String(buf, 0, q);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
