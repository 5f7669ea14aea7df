/*
 * A function object that returns a new default DispatchConfig on each call.
 */
package com.qq.kcd.ads

import app.camera.dispatch.config.DispatchConfig

object LazyConfigFactory : () -> DispatchConfig {
    override fun invoke(): DispatchConfig = DispatchConfig()
}
