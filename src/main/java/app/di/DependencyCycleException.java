package app.di;

import java.util.ArrayList;
import java.util.Arrays;

/** Thrown when resolving an object graph in which an object depends on itself. */
public final class DependencyCycleException extends DependencyException {

  public DependencyCycleException(ArrayList path) {
    // The message lists the dependency path in order, e.g. [A, B, A].
    super("Dependency cycle detected: " + Arrays.toString(path.toArray()));
  }
}
