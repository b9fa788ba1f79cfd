// Stand-in for ObjectBox 1.x io.objectbox.BoxStoreBuilder: takes the model bytes and the *_ entity
// infos from MyObjectBox.builder(); build() makes an in-memory BoxStore (no files, no native code).
package io.objectbox;

import java.util.ArrayList;
import java.util.List;

public class BoxStoreBuilder {
    private final byte[] model;
    private final List<EntityInfo<?>> entities = new ArrayList<>();

    public BoxStoreBuilder(byte[] model) {
        if (model == null) throw new IllegalArgumentException("model is null");
        this.model = model;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entities.add(entityInfo);
    }

    public BoxStore build() {
        return new BoxStore(model, entities);
    }
}
