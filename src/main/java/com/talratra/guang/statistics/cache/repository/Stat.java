package com.talratra.guang.statistics.cache.repository;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One cached statistics event, kept until it is uploaded (StatWorker, StatHelper).
 */
@Entity(tableName = "stat")
public class Stat {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "statisticsId")
    public int id;

    public String sessionId;

    public String eventName;

    public String content;

    public long statCacheTime;

    // set once the event was taken for upload (sent)
    public boolean uploadEnable;

    // set once the upload that carried it succeeded
    public boolean uploadSuccess;

    @Override
    public String toString() {
        return eventName + "/" + sessionId;
    }
}
