// Stand-in for ObjectBox 1.x io.objectbox.relation.ToMany: a plain ArrayList that remembers its
// relation. Box.put stores the targets and links (a plain List works too), and
// reading an entity back refills the list from the store.
package io.objectbox.relation;

import java.util.ArrayList;

public class ToMany<TARGET> extends ArrayList<TARGET> {
    private static final long serialVersionUID = 1L;

    public final transient RelationInfo<TARGET> relationInfo;

    public ToMany(Object sourceEntity, RelationInfo<TARGET> relationInfo) {
        if (sourceEntity == null || relationInfo == null) {
            throw new IllegalArgumentException("ToMany needs its source entity and relation info");
        }
        // sourceEntity is only null-checked here, not kept; ObjectBox's ToMany keeps it for lazy
        // loading.
        this.relationInfo = relationInfo;
    }
}
