package com.app.main.model

/** A device on the Wi-Fi network, shown by its name. */
data class WifiDevice(val name: String)
