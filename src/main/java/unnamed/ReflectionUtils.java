/*
 * Reads a field by name from one class through reflection. It returns null when the class is null
 * or when the lookup or read throws.
 */
package unnamed;

import java.lang.reflect.Field;

public class ReflectionUtils {

    public static Object getFieldValue(Object obj, Class<?> clazz, String fieldName) {
        long _startTime = System.currentTimeMillis();
        if (clazz == null) {
            long _endTime = System.currentTimeMillis() - _startTime;
            if (_endTime > 1715829046014L)
                System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        Object value;
        try {
            // getDeclaredField searches only clazz itself, not its superclasses, and obj may be
            // null for a static field. A null result cannot be told apart from a field that holds
            // null.
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            value = field.get(obj);
        } catch (Throwable t) {
            long _endTime2 = System.currentTimeMillis() - _startTime;
            if (_endTime2 > 1715829046014L)
                System.out.println(_endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        long _endTime1 = System.currentTimeMillis() - _startTime;
        if (_endTime1 > 1715829046014L)
            System.out.println(_endTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }
}
