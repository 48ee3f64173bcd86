package chain;

import inject.Provider;
import inject.ProviderHandler;

/** Runs the first handler, then the second, with the same provider. */
public final class ChainedHandler implements ProviderHandler {
  public final ProviderHandler first;
  public final ProviderHandler second;

  public ChainedHandler(ProviderHandler first, ProviderHandler second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public void handle(Provider provider) {
    // Order holds: second runs only after first returns, and not at all if first throws.
    first.handle(provider);
    second.handle(provider);
  }
}
