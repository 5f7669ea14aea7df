/*
 * Holds one shared constant, a boxed Boolean default that is false.
 */
package app.home;

public final class FeatureFlags {

    public static final Boolean defaultEnabled = Boolean.FALSE;
}
