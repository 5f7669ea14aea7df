package com.adsdk.mediation.core.api.callback.event

/** What an ad reports to the screen that shows it. */
enum class AdEvent { SHOW, CLICK, REWARD, CLOSE, ERROR }
