/*
 * Decides whether this device belongs to a test group by matching its device check digit, as text,
 * against the entries of a stored group string. A lazily created singleton holds the group name,
 * saving every non-null assignment to ConfigHolder and loading it from there when unset.
 */
package com.syvetor.hongbao.util

import android.text.TextUtils
import unnamed.ConfigHolder
import unnamed.DeviceCodeUtils
import unnamed.StringDecoder

/**
 * 用户分组识别管理器，负责识别用户分组
 */
class UserGroupTestManager private constructor() {

    companion object {

        private val userGroupTestManager by lazy {
            UserGroupTestManager()
        }

        val instance get() = userGroupTestManager
    }

    var groupName: String? = null
        set(value) {
            field = value
            if (value != null) {
                ConfigHolder.saveUserGroup(value)
            }
        }
        get() {
            // While the stored value stays null, every read retries the load.
            if (field == null) {
                field = ConfigHolder.loadUserGroup()
            }
            return field
        }

    fun isInTestGroup(): Boolean {
        return matchesGroup(groupName)
    }

    /**
     * 检查分组
     */
    fun matchesGroup(name: String?): Boolean {
        if (name != null) {
            if (TextUtils.isEmpty(name)) {
                return false
            }
            // Entries must equal this text exactly, with no trimming.
            val code = DeviceCodeUtils.deviceCheckDigit().toString()
            try {
                // the group string lists the matching codes, split by a decoded separator
                val groups = Regex(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .split(name, 0)
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                for (group in groups) {
                    if (code == group) {
                        return true
                    }
                }
            } catch (e: Exception) {
                // ignore it
            }
        }
        // A null name, no matching entry, or any exception while splitting all give false.
        return false
    }
}
