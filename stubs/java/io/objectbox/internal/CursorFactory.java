// Stand-in for ObjectBox 1.x io.objectbox.internal.CursorFactory: makes the generated *Cursor that
// Box.put runs each entity through.
package io.objectbox.internal;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public interface CursorFactory<T> {
    Cursor<T> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities);
}
