package com.qq.kcd.ads

import app.ad.AdEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdStatusHandlerTest {
    @Test
    fun onlyCloseRunsTheRewardCallback() {
        var closed = 0
        // Only CLOSE runs the callback. An error or a successful show leaves the count at 0.
        val handler = AdStatusHandler { closed++ }
        handler(AdEvent.ERROR)
        handler(AdEvent.SHOW_SUCCESS)
        assertEquals(0, closed)
        handler(AdEvent.CLOSE)
        assertEquals(1, closed)
    }
}
