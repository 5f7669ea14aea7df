package app.action.dispatch

/** The strategy a limit rule last parsed, with the key it came from and its interval (seconds). */
class LimitStore {
    private var params: String? = null
    /**
     * Until saveStrategy runs, defaultStrategy returns "count"; params start as null and time as
     * 0.
     */
    private var strategy = "count"
    private var time = 0L

    fun savedParams(): String? = params

    fun saveParams(params: String) {
        this.params = params
    }

    fun saveStrategy(strategy: String) {
        this.strategy = strategy
    }

    fun defaultStrategy(): String = strategy

    fun saveTime(time: Long) {
        this.time = time
    }
}
