/*
 * Base for callbacks told when a Request finishes; subclasses implement onFinished.
 */
package requests;

public abstract class RequestCallback {
  public abstract void onFinished(Request request);
}
