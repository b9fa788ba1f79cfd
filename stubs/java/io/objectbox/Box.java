// Stand-in for ObjectBox 1.x io.objectbox.Box: the rows of one entity, kept in memory by id as
// property id -> value (what the generated Cursor's collect calls hand over). put runs the entity
// through its generated Cursor; reading builds a new entity with its no-arg constructor and sets the
// fields by property name, then refills its to-many lists from the stored links.
package io.objectbox;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.query.QueryBuilder;
import io.objectbox.relation.RelationInfo;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class Box<T> {
    final BoxStore store;
    final EntityInfo<T> info;
    final List<RelationInfo<?>> relations = new ArrayList<>();
    private final Constructor<T> constructor;
    private final Field[] fields;
    private final Field boxStoreField;
    /**
     * Rows live only in this map, so every entity is gone when the process ends, unlike ObjectBox,
     * which keeps them in database files.
     */
    private final TreeMap<Long, Map<Integer, Object>> rows = new TreeMap<>();
    /** relation id -> source id -> target ids */
    private final Map<Integer, Map<Long, List<Long>>> links = new HashMap<>();
    private long lastId;

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
        Class<T> type = info.getEntityClass();
        try {
            constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(type + " needs a no-arg constructor", e);
        }
        Property[] properties = info.getAllProperties();
        fields = new Field[properties.length];
        for (int i = 0; i < properties.length; i++) {
            Field f = field(type, properties[i].name);
            if (f == null || f.getType() != properties[i].type) {
                throw new IllegalStateException(type.getName() + " needs a field " + properties[i].type.getSimpleName()
                        + " " + properties[i].name);
            }
            fields[i] = f;
        }
        Field f = field(type, "__boxStore");
        boxStoreField = f != null && f.getType() == BoxStore.class ? f : null;
    }

    private static Field field(Class<?> type, String name) {
        try {
            Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            return type.getSuperclass() == null ? null : field(type.getSuperclass(), name);
        }
    }

    /** Puts the entity (new if its id is 0), writes the assigned id into it and returns that id. */
    public long put(T entity) {
        synchronized (store) {
            // Each completed collect call writes straight into the box, so a put that throws
            // partway, for example while putting a to-many target, leaves what was already stored,
            // unlike ObjectBox, which rolls the whole put back in its write transaction.
            return info.getCursorFactory().createCursor(new Transaction(), 0, store).put(entity);
        }
    }

    /** All entities whose value of the given property equals value, in id order; empty if none. */
    public List<T> find(Property property, String value) {
        synchronized (store) {
            checkProperty(property);
            List<Long> ids = new ArrayList<>();
            for (Map.Entry<Long, Map<Integer, Object>> row : rows.entrySet()) {
                Object stored = row.getValue().get(property.id);
                if (Objects.equals(value, stored)) ids.add(row.getKey());
            }
            return read(ids);
        }
    }

    /** Removes the entity with this id and its to-many links; unknown ids (like 0) are ignored. */
    public void remove(long id) {
        synchronized (store) {
            if (rows.remove(id) == null) return;
            for (Map<Long, List<Long>> relation : links.values()) relation.remove(id);
        }
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /** For Query.find: all entities, sorted by the given properties, largest first (null last). */
    @Internal
    public List<T> internalFind(final List<Property> orderDesc) {
        synchronized (store) {
            List<Long> ids = new ArrayList<>(rows.keySet());
            Collections.sort(ids, (a, b) -> {
                for (Property p : orderDesc) {
                    int c = compareValues(rows.get(b).get(p.id), rows.get(a).get(p.id));
                    if (c != 0) return c;
                }
                return 0;
            });
            return read(ids);
        }
    }

    @SuppressWarnings("unchecked")
    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        return ((Comparable<Object>) a).compareTo(b);
    }

    @Internal
    public void checkProperty(Property property) {
        Property[] all = info.getAllProperties();
        if (property.ordinal >= all.length || all[property.ordinal] != property) {
            throw new IllegalArgumentException("property " + property.name + " does not belong to " + info.getEntityName());
        }
    }

    // ---- used by Cursor, always under the store lock ----

    long store(long id, Map<Integer, Object> values) {
        if (id == 0) id = ++lastId;
        else lastId = Math.max(lastId, id);
        values.put(info.getIdProperty().id, id);
        rows.put(id, values);
        return id;
    }

    void link(RelationInfo<?> relation, long sourceId, List<Long> targetIds) {
        Map<Long, List<Long>> bySource = links.get(relation.relationId);
        if (bySource == null) links.put(relation.relationId, bySource = new HashMap<>());
        bySource.put(sourceId, targetIds);
    }

    RelationInfo<?> relationTo(Class<?> targetClass) {
        for (RelationInfo<?> relation : relations) {
            if (relation.targetInfo.getEntityClass() == targetClass) return relation;
        }
        throw new IllegalStateException(info.getEntityName() + " has no relation to " + targetClass.getName());
    }

    private List<T> read(List<Long> ids) {
        List<T> result = new ArrayList<>(ids.size());
        for (Long id : ids) {
            T entity = read(id);
            if (entity != null) result.add(entity);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private T read(long id) {
        Map<Integer, Object> row = rows.get(id);
        if (row == null) return null;
        try {
            T entity = constructor.newInstance();
            Property[] properties = info.getAllProperties();
            for (int i = 0; i < properties.length; i++) {
                Field f = fields[i];
                Object v = row.get(properties[i].id);
                if (v == null) {
                    if (!f.getType().isPrimitive()) f.set(entity, null);
                    continue;
                }
                if (f.getType() == boolean.class) v = ((Number) v).longValue() != 0;
                else if (f.getType() == Date.class) v = new Date(((Number) v).longValue());
                f.set(entity, v);
            }
            if (boxStoreField != null) boxStoreField.set(entity, store);
            // Every to-many list is refilled right away from the links, recursively through the
            // target boxes, whereas ObjectBox's ToMany loads its targets lazily on first access.
            for (RelationInfo<?> relation : relations) {
                List<Object> list = (List<Object>) ((ToManyGetter<T>) relation.toManyGetter).getToMany(entity);
                Map<Long, List<Long>> bySource = links.get(relation.relationId);
                List<Long> targetIds = bySource == null ? null : bySource.get(id);
                if (list == null) continue;
                list.clear();
                if (targetIds != null) list.addAll(store.boxFor(relation.targetInfo.getEntityClass()).read(targetIds));
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + info.getEntityName() + " " + id, e);
        }
    }
}
