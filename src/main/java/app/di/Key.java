/*
 * Identifies a binding by a type plus a qualifier class. equals and hashCode use both, and of()
 * uses Unqualified as the qualifier.
 */
package app.di;

public final class Key {
  public final Class<?> qualifier;
  public final Class<?> type;

  public Key(Class<?> qualifier, Class<?> type) {
    this.qualifier = qualifier;
    this.type = type;
  }

  public static Key of(Class<?> intf) {
    return new Key(Unqualified.class, intf);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Requires an exact class match, so only Key instances compare equal.
    if (obj == null || obj.getClass() != Key.class) {
      return false;
    }
    Key other = (Key) obj;
    return type.equals(other.type) && qualifier.equals(other.qualifier);
  }

  @Override
  public int hashCode() {
    return (31 * type.hashCode()) + qualifier.hashCode();
  }

  @Override
  public String toString() {
    // Unqualified keys print as the bare type name, e.g. java.lang.String. Others print as @, the
    // qualifier name, a space, then the type name.
    if (qualifier == Unqualified.class) {
      return type.getName();
    }
    return "@" + qualifier.getName() + " " + type.getName();
  }
}
