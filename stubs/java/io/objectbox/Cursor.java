// Stand-in for ObjectBox 1.x io.objectbox.Cursor: base of the generated *Cursor classes. Their put
// hands property ids and values to the collect calls; the first call (flag 1) opens a row, the call
// with flag 2 completes it, stores it under keyIfComplete (or a new id when 0) and returns the id.
// A property id of 0 means "not written". checkApplyToManyToDb stores the targets of a to-many list
// (a ToMany or a plain List) and links them to the entity just put.
package io.objectbox;

import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToMany;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class Cursor<T> {
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 1 << 1;

    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;
    private Map<Integer, Object> pending;
    private long lastPutId;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    private long collect(long keyIfComplete, int flags, Object... idsAndValues) {
        if ((flags & PUT_FLAG_FIRST) != 0 || pending == null) pending = new HashMap<>();
        for (int i = 0; i < idsAndValues.length; i += 2) {
            int id = (Integer) idsAndValues[i];
            Object value = idsAndValues[i + 1];
            if (id != 0) pending.put(id, value instanceof byte[] ? ((byte[]) value).clone() : value);
        }
        if ((flags & PUT_FLAG_COMPLETE) == 0) return 0;
        Map<Integer, Object> row = pending;
        pending = null;
        return lastPutId = boxStoreForEntities.boxFor(entityInfo.getEntityClass()).store(keyIfComplete, row);
    }

    /**
     * The cursor handle is ignored in every collect call; rows go to the in-memory Box of this
     * entity class, not to native code as in ObjectBox.
     */
    protected long collect313311(long cursor, long keyIfComplete, int flags,
                                 int idStr1, String valueStr1, int idStr2, String valueStr2, int idStr3, String valueStr3,
                                 int idBytes, byte[] valueBytes,
                                 int idLong1, long valueLong1, int idLong2, long valueLong2, int idLong3, long valueLong3,
                                 int idInt1, int valueInt1, int idInt2, int valueInt2, int idInt3, int valueInt3,
                                 int idFloat, float valueFloat, int idDouble, double valueDouble) {
        return collect(keyIfComplete, flags, idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3, idBytes, valueBytes,
                idLong1, valueLong1, idLong2, valueLong2, idLong3, valueLong3,
                idInt1, valueInt1, idInt2, valueInt2, idInt3, valueInt3, idFloat, valueFloat, idDouble, valueDouble);
    }

    protected long collect400000(long cursor, long keyIfComplete, int flags, int idStr1, String valueStr1,
                                 int idStr2, String valueStr2, int idStr3, String valueStr3, int idStr4, String valueStr4) {
        return collect(keyIfComplete, flags, idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3, idStr4, valueStr4);
    }

    protected long collect004000(long cursor, long keyIfComplete, int flags, int idLong1, long valueLong1,
                                 int idLong2, long valueLong2, int idLong3, long valueLong3, int idLong4, long valueLong4) {
        return collect(keyIfComplete, flags, idLong1, valueLong1, idLong2, valueLong2, idLong3, valueLong3, idLong4, valueLong4);
    }

    /** Puts every target of the list and makes them the relation's targets for the entity just put. */
    protected <TARGET> void checkApplyToManyToDb(List<TARGET> list, Class<TARGET> targetClass) {
        if (list == null) return;
        Box<T> box = boxStoreForEntities.boxFor(entityInfo.getEntityClass());
        RelationInfo<?> relation = list instanceof ToMany ? ((ToMany<?>) list).relationInfo : null;
        if (relation == null || relation.sourceInfo != entityInfo || relation.targetInfo.getEntityClass() != targetClass) {
            relation = box.relationTo(targetClass);
        }
        Box<TARGET> targets = boxStoreForEntities.boxFor(targetClass);
        List<Long> targetIds = new ArrayList<>();
        for (TARGET target : new ArrayList<>(list)) {
            if (target != null) targetIds.add(targets.put(target));
        }
        box.link(relation, lastPutId, targetIds);
    }
}
