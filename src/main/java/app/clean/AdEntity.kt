package app.clean

/** The clean-result page being shown: its name, the event params and its auto-close delay (s, 0 = off). */
class AdEntity(val pageName: String, val params: Map<String, String>, val delaySeconds: Int)
