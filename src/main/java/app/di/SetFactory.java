package app.di;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import inject.Provider;

@SuppressWarnings("unchecked")
public final class SetFactory implements Provider {
  public volatile Set resolvedSet = null;
  public volatile Set contributions = Collections.newSetFromMap(new ConcurrentHashMap());

  /**
   * Contributions is a set, so duplicate factories collapse into one.
   */
  public SetFactory(Collection factories) {
    this.contributions.addAll(factories);
  }

  public synchronized void drainContributions() {
    for (Provider provider : (Set<Provider>) contributions) {
      resolvedSet.add(provider.get());
    }
    // Contributions are read only once; nulling them releases the providers after the set is
    // built.
    contributions = null;
  }

  @Override
  public Object get() {
    // Contributions are nulled only once the set is whole, so a thread that sees null here reads a
    // finished set; any other waits for the drain.
    if (contributions != null) {
      synchronized (this) {
        if (resolvedSet == null) {
          resolvedSet = Collections.newSetFromMap(new ConcurrentHashMap());
          drainContributions();
        }
      }
    }
    // Callers get a read-only view, and the backing set stays shared.
    return Collections.unmodifiableSet(resolvedSet);
  }
}
