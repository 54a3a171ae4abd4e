/*
 * Base RecyclerView holder that checks whether its item is on screen. It first compares the item's
 * list position with the LinearLayoutManager's visible range, then measures pixels using the
 * item's local visible rect. checkViewFullVisible calls checkViewInListVisible first, so both
 * checks depend on the owner setting the recyclerView field before use. onBind, onResume and
 * onScrollStop all lead to trackModuleShow, which posts its work onto the item view's message
 * queue.
 */
package com.syvetor.hongbao.base

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.StringDecoder

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * 模块名称
     */
    var moduleName: String? = null

    /**
     * 模块顺序
     */
    var moduleOrder = 0

    /**
     * The adapter or owner must assign this; while it is null, both visibility checks return
     * false.
     */
    var recyclerView: RecyclerView? = null

    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private var callOnBindTrackModuleShow = true


    /**
     * 当前 View 是否已完全显示在屏幕上
     */
    fun checkViewFullVisible(): Boolean {
        // The cheap position test runs first, so a holder outside the layout manager's visible
        // range is rejected without measuring anything.
        if (!checkViewInListVisible()) {
            return false
        }
        val rect = Rect()
        // Returns false when no part of the view is visible, for example when it has scrolled
        // completely off.
        val getGlobalVisibleRect: Boolean = itemView.getLocalVisibleRect(rect)
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getGlobalVisibleRect
        if (getGlobalVisibleRect) {
            val visibleHeight: Int = rect.height()
            val visibleRectBottom: Int = rect.bottom
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + visibleRectBottom
            val measuredHeight = itemView.measuredHeight
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight
            // The measuredHeight > 0 guard keeps an unmeasured zero-height view from passing as 0
            // >= 0. Example: a view measured at 200 px with 150 px visible gives false, while 200
            // px visible gives true.
            if (measuredHeight > 0 && visibleHeight >= measuredHeight) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return true
            }
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return false
    }

    /**
     * 判断 ItemView 的 Layout 位置是否在现实的 layoutManager.findFirstVisible 到 layoutManager.findLastVisible 之间(即可以看到)
     */
    fun checkViewInListVisible(): Boolean {
        if (recyclerView == null) {
            return false
        }
        val layoutManager = recyclerView?.layoutManager
        // Only LinearLayoutManager and its subclasses are handled; any other layout manager falls
        // through to false.
        if (layoutManager is LinearLayoutManager) {
            val layoutManager = layoutManager as LinearLayoutManager
            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            val lastVisible = layoutManager.findLastVisibleItemPosition()
            val layoutPosition = layoutPosition
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + firstVisible
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lastVisible
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + layoutPosition
            // NO_POSITION (-1) means the holder has no layout position yet or is being removed.
            if (layoutPosition == RecyclerView.NO_POSITION) {
                return false
            }
            /**
             * 1.item的最后一个可见位置大于当前item的位置
             */
            if (lastVisible > layoutPosition) {
                return true
            }

            /**
             * 2.item的位置刚好在即将看见和最后一个可见之间
             */
            if (layoutPosition in firstVisible..lastVisible) {
                return true
            }
        }
        return false
    }

    /**
     * A subclass that overrides onBind or onResume without calling super no longer reaches
     * trackModuleShow.
     */
    open fun onBind(position: Int) {
        trackModuleShow()
    }

    open fun onResume() {
        trackModuleShow()
    }

    fun onScrollStop() {
        trackModuleShow()
    }

    fun trackModuleShow() {
        itemView.post {

            if (callOnBindTrackModuleShow) {
            }

        }
    }

}
