/*
 * Implements DownloadStore purely in memory: download models are kept per id in one SparseArray,
 * and connection tasks as per-id lists in another, each synchronized on its own array. Models are
 * written through saveModel or insertModel and read back with findModel. Tasks are added with
 * insertTask, have offsets changed by updateProgress, are copied out by getPendingTasks and are
 * dropped for an id by markRunning. Many of the status callbacks do nothing, and getModelList
 * always returns an empty collection, so stored models can be reached only by id. The factory
 * hands out a new, unshared store on each provide call.
 */
package unnamed;

import android.util.SparseArray;

import com.liulishuo.filedownloader.model.ConnectionModel;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Keeps download models and connection tasks in memory only
public class MemoryDownloadStore implements DownloadStore {
    /**
     * Locked on itself for model reads and writes; clear and remove touch only this array, never
     * the task lists.
     */
    public final SparseArray<FileDownloadModel> modelsById = new SparseArray<>();
    /**
     * Lists here are created lazily by insertTask and are changed only while this array's lock is
     * held.
     */
    public final SparseArray<List<ConnectionModel>> callbacksById = new SparseArray<>();

    public static MemoryDownloadStoreFactory newFactory() {
        return new MemoryDownloadStoreFactory();
    }

    @Override
    public List<ConnectionModel> getPendingTasks(int id) {
        // A new list is returned on each call, empty when no tasks were inserted for the id, so
        // adding to or removing from it leaves the stored list unchanged.
        List result = new ArrayList();
        List tasks;
        synchronized(this.callbacksById) {
            tasks = this.callbacksById.get(id);
        }

        if(tasks != null) {
            result.addAll(tasks);
        }

        return result;
    }

    @Override
    public void saveModel(FileDownloadModel downloadModel) {
        synchronized (modelsById) {
            modelsById.put(downloadModel.getId(), downloadModel);
        }
    }

    @Override
    public void onError(int id, Throwable error, long soFar) {
    }

    @Override
    public void updateStatus(int id, String value, long first, long second, int count) {
    }

    @Override
    public void updateProgress(int id, int index, long offset) {
        synchronized(this.callbacksById) {
            List tasks = this.callbacksById.get(id);
            if(tasks == null) {
                return;
            }

            // Only the first task whose index matches gets the offset; unknown ids or indexes are
            // ignored without notice.
            Iterator iterator = tasks.iterator();

            while(iterator.hasNext()) {
                ConnectionModel task = (ConnectionModel)iterator.next();
                if(task.getIndex() == index) {
                    task.setCurrentOffset(offset);
                    return;
                }
            }

        }
    }

    @Override
    public void updateError(int id, Throwable error) {
    }

    @Override
    public void updateConnectionCount(int id, int count) {
    }

    @Override
    public void updateSpeed(int id, long value) {
    }

    @Override
    public void updateFileInfo(int id, long total, String first, String second) {
    }

    @Override
    public DownloadModelList getModelList() {
        return new EmptyModelCollection();
    }

    @Override
    public void updateSoFarBytes(int id, long value) {
    }

    @Override
    public void updateTotalBytes(int id, long value) {
        // Reporting a total byte count discards the model for that id entirely, so a later
        // findModel for it returns null.
        this.remove(id);
    }

    @Override
    public void clear() {
        synchronized(this.modelsById) {
            this.modelsById.clear();
        }
    }

    @Override
    public void deleteModel(int id) {
    }

    @Override
    public void insertModel(FileDownloadModel model) {
        if(model == null) {
            DownloadLogger.logWarn(this, "update but model == null!");
        } else if(this.findModel(model.getId()) != null) {
            synchronized(this.modelsById) {
                this.modelsById.remove(model.getId());
                this.modelsById.put(model.getId(), model);
            }
        } else {
            this.saveModel(model);
        }

    }

    @Override
    public FileDownloadModel findModel(int id) {
        synchronized(this.modelsById) {
            return this.modelsById.get(id);
        }
    }

    @Override
    public void markPending(int id) {
    }

    @Override
    public void markRunning(int id) {
        // Every connection task queued for the id is dropped at once.
        synchronized(this.callbacksById) {
            this.callbacksById.remove(id);
        }
    }

    @Override
    public void insertTask(ConnectionModel task) {
        int id = task.getId();
        synchronized(this.callbacksById) {
            List tasks = this.callbacksById.get(id);
            if(tasks == null) {
                tasks = new ArrayList();
                this.callbacksById.put(id, tasks);
            }

            tasks.add(task);
        }
    }

    @Override
    public boolean remove(int id) {
        synchronized(this.modelsById) {
            this.modelsById.remove(id);
            // Reports true whether or not the id was present.
            return true;
        }
    }

    public static class MemoryDownloadStoreFactory implements DownloadHelper.StreamProvider {
        @Override
        public DownloadStore provide() {
            return new MemoryDownloadStore();
        }
    }

    public class EmptyIterator implements Iterator<FileDownloadModel> {
        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public FileDownloadModel next() {
            // Returns null instead of throwing, so callers must rely on hasNext, which is always
            // false.
            return null;
        }

        @Override
        public void remove() {
        }
    }

    public class EmptyModelCollection implements DownloadStore.DownloadModelList {
        @Override
        public void clearAll() {
        }

        @Override
        public Iterator<FileDownloadModel> iterator() {
            return new EmptyIterator();
        }

        @Override
        public void insertAt(int index, FileDownloadModel model) {
        }

        @Override
        public void addModel(FileDownloadModel model) {
        }

        @Override
        public void removeModel(FileDownloadModel model) {
        }
    }
}
