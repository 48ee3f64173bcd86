package inject;

/** A provider that may be set later; handlers wait until it is. */
public interface Deferred {
  /**
   * Registering returns nothing; the provider arrives only through the handler.
   */
  void whenAvailable(ProviderHandler handler);
}
