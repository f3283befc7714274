package com.intellij.ide.chain;

/**
 * The key source that the string tables and MemberResolver call: a plain keyed mix of two seeds
 * and an argument. The tables it would unlock are not in this repository.
 */
public final class HashRing {
  private final long seed;

  private HashRing(long seed) {
    this.seed = seed;
  }

  // The context is not used; the seeds alone key the ring.
  public static HashRing create(long first, long second, Object context) {
    // Rotating by 32 swaps the halves of the second seed, so swapping the two seeds in general
    // gives a different ring.
    return new HashRing(first ^ Long.rotateLeft(second, 32));
  }

  public long hash(long value) {
    // The product wraps modulo 2^64.
    long h = (seed ^ value) * 0x9E3779B97F4A7C15L;
    // Same as h ^ (h >>> 31), since >>> binds tighter than ^; this folds the high bits into the
    // low ones.
    return h ^ h >>> 31;
  }
}
