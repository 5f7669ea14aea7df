/*
 * Runs network, device and multi-step security checks on a NetworkInfo through one RiskService
 * that is created on first use.
 */
package data.security

import com.app.sceneslib.manager.network.NetworkInfo
import com.app.sceneslib.data.source.service.RiskService

class SecurityCheckRepository {
    val riskService: RiskService by lazy { RiskService() }

    suspend fun checkNetworkSecurity(networkInfo: NetworkInfo): Boolean {
        // Steps run in order and && stops at the first false, so if step 2 fails, steps 3 to 5 are
        // never called and the result is false.
        return riskService.checkStep1(networkInfo) &&
                riskService.checkStep2(networkInfo) &&
                riskService.checkStep3(networkInfo) &&
                riskService.checkStep4(networkInfo) &&
                riskService.checkStep5(networkInfo)
    }
    suspend fun checkNetworkStatus(networkInfo: NetworkInfo): Boolean {
        return riskService.checkNetwork(networkInfo)
    }
    suspend fun checkDeviceSecurity(networkInfo: NetworkInfo): Boolean {
        return riskService.checkDevice(networkInfo)
    }
}
