/*
 * Unchecked base for dependency errors, taking a message and, optionally, the reflective failure
 * behind it.
 */
package app.di;

public class DependencyException extends RuntimeException{
  public DependencyException(String message) {
    super(message);
  }

  public DependencyException(String message, ReflectiveOperationException cause) {
    super(message, cause);
  }
}
