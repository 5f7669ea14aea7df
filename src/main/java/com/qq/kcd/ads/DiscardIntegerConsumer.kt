package com.qq.kcd.ads

import oOOOO00.oOOoo0o.oOOoo0o.o0oOo0.o0oOo0_2

/**
 * Consumer that ignores every value, including null.
 */
object DiscardIntegerConsumer : o0oOo0_2<Int> {
    override fun o0oOo0(t: Int?) {}
}
