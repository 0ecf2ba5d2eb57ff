/*
 * Compile-time switch.
 */
package com.telvolia.qique;

public final class FeatureFlags {
    /**
     * MyActivity runs initAd only while this is true.
     */
    public static final boolean enabled = true;
}
