/*
 * Declares a pair of calls, subscribe and unsubscribe, for implementers to define.
 */
package app.imaging.lifecycle;

public interface LifecycleListener {
  void subscribe();
  void unsubscribe();
}
