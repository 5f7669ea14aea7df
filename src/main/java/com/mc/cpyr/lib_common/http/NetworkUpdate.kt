/*
 * Checks network reachability for WorkManager by opening a TCP socket to a host and port read from
 * system properties, with built-in defaults. startWork hands a shared resolver to
 * CallbackToFutureAdapter; the resolver launches an IO coroutine, reports the result to
 * NetworkUpdater, completes the future with success and schedules the next check.
 */
package com.mc.cpyr.lib_common.http

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.network.work.NetworkUpdater
import com.google.common.util.concurrent.ListenableFuture
import com.tools.time.core.util.DurationUtils
import com.base.common.lib.util.log.VLog
import java.net.InetSocketAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NetworkUpdate(val appContext: Context, workerParams: WorkerParameters) : ListenableWorker(appContext, workerParams) {

  /**
   * Holds no state, so the single companion instance serves every run.
   */
  private class NetworkUpdateResolver private constructor() : CallbackToFutureAdapter.Resolver<Result> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result>): Any {

      GlobalScope.launch(Dispatchers.IO) {
        try {
          val connected = java.net.Socket().use { socket ->
            socket.soTimeout = 5000
            socket.connect(InetSocketAddress(System.getProperty("app.reachability.host", "www.baidu.com"), Integer.getInteger("app.reachability.port", 80)))
            socket.isConnected
          }
          logger.info("channel status ->$connected")
          NetworkUpdater.setEnabled(connected)
        } catch (e: Exception) {
          logger.error("channel status exception-> fail")
          NetworkUpdater.setEnabled(false)
          // Both paths report success; a failed connect only shortens the next check to 1500 ms
          // instead of 60 minutes.
          completer.set(Result.success())
          NetworkUpdater.scheduleUpdate(1500L)
          return@launch
        }
        completer.set(Result.success())
        NetworkUpdater.scheduleUpdate(DurationUtils.minutesToMillis(60))
      }

      // CallbackToFutureAdapter uses this object as a debug label for the future.
      return "app:network:up"
    }

    companion object {
      val instance = NetworkUpdateResolver()
    }
  }

  override fun startWork(): ListenableFuture<Result> {
    return CallbackToFutureAdapter.getFuture(NetworkUpdateResolver.instance)
  }

  companion object {
    private val logger: VLog.TagLogger get() = VLog.scoped("NetworkUpdate")
  }


}
