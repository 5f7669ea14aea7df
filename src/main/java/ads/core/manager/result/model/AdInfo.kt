package ads.core.manager.result.model

/** The ad shown in a container: the ad manager's AdContent. */
typealias AdInfo = app.feature.ad.core.manager.event.data.AdContent
