package app.camera.dispatch.config

/** The camera dispatch settings; the default has none set. */
class DispatchConfig
