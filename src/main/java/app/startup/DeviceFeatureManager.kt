package app.startup

/** The device features handed to the DD SDK at init: a marker with no members. */
class DeviceFeatureManager
