package app.ad

/** Receives each status an ad goes through. */
interface ResultCallback<T> {
    /**
     * Called for each status change the ad reports.
     */
    fun onAdStatus(adStatus: T)
}
