/*
 * Contract for a store of strings with an enabled flag and a token. Its four key constants are
 * decoded once, when the interface is initialized.
 */
package unnamed;

import java.util.Set;

public interface DataStore {
    String PREF_KEY_PRIMARY = StringDecoder.decode(new byte[0], new byte[0]);
    String PREF_KEY_SECONDARY = StringDecoder.decode(new byte[0], new byte[0]);
    String PREF_KEY_TERTIARY = StringDecoder.decode(new byte[0], new byte[0]);
    String PREF_KEY_QUATERNARY = StringDecoder.decode(new byte[0], new byte[0]);

    void addAll(Set<String> set);

    boolean contains2(String str);

    String getToken();

    boolean isEnabled();

    void remove(String str);

    int removeAll(Set<String> set);

    void reset();

    void setEnabled(boolean z);
}
