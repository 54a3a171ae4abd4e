/*
 * Fastjson-mapped failure response that adds result_info, error_type and error_src string fields
 * to BaseEntity.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 失败响应
 */
public class ErrorResult extends BaseEntity {
    @JSONField(name = "result_info")
    public String resultInfo;

    @JSONField(name = "error_type")
    public String errorType;

    @JSONField(name = "error_src")
    public String errorSrc;
}
