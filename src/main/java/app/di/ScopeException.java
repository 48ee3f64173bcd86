package app.di;

public final class ScopeException extends androidx.fragment.app.r_2 {
  /**
   * Carries only a message; no cause is attached.
   */
  public ScopeException(String message) {
    super(message);
  }
}
