/*
 * Lazily builds one Room database and hands out the database and its DAO. The file name is a
 * decoded prefix plus the current process name after two regex replacements. getStatDao goes
 * through getDatabase, so the first call to either one triggers construction.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.talratra.guang.statistics.cache.repository.StatDatabase;

/**
 * StatDatabase 统计数据库单例持有者类
 *
 * 该类负责管理应用的统计数据库实例单例，确保在整个应用生命周期内
 * 只有一个 StatDatabase 实例存在。
 *
 *
 */
public class StatDatabaseHolder {
    // 数据库实例
    private final StatDatabase database;

    // 单例实例
    private static volatile StatDatabaseHolder instance;

    /**
     * 私有构造函数，初始化数据库实例
     */
    private StatDatabaseHolder() {
        // 获取SDK上下文
        Context context = ServiceLocator.get(SdkHost.class).getContext();
        // 获取当前进程名称
        String processName = AppUtils4.getProcessName(context);
        // Falls back to the package name when no process name is found, so the replaceAll calls
        // below never run on null.
        if (processName == null) {
            processName = context.getPackageName();
        }

        // 对进程名称依次做两次替换
        processName = processName.replaceAll(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        ).replaceAll(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        // 构建数据库文件名
        String databaseName = StringDecoder.decode(new byte[]{}, new byte[]{}) + processName;

        // 构建Room数据库实例
        database = Room.databaseBuilder(context, StatDatabase.class,
                        databaseName)
                .build();
    }

    /**
     * 获取StatDatabase实例（线程安全的单例实现）
     * 使用双重检查锁定模式确保线程安全
     *
     * @return StatDatabase实例
     */
    public static StatDatabase getDatabase() {
        long startTime = System.currentTimeMillis();
        try {

            // Double-checked locking: the lock is taken only while no holder exists, and volatile
            // makes the finished holder visible to other threads.
            if (instance == null) {
                synchronized (StatDatabaseHolder.class) {
                    if (instance == null) {
                        instance = new StatDatabaseHolder();
                    }
                }
            }

            // Callers get the database itself, never the holder, and the same database is shared
            // after the first build.
            return instance.database;

        } finally {
            // 记录耗时，超过阈值时输出
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829045931L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取StatDao接口实例
     *
     * @return StatDao接口实例，用于执行统计数据的数据库操作
     */
    public static StatDao getStatDao() {
        long startTime = System.currentTimeMillis();
        // Each call asks the shared database for its DAO, and no DAO is cached here.
        StatDao statDao = getDatabase().statDao();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045931L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statDao;
    }
}
