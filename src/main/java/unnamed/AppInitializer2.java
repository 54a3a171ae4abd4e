/*
 * Contract for code that sets itself up once it receives the Application instance.
 */
package unnamed;

import android.app.Application;

public interface AppInitializer2 {
    /**
     * 初始化方法,在这里处理相关的初始化逻辑。
     *
     * @param application 应用程序实例,可以通过该参数获取到应用程序的上下文等信息。
     */
    void init(Application application);
}
