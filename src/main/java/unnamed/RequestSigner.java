/*
 * Defines the contract for turning a non-null map of request parameters into a single signature
 * string, along with a nested set of shared key-name constants.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Map;

public interface RequestSigner {

    String sign(@NonNull Map<String, String> paramMap);

    /**
     * Key names shared by implementations, decoded once when the interface is initialised.
     */
    interface SignKeys {

        String KEY_FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_THIRD = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_FOURTH = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_FIFTH = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
