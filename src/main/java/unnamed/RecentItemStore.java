/*
 * Keeps a history of AdContainer items in an MMKV store as one JSON array string under a single
 * key. addHistoryAsync hands each item to TaskExecutor2, whose task loads the stored array, puts
 * the item at the front and writes the whole array back. Only the add path is public; loading and
 * saving are private steps of that read-modify-write.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton holding the ad history store; obtain it through getInstance or
 * SingletonHolder.getInstance.
 */
public class RecentItemStore {
    /**
     * INSTANCE is created when SingletonHolder is first initialized, which happens on the first
     * getInstance call.
     */
    public static class SingletonHolder {
        private static final RecentItemStore INSTANCE = new RecentItemStore();

        private SingletonHolder() {}

        public static RecentItemStore getInstance() {
            return INSTANCE;
        }
    }

    private static final String storeId = StringDecoder.decode(new byte[] {},
            new byte[] {});
    private static final String historyKey = StringDecoder.decode(new byte[] {},
            new byte[] {});

    public static RecentItemStore getInstance() {
        return RecentItemStore.SingletonHolder.getInstance();
    }

    // Newest entries go to the front of the stored list.
    private static void addToHistory(AdContainer item) {
        // A null result covers a missing store, an absent or empty value and JSON that fails to
        // parse, so unreadable data is replaced by a one-item list.
        List<AdContainer> history = loadHistory();
        if(history == null){
            history = new ArrayList<>();
        }
        history.add(0,item);
        saveHistory(history);
    }

    
    private static void saveHistory(List<AdContainer> list){
        MMKV mmkv = MmkvManager.getInstance().getMmkv(storeId);
        if(mmkv == null){
            return;
        }
        // The whole list is serialized on every add, and nothing here caps its length.
        mmkv.encode(historyKey,JSON.toJSONString(list));
    }

    private static List<AdContainer> loadHistory(){
        MMKV mmkv = MmkvManager.getInstance().getMmkv(storeId);
        if(mmkv == null){
            return null;
        }
        try {
            // The empty default makes an absent key fall through to the null return below.
            String jsonStr = mmkv.decodeString(historyKey,"");
            if(!TextUtils.isEmpty(jsonStr)){
                return JSON.parseArray(jsonStr,AdContainer.class);
            }
        }catch (Exception ignored){
        }
        return null;
    }

    
    public void addHistoryAsync(AdContainer item){
        // The caller returns at once; the load, prepend and save all run on the executor's thread.
        TaskExecutor2.getInstance().execute(() -> RecentItemStore.addToHistory(item));
    }

    private RecentItemStore(){
        // The instance returned by getMmkv is not kept; every later access asks MmkvManager again.
        MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[] {},
                new byte[] {}));
    }
}
