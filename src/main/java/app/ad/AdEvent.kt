package app.ad

import app.feature.ad.core.manager.event.data.AdStatus

/** The status an ad reports: the ad manager's AdStatus. */
typealias AdEvent = AdStatus
