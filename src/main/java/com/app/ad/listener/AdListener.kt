package com.app.ad.listener

/** The listener handed to a list row's ad; the row's ad reports through its adapter's callback. */
class AdListener
