/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package events;

public interface Publisher {}
