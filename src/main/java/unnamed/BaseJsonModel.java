/*
 * Serializes any subclass to JSON through AnnotationJsonUtil, using its runtime class.
 */
package unnamed;

import org.json.JSONObject;

public class BaseJsonModel {
    public JSONObject toJson() {
        return AnnotationJsonUtil.toJsonObject(this, this.getClass());
    }
}
