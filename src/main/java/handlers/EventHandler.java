/*
 * Memberless class whose shared DEFAULT instance serves as a lookup key.
 */
package handlers;

public final class EventHandler {
  public static final EventHandler DEFAULT = new EventHandler();
}
