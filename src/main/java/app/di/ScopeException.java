/*
 * Dependency error raised for scope problems, carrying only a message.
 */
package app.di;

public final class ScopeException extends DependencyException {
  public ScopeException(String message) {
    super(message);
  }
}
