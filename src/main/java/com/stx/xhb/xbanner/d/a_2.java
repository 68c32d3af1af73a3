/*
 * Declares an interface with one no-argument method returning a String.
 */
package com.stx.xhb.xbanner.d;

public interface a_2 {
    String a();
}
