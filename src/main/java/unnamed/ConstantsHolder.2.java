package unnamed;

public interface ConstantsHolder {
    interface Defaults {
        String key = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });
    }
}
