/*
 * A singleton that reports three fixed event names to Sensors. Each event carries the ad object's
 * simple class name and, for completion, the ad id; either one is left out when it is null.
 */
package com.syvetor.basis.statistics

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/** Reports a web page's reward-ad steps (shown, exposed, completed) to Sensors analytics. */
class SensorsMustangAD private constructor() {

    fun trackShow(ad: Any?) = track("ad_show", ad, null)

    fun trackExposure(ad: Any?) = track("ad_exposure", ad, null)

    fun trackComplete(ad: Any?, adId: String?) = track("ad_complete", ad, adId)

    private fun track(event: String, ad: Any?, adId: String?) {
        val props = JSONObject()
        if (ad != null) props.put("ad", ad.javaClass.simpleName)
        if (adId != null) props.put("ad_id", adId)
        // Any failure of the analytics call is swallowed, so tracking never throws into the
        // caller's ad flow.
        try {
            SensorsDataAPI.sharedInstance().track(event, props)
        } catch (ignored: Throwable) {
        }
    }

    companion object {
        private val INSTANCE by lazy { SensorsMustangAD() }

        fun getInstance(): SensorsMustangAD = INSTANCE
    }
}
