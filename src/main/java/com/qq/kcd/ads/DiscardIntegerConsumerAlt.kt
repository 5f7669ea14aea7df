/*
 * An RxJava Int consumer that ignores every value passed to it, including null.
 */
package com.qq.kcd.ads

import io.reactivex.functions.Consumer

object DiscardIntegerConsumerAlt : Consumer<Int> {
    override fun accept(t: Int?) {}
}
