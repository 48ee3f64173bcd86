/*
 * A Provider whose get always returns null; the kind value is only stored.
 */
package app.di;

import inject.Provider;

/** Provides nothing. */
public final class StubProvider implements Provider {
  public final int kind;

  public StubProvider(int kind) {
    this.kind = kind;
  }

  @Override
  public Object get() {
    return null;
  }
}
