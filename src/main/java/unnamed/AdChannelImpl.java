package unnamed;

// A load channel of one stage (AdProviderResolver): counts the loaders running in it against its limit.
public class AdChannelImpl extends AbstractLoaderPool {
    private final String stageId;

    public AdChannelImpl(String stageId) {
        this.stageId = stageId;
    }

    @Override
    public String getChannelName() {
        return stageId;
    }
}
