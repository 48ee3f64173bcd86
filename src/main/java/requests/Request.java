/*
 * Empty request type, passed to RequestCallback.onFinished.
 */
package requests;

public class Request {}
