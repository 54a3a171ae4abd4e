/*
 * Carries an ad error report whose three string fields fastjson maps to snake_case JSON keys via
 * JSONField.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class AdErrorResponse extends BaseEntity {

    @JSONField(name = "adpos_id")
    public String adPosId;
    @JSONField(name = "result_info")
    public String resultInfo;
    @JSONField(name = "error_type")
    public String errorType;
}
