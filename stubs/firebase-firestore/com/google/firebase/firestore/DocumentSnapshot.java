// Stand-in for Cloud Firestore (firebase-firestore): the registry does not serve it. Documents live
// in memory in this process; the back-end stand-in or a test writes them with set, and
// snapshot listeners fire (on the main thread) when first added and on every change.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.HashMap;
import java.util.Map;

/** The fields of a document at one moment; empty when the document does not exist. */
public class DocumentSnapshot {

    private final String id;
    @Nullable
    private final Map<String, Object> data;

    /**
     * Only get, getString and getLong read these fields. The library's snapshot also offers
     * exists, getId and getData.
     */
    DocumentSnapshot(@NonNull String id, @Nullable Map<String, Object> data) {
        this.id = id;
        this.data = data == null ? null : new HashMap<>(data);
    }

    @Nullable
    public Object get(@NonNull String field) {
        return data == null ? null : data.get(field);
    }

    @Nullable
    public String getString(@NonNull String field) {
        Object value = get(field);
        if (value != null && !(value instanceof String)) {
            throw new RuntimeException("Field '" + field + "' is not a java.lang.String");
        }
        return (String) value;
    }

    /** Any stored number, as a Long. */
    @Nullable
    public Long getLong(@NonNull String field) {
        Object value = get(field);
        if (value != null && !(value instanceof Number)) {
            throw new RuntimeException("Field '" + field + "' is not a java.lang.Number");
        }
        return value == null ? null : ((Number) value).longValue();
    }

    @NonNull
    @Override
    public String toString() {
        return "DocumentSnapshot{key=" + id + ", data=" + data + "}";
    }
}
