/*
 * Identifies an ad endpoint either by an AdContainer token or by an Info holding a string value.
 * Each factory sets one of the two, and equals, hashCode and toString check the token first, then
 * the info. Two endpoints with tokens compare by token alone, and two endpoints with infos match
 * when their info values match.
 */
package unnamed;

import java.util.Objects;

public class Endpoint {
    public AdContainer token;
    public Info info;
    public String label;

    public static class Info {
        public String value;
    }

    /**
     * Instances come only from the factories, so at most one of token or info is set. Neither is
     * set only when null is passed in.
     */
    private Endpoint() {
    }

    public static Endpoint fromInfo(Info info) {
        Endpoint endpoint = new Endpoint();
        endpoint.info = info;
        return endpoint;
    }

    public static Endpoint fromToken(AdContainer adContainer) {
        Endpoint endpoint = new Endpoint();
        endpoint.token = adContainer;
        return endpoint;
    }

    public boolean hasInfo() {
        return this.info != null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Endpoint endpoint = (Endpoint) obj;
        // When both sides have a token, info is ignored and the tokens alone decide.
        if (hasToken() && endpoint.hasToken()) {
            return Objects.equals(this.token, endpoint.token);
        } else if (hasInfo() && endpoint.hasInfo() && Objects.equals(this.info.value, endpoint.info.value)) {
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            return false;
        } else {
            // Reached when the two sides hold different kinds, for example a token on one and an
            // info on the other. The null on one side then fails Objects.equals, so the result is
            // false.
            return Objects.equals(this.info, endpoint.info) && Objects.equals(this.token, endpoint.token);
        }
    }

    @Override
    public int hashCode() {
        // Hashes info.value rather than the Info object, so the hash agrees with the value-based
        // match in equals.
        return Objects.hash(this.info == null ? null : this.info.value, this.token);
    }

    public boolean hasToken() {
        return this.token != null;
    }

    @Override
    public String toString() {
        if (hasToken()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.token.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.token.getId() + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (hasInfo()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.info.value + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // Reached only when neither field is set, so both print as null.
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.info + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.token + "}";
        }
    }
}
