package unnamed;

import com.tencent.mmkv.MMKV;

/** Static face of MmkvManager: the cached MMKV store of an id. */
public class MmkvProvider {

    public static MMKV getMmkv(String mmapID) {
        return MmkvManager.getInstance().getMmkv(mmapID);
    }

    public static MMKV getStore(String mmapID) {
        return getMmkv(mmapID);
    }

    public static MMKV openMmkv(String mmapID) {
        return getMmkv(mmapID);
    }
}
