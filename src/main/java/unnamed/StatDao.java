package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

/**
 * Statistics cache queries, in the order StatWorker uses them: events wait for upload, are taken
 * for upload (sent), marked done once the upload succeeded (its own items come back), then trimmed.
 */
@Dao
public interface StatDao {
    @Query("SELECT * FROM stat WHERE uploadEnable = 0 AND uploadSuccess = 0 ORDER BY statCacheTime")
    List<Stat> getAllStats();

    // a new start sends again what was sent without success
    @Query("UPDATE stat SET uploadEnable = 0 WHERE uploadSuccess = 0")
    void deleteAll();

    // marks the events taken for upload (sent) by their session ids
    @Query("UPDATE stat SET uploadEnable = 1 WHERE sessionId IN (:ids)")
    void deleteByIds(List<String> ids);

    @Insert
    void insertAll(List<Stat> stats);

    @Query("SELECT COUNT(*) FROM stat WHERE uploadEnable = 0 AND uploadSuccess = 0")
    int getCount();

    // marks done the events of a successful upload, by the session ids its items carry
    @Query("UPDATE stat SET uploadSuccess = 1 WHERE sessionId IN (:keys)")
    void deleteByKeys(List<String> keys);

    @Insert
    void insert(Stat stat);

    @Query("DELETE FROM stat WHERE uploadSuccess = 1")
    void clear();
}
