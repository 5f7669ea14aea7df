package ads.core.manager.result

import ads.core.manager.result.model.AdEvent

/** One step of an ad in a container: what happened and the ad. */
class AdResult<T>(val event: AdEvent, val data: T?) {
    /**
     * Prints only the event; the data is left out.
     */
    override fun toString() = "AdResult($event)"
}
