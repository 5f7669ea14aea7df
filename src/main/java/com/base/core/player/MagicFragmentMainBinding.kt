package com.base.core.player

import com.app.core.player.PlayState

/** One player state change, as AmazingVideoPlayer posts it. */
class MagicFragmentMainBinding(val state: PlayState)
