/*
 * Declares a single integer constant, _all, fixed at zero.
 */
package com.telvefen.bonsai;

public class BR {
  public static final int _all = 0;
}
