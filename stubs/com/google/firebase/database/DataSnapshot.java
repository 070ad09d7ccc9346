/*
 * Stand-in for the Firebase Realtime Database client (not served here): see FirebaseDatabase. A
 * snapshot is a copy of one node, taken when it is delivered.
 */
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public DatabaseReference getRef() {
        return ref;
    }

    /** One snapshot a child, in key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                children.add(new DataSnapshot(ref.child(e.getKey()), e.getValue()));
            }
        }
        return children;
    }

    /**
     * Null for a node that does not exist; a node with children becomes a new T, each child set on
     * the field of the same name (children with no such field are skipped).
     */
    public <T> T getValue(Class<T> valueType) {
        if (!(value instanceof Map)) {
            return valueType.cast(value);
        }
        try {
            T object = valueType.getDeclaredConstructor().newInstance();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                Field field;
                try {
                    field = valueType.getDeclaredField(e.getKey());
                } catch (NoSuchFieldException absent) {
                    continue;
                }
                field.setAccessible(true);
                field.set(object, e.getValue());
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't convert " + ref.getPath() + " to " + valueType.getName(), e);
        }
    }
}
