package app.feature.ad.core.manager.event

import app.feature.ad.core.manager.event.data.AdStatus

/**
 * status says what happened; data is the ad it concerns and may be null.
 */
class AdEvent<T>(val status: AdStatus, val data: T?)
