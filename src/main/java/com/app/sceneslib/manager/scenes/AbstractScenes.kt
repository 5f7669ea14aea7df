package com.app.sceneslib.manager.scenes

/** A scene as a landing card shows it: its name, button text and the warnings listed under it. */
abstract class AbstractScenes {
    class Info(val name: String, val buttonText: String)

    abstract val sceneInfo: Info

    /**
     * Null unless a subclass overrides it, so callers must allow for null.
     */
    open val warnings: List<String>? = null
}
