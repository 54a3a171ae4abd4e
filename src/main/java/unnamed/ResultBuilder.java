/*
 * Fluent builder for the SDK Result type. create() starts with success false, code -1 and no
 * message; setters return the builder for chaining; build() copies the current fields into an
 * immutable ResultImpl.
 */
package unnamed;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

public class ResultBuilder {
    private boolean success = false;
    private int code = -1;
    private String message = null;
    /**
     * A null here is replaced at build time by the output of ValueSetBuilder.create().build().
     */
    private ValueSet values = null;

    /**
     * Private, so create() is the only way to get a builder.
     */
    private ResultBuilder() {
    }

    public final static ResultBuilder create() {
        return new ResultBuilder();
    }

    public ResultBuilder setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public ResultBuilder setCode(int code) {
        this.code = code;
        return this;
    }

    public ResultBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public ResultBuilder setValues(ValueSet values) {
        this.values = values;
        return this;
    }

    /**
     * Each call makes a new ResultImpl, so the builder can be reused, and later setter calls leave
     * earlier results unchanged. The ValueSet passed to setValues is shared by reference, not
     * copied.
     */
    public Result build() {
        return new ResultImpl(this.success, this.code, this.message, null == this.values ? ValueSetBuilder.create().build() : this.values);
    }


    /**
     * Only build() can construct this, through the private constructor, and all fields are final.
     */
    public static final class ResultImpl implements Result {
        private final boolean success;
        private final int code;
        private final String message;
        private final ValueSet values;

        @Override
        public int code() {
            return this.code;
        }

        @Override
        public boolean isSuccess() {
            return this.success;
        }

        @Override
        public String message() {
            return this.message;
        }

        @Override
        public ValueSet values() {
            return this.values;
        }

        private ResultImpl(boolean success, int code, String message, ValueSet values) {
            this.success = success;
            this.code = code;
            this.message = message;
            this.values = values;
        }
    }
}
