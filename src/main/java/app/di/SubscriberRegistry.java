/*
 * Keeps, for each event class, a concurrent map from EventHandler to the Executor that runs it.
 * registerDefaultExecutor files EventHandler.DEFAULT, with an executor that runs tasks inline,
 * under the FullScreenContentCallback class.
 */
package app.di;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import com.google.android.gms.ads.FullScreenContentCallback;
import events.Publisher;
import events.Subscriber;
import handlers.EventHandler;

public final class SubscriberRegistry implements Subscriber, Publisher {

  public final HashMap<Class<?>, ConcurrentHashMap<EventHandler, Executor>> handlers = new HashMap<>();
  public ArrayDeque pending = new ArrayDeque<>();

  // default "current thread" executor
  public void registerDefaultExecutor() {
    Executor executor = Runnable::run;
    EventHandler key = EventHandler.DEFAULT;
    // The outer HashMap is not thread-safe, so the check, the create and the put share one lock.
    // Without it, two callers could each install a fresh inner map and one registration would be
    // lost.
    synchronized (this) {
      if (!handlers.containsKey(FullScreenContentCallback.class)) {
        handlers.put(FullScreenContentCallback.class, new ConcurrentHashMap<EventHandler, Executor>());
      }
      handlers.get(FullScreenContentCallback.class).put(key, executor);
    }
  }
}
