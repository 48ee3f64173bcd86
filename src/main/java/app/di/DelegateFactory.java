package app.di;

import callbacks.DefaultHandler;
import chain.ChainedHandler;
import inject.Deferred;
import inject.Provider;
import inject.ProviderHandler;

public final class DelegateFactory implements Provider, Deferred {
  public static final DefaultHandler SET_SIZE_HINT = new DefaultHandler(5);

  public static final StubProvider UNSET = new StubProvider(1);

  public ProviderHandler delegate;
  public volatile Provider current;

  public DelegateFactory(DefaultHandler schedulerSetSize, Provider initialUnset) {
    this.delegate = schedulerSetSize;
    this.current = initialUnset;
  }

  /**
   * Runs the handler now if a provider is set; otherwise chains it after the handlers already
   * waiting.
   */
  public void whenAvailable(ProviderHandler delegate) {
    Provider current = this.current;
    if (current != UNSET) {
      // if we know it's set, delegate directly.
      delegate.handle(current);
      return;
    }

    synchronized (this) {
      current = this.current;

      if (current == UNSET) {
        // not set yet: queue the handler behind the ones already waiting
        ProviderHandler secondUnset = this.delegate;
        this.delegate =
            new ChainedHandler(secondUnset, delegate);
        // Null marks the handler as queued, so it must not also run below.
        current = null;
      }
    }

    // The handler runs outside the lock, so other callers are not held while it works.
    if (current != null) {
      delegate.handle(current);
    }
  }

  @Override
  public Object get() {
    return current.get();
  }
}
