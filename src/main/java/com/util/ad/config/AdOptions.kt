package com.util.ad.config

/** Which ad position a container ad is loaded for. */
class AdOptions(val adPosId: String = "change_bg_result")
