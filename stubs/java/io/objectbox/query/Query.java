// Stand-in for ObjectBox 1.x io.objectbox.query.Query: find() returns all entities of the box,
// sorted by the orderDesc properties (largest first, so newest first for a Date; missing values
// last; ties in id order).
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.List;

public class Query<T> {
    private final Box<T> box;
    private final List<Property> orderDesc;

    Query(Box<T> box, List<Property> orderDesc) {
        this.box = box;
        this.orderDesc = orderDesc;
    }

    public List<T> find() {
        return box.internalFind(orderDesc);
    }
}
