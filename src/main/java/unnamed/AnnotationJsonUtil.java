/*
 * Builds an org.json object from the fields of a model that carry AutoSensorsField, using each
 * annotation's value as the key. Only fields declared directly on the given class are read, so
 * inherited annotated fields are skipped unless that superclass is passed instead. Each value is
 * converted according to its runtime type, and a failure on one field is printed and skipped
 * without stopping the others.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.statistics.AutoSensorsField;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONObject;

public class AnnotationJsonUtil {
    public static JSONObject toJsonObject(BaseJsonModel baseJsonModel, Class<?> cls) {
        JSONObject json = null;
        Field[] fields = cls.getDeclaredFields();
        // getDeclaredFields returns an empty array, not null, when nothing is declared, so a class
        // with no fields yields a null result rather than an empty object.
        if (fields != null && fields.length > 0) {
            // Access is enabled once for the whole array so private fields can be read.
            Field.setAccessible(fields, true);
            json = new JSONObject();
            for (Field field : fields) {
                try {
                    AutoSensorsField autoSensorsField = field.getAnnotation(AutoSensorsField.class);
                    if (null != autoSensorsField) {
                        Object fieldValue = field.get(baseJsonModel);
                        // Null values are left out, so their key is simply absent from the result.
                        if (null != fieldValue) {
                            String key = autoSensorsField.value();
                            if (fieldValue instanceof String) {
                                json.put(key, (String) fieldValue);
                            } else if (fieldValue instanceof Long) {
                                json.put(key, ((Long) fieldValue).longValue());
                            } else if (fieldValue instanceof Integer) {
                                json.put(key, ((Integer) fieldValue).intValue());
                            } else if (fieldValue instanceof Double) {
                                json.put(key, ((Double) fieldValue).doubleValue());
                            } else if (fieldValue instanceof Float) {
                                json.put(key, ((Float) fieldValue).floatValue());
                            } else if (fieldValue instanceof Character) {
                                // Under Java overload rules charValue widens to int, so 'A' is
                                // stored as the number 65.
                                json.put(key, ((Character) fieldValue).charValue());
                            } else if (fieldValue instanceof JSONObject || fieldValue instanceof JSONArray) {
                                json.put(key, fieldValue);
                            } else {
                                // Any other type, such as a list or a nested model, is serialized
                                // by fastjson and stored as a JSON string, not as a nested object.
                                json.put(key, JSON.toJSONString(fieldValue));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return json;
    }
}
