package com.vellafen.module.mine.ui.detail

import com.vellafen.module.mine.ui.MineFragment

/** The mine menu opened as a page of its own (route /mine/fragment/home_detail). */
class MineDetailFragment : MineFragment()
