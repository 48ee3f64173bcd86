package app.wallpaper.ui;

import requests.Request;
import requests.RequestCallback;

/** A callback that ignores finished requests. */
public final class EmptyCallbackAdapter extends RequestCallback {
  /**
   * Left empty, so finishing a request has no effect here.
   */
  @Override
  public void onFinished(Request request) {}
}
