/*
 * Caches the first result of its delegate. The first get() calls the delegate under the lock and
 * stores the result in value; later calls return it without locking.
 */
package app.di;

import inject.Provider;

public final class DoubleCheck implements Provider {
  public static final Object UNINITIALIZED = new Object();

  public volatile Object value = UNINITIALIZED;

  public volatile Provider delegate;

  public DoubleCheck(Provider delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object get() {
    Object result = value;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = value;
        if (result == UNINITIALIZED) {
          result = delegate.get();
          value = result;
          // Once value is set the delegate is never read again, so the reference is dropped.
          delegate = null;
        }
      }
    }
    return result;
  }
}
