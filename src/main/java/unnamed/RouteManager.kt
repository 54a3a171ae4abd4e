/*
 * Keeps one string value cached in memory and persisted through MmkvManager, and starts an ARouter
 * navigation that carries path. observeValue resolves the value from memory, then the store, then
 * the component provider, saving any non-empty result before passing it to the listener.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 路由管理器，负责路由跳转及值的缓存与回调
 */
class RouteManager private constructor() {

    val values = CopyOnWriteArrayList<Callback2<String, Done>>()
    val bound = AtomicBoolean(false)
    var path: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var cache: String = ""

    /**
     * Loads from the store only while the in-memory copy is empty, so an empty stored value is
     * re-read on every access.
     */
    val cached: String get() {
        if (cache.isEmpty()) {
            val stored = MmkvManager.getInstance()
                .getMmkv(PREF_STORE_NAME)
                .decodeString(PREF_VALUE_KEY, "")

            cache = stored ?: ""
        }

        return cache
    }

    companion object {

        @JvmField
        val PREF_STORE_NAME = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val PREF_VALUE_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmStatic
        val instance: RouteManager = RouteManagerHolder.instance
    }

    object RouteManagerHolder {
        val instance = RouteManager()
    }

    private fun fetchComponent(): String = ComponentManager
        .Companion
        .getInstance()
        .getProvider()
        .getValue()
        .orEmpty()

    // 路由跳转
    fun navigate() {
        // Copying path to a local makes the check and the value sent use the same string even if
        // path is reassigned in between.
        val mPath = path
        if (mPath.isNotEmpty()) {
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), " ")
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), mPath)
                .navigation()
        }
    }

    fun removeListener(listener: Callback2<in String, Done>) {
        values.remove(listener)
    }

    /**
     * 作用：取缓存值（为空时从组件读取并保存），再回调给监听者
     */
    fun observeValue(listener: Callback2<in String, Done>) {
        // With neither memory nor store holding a value, the provider's value is fetched and
        // saved; cached is read again for the listener and stays empty if that value was empty.
        var current = cached
        if (current.isEmpty()) {
            current = fetchComponent().orEmpty()
            saveCachedValue(current)
        }
        listener.invoke(cached)
    }

    fun saveCachedValue(value: String) {
        // Empty values are ignored, so neither the cache nor the stored entry can be cleared
        // through this method.
        if (value.isNotEmpty()) {
            cache = value
            MmkvManager.getInstance()
                .getMmkv(PREF_STORE_NAME)
                .encode(PREF_VALUE_KEY, value)
        }
    }
}
