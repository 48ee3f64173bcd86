/*
 * Callback receiving a Provider; ChainedHandler runs two in order.
 */
package inject;

public interface ProviderHandler {
  void handle(Provider provider);
}
