package com.app.common.core.data

import app.cleanup.home.model.MenuBusinessItem
import app.cleanup.home.model.MenuItem

/** What the cleanup home shows: the tool grid, the recommended tools and the jump row's type. */
class HomeData(val menuItems: List<MenuItem>?, val businessItems: List<MenuBusinessItem>?, val jumpType: Int)
