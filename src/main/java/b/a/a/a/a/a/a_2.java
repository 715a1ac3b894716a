package b.a.a.a.a.a;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds a value set: b() starts one, f puts a value under its key and a() builds it.
 */
public class a_2 {

    /**
     * The empty value set.
     */
    public static final ValueSet c = new a_2().a();

    private final Map<Integer, Object> values = new HashMap<>();

    public static a_2 b() {
        return new a_2();
    }

    public a_2 f(int key, int value) {
        values.put(key, value);
        return this;
    }

    public ValueSet a() {
        final Map<Integer, Object> built = new HashMap<>(values);
        return new ValueSet() {
            @Override
            public <T> T objectValue(int key, Class<T> type) {
                Object value = built.get(key);
                return type.isInstance(value) ? type.cast(value) : null;
            }

            @Override
            public int intValue(int key) {
                return number(key).intValue();
            }

            @Override
            public float floatValue(int key) {
                return number(key).floatValue();
            }

            @Override
            public long longValue(int key) {
                return number(key).longValue();
            }

            // A value that is absent or not a number reads as 0.
            private Number number(int key) {
                Object value = built.get(key);
                return value instanceof Number ? (Number) value : 0;
            }
        };
    }
}
