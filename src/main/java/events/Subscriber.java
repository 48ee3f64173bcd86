/*
 * Empty marker interface; it declares no methods for implementers to supply.
 */
package events;

public interface Subscriber {}
