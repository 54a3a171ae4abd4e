package unnamed;

/**
 * 任务
 */
public interface Task {

    /**
     * 执行
     */
    public void execute();
}
