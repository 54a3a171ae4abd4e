package unnamed;

/**
 * 条件过滤器：由子类实现对请求的判断
 */

public abstract class ConditionFilter {
    /**
     * 判断请求是否通过
     */

    public abstract boolean accept(AdRequest2 request) throws Exception;
}
