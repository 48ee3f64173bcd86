/*
 * A ProviderHandler that ignores every provider it is handed; kind is only stored.
 */
package callbacks;

import inject.Provider;
import inject.ProviderHandler;

/** A handler that does nothing. */
public final class DefaultHandler implements ProviderHandler {
  public final int kind;

  public DefaultHandler(int kind) {
    this.kind = kind;
  }

  @Override
  public void handle(Provider provider) {}
}
