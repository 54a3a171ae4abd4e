package unnamed

import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * Holds what the app keeps of its config between screens: the user's test group (kept on disk),
 * the start counts and whether the ad-free mode is on.
 */
class ConfigHolder private constructor() {

    private var startStats: AppStartStats? = null

    fun getStartStats(): AppStartStats? = startStats

    companion object {

        private const val PREFS = "config_holder"
        private const val KEY_USER_GROUP = "user_group"

        @JvmField
        val instance = ConfigHolder()

        @JvmStatic
        var isAdsAllowed = false

        private var userGroup: String? = null

        private fun prefs() = Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

        @JvmStatic
        fun saveUserGroup(group: String) {
            userGroup = group
            prefs().edit().putString(KEY_USER_GROUP, group).apply()
        }

        @JvmStatic
        fun loadUserGroup(): String? {
            if (userGroup == null) {
                userGroup = prefs().getString(KEY_USER_GROUP, null)
            }
            return userGroup
        }

        /** Drops what is held in memory so that the next read comes from disk. */
        @JvmStatic
        fun refresh() {
            userGroup = null
        }

        @JvmStatic
        fun release() {
            userGroup = null
            instance.startStats = null
        }
    }
}
