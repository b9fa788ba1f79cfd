// Stand-in for ObjectBox 1.x io.objectbox.internal.ToManyGetter: returns the list field of a to-many
// relation (the *_ classes implement it); the store fills that list when it reads an entity back.
package io.objectbox.internal;

import java.util.List;

public interface ToManyGetter<SOURCE> {
    List<?> getToMany(SOURCE object);
}
