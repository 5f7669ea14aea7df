package com.mc.cpyr.common.helper

import androidx.fragment.app.Fragment

/** Helper made with a fragment; it holds the fragment it was made for. */
class FragmentHelper(val fragment: Fragment)
