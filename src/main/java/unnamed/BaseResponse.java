/*
 * Extends CodeValueHolder with a message, a numeric code and a detail string; ResponseCode names
 * four status values, 0 through 3.
 */
package unnamed;

public class BaseResponse extends CodeValueHolder {
    public static interface ResponseCode {
        public static final int STATUS_READY = 1;
        public static final int STATUS_TIMEOUT = 3;
        public static final int STATUS_NONE = 0;
        public static final int STATUS_FAILED = 2;
    }

    public String responseMessage;
    public int responseCode;
    public String responseDetail;
    
}
