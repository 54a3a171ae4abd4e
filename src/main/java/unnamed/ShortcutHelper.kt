package unnamed

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.syvetor.hongbao.R
import com.syvetor.hongbao.shortcut.ShortcutPolytechnicActivity
import com.syvetor.hongbao.util.UserGroupTestManager

class ShortcutHelper private constructor() {
    private val removeIconRes: Int get() = R.drawable.shortcut_remove_red_icon
    private val uninstallIconRes: Int get() = R.drawable.shortcut_uninstall_red_icon

    fun refreshShortcuts(context: Context = AppUtils2.getApplication()) {
        if (!canPinShortcut()) return
        var usedFallback = false
        if (UserGroupTestManager.instance.isInTestGroup()) {
            val primaryId = shortcutId
            val primaryLabel = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val primaryIcon = IconCompat.createWithResource(context, uninstallIconRes)
            usedFallback = createShortcut(context, primaryId, primaryLabel, primaryIcon, buildPrimaryIntent())

            val secondaryId = secondaryShortcutId
            val secondaryLabel = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val secondaryIcon = IconCompat.createWithResource(context, removeIconRes)
            createShortcut(context, secondaryId, secondaryLabel, secondaryIcon, buildSecondaryIntent())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        ConfigHolder.refresh()
        if (usedFallback) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    fun removeAllShortcuts(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManagerCompat.removeAllDynamicShortcuts(context)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    fun canPinShortcut(): Boolean {
        if (ConfigHolder.isAdsAllowed) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return false
        }
        if (!AppPrefs.getInstance().shouldPromptUser()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return false
        }
        if (!AppPrefs.getInstance().isLargeBuildNumber) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return false
        }
        return true
    }

    private fun buildPrimaryIntent(): Intent {
        val intent = createBaseIntent()
        intent.action = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return intent
    }

    private fun buildSecondaryIntent(): Intent {
        val intent = createBaseIntent()
        intent.action = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return intent
    }

    private fun createBaseIntent(): Intent {
        val intent = Intent(AppUtils2.getApplication(), ShortcutPolytechnicActivity::class.java)
        //设置其他必要的 Intent 属性
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        return intent
    }

    private fun removeShortcuts(context: Context, list: List<String>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManagerCompat.removeDynamicShortcuts(context, list)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$list"
        }
    }

    object Holder {
        val helper: ShortcutHelper = ShortcutHelper()
    }

    companion object {
        val instance: ShortcutHelper = Holder.helper
        val shortcutId: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val secondaryShortcutId: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }


    private fun createShortcut(
        context: Context,
        id: String,
        label: String,
        icon: IconCompat,
        intent: Intent
    ): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val shortcut = ShortcutInfoCompat.Builder(context, id)
                .setShortLabel(label)
                .setIcon(icon)
                .setIntent(intent)
                .build()
            ShortcutManagerCompat.pushDynamicShortcut(context, shortcut)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$id${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$label"
            return true
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return false
    }
}
