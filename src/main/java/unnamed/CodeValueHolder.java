/*
 * Pairs an int code with an optional value of any type, both public and mutable, and offers
 * constructors for the code only, for the code and value, or for neither.
 */
package unnamed;

public class CodeValueHolder<T> {
    public int code;
    public T value;
    
    public int getCode() {
        return code;
    }
    public void setCode(int code) {
        this.code = code;
    }
    public T getValue() {
        return value;
    }
    public void setValue(T value) {
        this.value = value;
    }
    
    /**
     * 提供给无内容情况
     */
    public CodeValueHolder(int code) {
        this(code, null);
    }
    
    /**
     * 全参数构造方法
     */
    public CodeValueHolder(int code, T value) {
        this.code = code;
        this.value = value;
    }
    
    public CodeValueHolder() {
    
    }
}
