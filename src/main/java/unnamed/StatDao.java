package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

/**
 * Statistics cache queries, in the order StatWorker uses them: events wait until the server's
 * event list enables them, are taken for upload, then trimmed.
 */
@Dao
public interface StatDao {
    @Query("SELECT * FROM stat WHERE uploadEnable = 1 AND uploadSuccess = 0 ORDER BY statCacheTime")
    List<Stat> getAllStats();

    // a new start waits for a fresh event list
    @Query("UPDATE stat SET uploadEnable = 0 WHERE uploadSuccess = 0")
    void deleteAll();

    // marks the events taken for upload by their session ids
    @Query("UPDATE stat SET uploadSuccess = 1 WHERE sessionId IN (:ids)")
    void deleteByIds(List<String> ids);

    @Insert
    void insertAll(List<Stat> stats);

    @Query("SELECT COUNT(*) FROM stat WHERE uploadEnable = 1 AND uploadSuccess = 0")
    int getCount();

    // enables the events that the server's event list names
    @Query("UPDATE stat SET uploadEnable = 1 WHERE eventName IN (:keys)")
    void deleteByKeys(List<String> keys);

    @Insert
    void insert(Stat stat);

    @Query("DELETE FROM stat WHERE uploadSuccess = 1")
    void clear();
}
