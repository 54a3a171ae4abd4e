package unnamed;

/** Hands a web page the JSON result of an ad action it asked for. */
public interface AdResultCallback {

    void onResult(String result);
}
