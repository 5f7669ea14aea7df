package com.base.core.player

import com.app.core.player.PlayState

/** One player state change, as AmazingVideoPlayer posts it. */
class PlayStateEvent(val state: PlayState)
