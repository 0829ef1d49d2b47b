/*
 * Holds the custom JPush message permission name as a constant.
 */
package com.brivotra.fortunetellingb;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.brivotra.fortunetellingb.permission.JPUSH_MESSAGE";
    }
}
