/*
 * Callback contract whose implementations receive an InjectTarget to act on.
 */
package app.news.category.tab;

public interface Listener {
  void handle(InjectTarget target);
}
