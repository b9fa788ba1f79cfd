// Stand-in for ObjectBox 1.x io.objectbox.query.QueryBuilder: only the ordering the app uses
// (orderDesc, newest first for Date properties), then build().
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.List;

public class QueryBuilder<T> {
    private final Box<T> box;
    private final List<Property> orderDesc = new ArrayList<>();

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public QueryBuilder<T> orderDesc(Property property) {
        box.checkProperty(property);
        orderDesc.add(property);
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, new ArrayList<>(orderDesc));
    }
}
