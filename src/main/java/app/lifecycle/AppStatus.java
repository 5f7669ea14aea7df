/*
 * Declares a single query for whether something is currently active.
 */
package app.lifecycle;

public interface AppStatus {
    boolean isActive();
}
