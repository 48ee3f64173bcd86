/*
 * Provider that forwards get() to a replaceable current provider and lets callers register a
 * ProviderHandler to run once a provider is available. While current is UNSET, whenAvailable
 * chains each new handler onto the stored one. Once current is anything else, handlers are called
 * at once with it.
 */
package app.di;

import callbacks.DefaultHandler;
import chain.ChainedHandler;
import inject.Deferred;
import inject.Provider;
import inject.ProviderHandler;

public final class DelegateFactory implements Provider, Deferred {
  public static final DefaultHandler NO_HANDLER = new DefaultHandler(5);

  public static final StubProvider UNSET = new StubProvider(1);

  public ProviderHandler handler;
  public volatile Provider current;

  public DelegateFactory(DefaultHandler handler, Provider initial) {
    this.handler = handler;
    this.current = initial;
  }

  @Override
  public void whenAvailable(ProviderHandler handler) {
    Provider current = this.current;
    if (current != UNSET) {
      // if we know it's set, delegate directly.
      handler.handle(current);
      return;
    }

    synchronized (this) {
      current = this.current;

      // Rechecked under the lock. Setting current to null marks the handler as queued, so the call
      // below is skipped for it.
      if (current == UNSET) {
        // not set yet: queue the handler behind the ones already waiting
        ProviderHandler waiting = this.handler;
        this.handler =
            new ChainedHandler(waiting, handler);
        current = null;
      }
    }

    if (current != null) {
      handler.handle(current);
    }
  }

  @Override
  public Object get() {
    return current.get();
  }
}
