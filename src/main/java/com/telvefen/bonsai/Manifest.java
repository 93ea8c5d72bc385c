/*
 * Holds permission name strings under the app's package for code that refers to them.
 */
package com.telvefen.bonsai;

public final class Manifest {
    public static final class permission {
        public static final String bridge = "com.telvefen.bonsai.andpermission.bridge";
        public static final String JPUSH_MESSAGE = "com.telvefen.bonsai.permission.JPUSH_MESSAGE";
    }
}
