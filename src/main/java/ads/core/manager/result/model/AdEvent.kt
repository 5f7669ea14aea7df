package ads.core.manager.result.model

/** The status an ad in a container reports: the ad manager's AdStatus. */
typealias AdEvent = app.feature.ad.core.manager.event.data.AdStatus
