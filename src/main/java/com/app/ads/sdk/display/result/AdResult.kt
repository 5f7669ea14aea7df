package com.app.ads.sdk.display.result

import app.feature.ad.core.manager.event.data.AdStatus

/** One step of an ad in a row: its status and what it shows. */
class AdResult<T>(val status: AdStatus, val data: T?)
