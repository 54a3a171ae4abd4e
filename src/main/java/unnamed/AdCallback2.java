package unnamed;

public interface AdCallback2 {
    void onResult(AdEventListener result);
}
