package app.startup

/** The device features handed to the DD SDK at init; the first commit asks nothing more of it. */
class DeviceFeatureManager
