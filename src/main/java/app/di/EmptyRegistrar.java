/*
 * Declares no members of its own; it is a Publisher with only what that interface provides.
 */
package app.di;

import events.Publisher;

public final class EmptyRegistrar implements Publisher {
}
