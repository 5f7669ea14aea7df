package com.app.module.config.switches.manager

/** Online feature switches; each stays off until the online config turns it on. */
class SwitchManager private constructor() {
    val switches = Switches()

    class Switches {
        // It is not saved anywhere, so it is false again in every new process until something sets
        // it.
        var isApkEnabled = false
    }

    companion object {
        private val instance = SwitchManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
