// Stand-in for ObjectBox 1.x io.objectbox.BoxStore: an in-memory object store with one Box per
// entity registered by MyObjectBox. On build it checks every *_ class against the model (entity
// ids, property ids and types, relation ids) and the entity class (a field of the same name and
// type for every property, a no-arg constructor). Thread safety: every Box call locks the store.
package io.objectbox;

import io.objectbox.relation.RelationInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.Charset;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoxStore {
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();

    /**
     * Builds everything in memory; unlike ObjectBox, no database directory is opened, so no data
     * survives from an earlier run.
     */
    BoxStore(byte[] model, List<EntityInfo<?>> entities) {
        Map<String, String> lines = new HashMap<>();
        for (String line : new String(model, Charset.forName("UTF-8")).split("\n")) {
            int eq = line.indexOf('=');
            if (eq > 0) lines.put(line.substring(0, eq), line.substring(eq + 1));
        }
        for (EntityInfo<?> info : entities) {
            Box<?> box = new Box<>(this, info);
            verify(info, box, lines);
            boxes.put(info.getEntityClass(), box);
        }
    }

    private static void verify(EntityInfo<?> info, Box<?> box, Map<String, String> model) {
        String name = info.getEntityName();
        ModelBuilder.check(String.valueOf(info.getEntityId()).equals(model.get("E:" + name)),
                name + " is not in the model with id " + info.getEntityId());
        Property[] properties = info.getAllProperties();
        for (int i = 0; i < properties.length; i++) {
            Property p = properties[i];
            String m = model.get("P:" + name + "." + p.name);
            ModelBuilder.check(p.ordinal == i && m != null && m.startsWith(p.id + "," + typeCode(p.type) + ","),
                    name + "." + p.name + " does not match the model (" + m + ")");
        }
        int count = 0;
        for (String key : model.keySet()) if (key.startsWith("P:" + name + ".")) count++;
        ModelBuilder.check(count == properties.length && info.getIdProperty().isId, name + " properties differ from the model");
        for (Field f : info.getClass().getFields()) {
            if (f.getType() != RelationInfo.class || !Modifier.isStatic(f.getModifiers())) continue;
            try {
                RelationInfo<?> relation = (RelationInfo<?>) f.get(null);
                ModelBuilder.check((relation.relationId + "," + relation.targetInfo.getEntityId())
                        .equals(model.get("R:" + name + "." + f.getName())), name + "." + f.getName() + " differs from the model");
                if (relation.sourceInfo == info) box.relations.add(relation);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static int typeCode(Class<?> type) {
        if (type == boolean.class) return 1;
        if (type == long.class) return 6;
        if (type == String.class) return 9;
        // Only these four Java types get a code; any other property type gives -1, fails the check
        // in verify and stops the build, though ObjectBox supports more types.
        return type == Date.class ? 10 : -1;
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) throw new IllegalArgumentException(entityClass + " is not an entity of this store");
        return box;
    }
}
