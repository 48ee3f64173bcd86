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

  public final HashMap<Class<?>, ConcurrentHashMap<EventHandler, Executor>> providers = new HashMap<>();
  public ArrayDeque pending = new ArrayDeque<>();

  // default "current thread" executor
  public void registerDefaultExecutor() {
    // Runs each handler on the calling thread, with no hand-off.
    Executor executor = Runnable::run;
    EventHandler key = EventHandler.DEFAULT;
    // The lock guards the outer HashMap, which is not thread-safe; the inner maps are concurrent.
    synchronized (this) {
      if (!providers.containsKey(FullScreenContentCallback.class)) {
        providers.put(FullScreenContentCallback.class, new ConcurrentHashMap<EventHandler, Executor>());
      }
      providers.get(FullScreenContentCallback.class).put(key, executor);
    }
  }
}
