/*
 * Declares a checked exception with no members of its own.
 */
package com.intellij.crypto;

public class LookupException extends Exception {}
