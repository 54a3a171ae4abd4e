package unnamed;

/** Result callback handed to SdkInitializer.init. */
public interface InitCallback {
}
