// Stand-in for ObjectBox 1.x io.objectbox.internal.IdGetter: reads the id of an entity (the *_
// classes implement it).
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T object);
}
