package app.common.data.bean

/** An ad request: the position it loads and the type of ad it is. */
class AdItem(val adId: String, val adType: String)
