/*
 * Computes the SHA-1 fingerprint of the app's own signing certificate and compares it with a
 * hard-coded colon-separated value. getApkSha1 reads the first signer from the package info,
 * re-parses it as X.509, digests its encoded form and formats the digest through toColonHex. Any
 * error along that path yields null. checkSha1 runs the comparison only on API 28 and above,
 * logging both fingerprints through ForegroundCheck.
 */
package app.signature

import android.content.pm.PackageManager
import android.os.Build
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.util.Locale
import app.base.common.context.ApplicationHolder

object SignatureVerifier {


    fun getApkSha1(): String? {
        try {
            val context = ApplicationHolder.application
            val apkContentsSigners =
                context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo!!.apkContentsSigners
            // Only the signer at index 0 is hashed; an empty array throws here and the method
            // returns null through the catch.
            val cert = apkContentsSigners[0].toByteArray()
            val input = ByteArrayInputStream(cert)
            val cf = CertificateFactory.getInstance("X509")
            val c = cf.generateCertificate(input)
            val md = MessageDigest.getInstance("SHA1")
            val publicKey = md.digest(c.encoded)
            return toColonHex(publicKey)
        } catch (e: NoSuchFieldError) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun toColonHex(bytes: ByteArray): String {
        val sb = StringBuilder(bytes.size * 2)
        for (i in bytes.indices) {
            // Negative bytes sign-extend, so -1 gives "ffffffff" and the substring keeps "ff"; 5
            // gives "5" and is padded to "05". For example, [5, -1] becomes "05:FF".
            var oxy = Integer.toHexString(bytes[i].toInt())
            val len = oxy.length
            if (len == 1) {
                oxy = "0$oxy"
            }
            if (len > 2) {
                oxy = oxy.substring(len - 2, len)
            }
            sb.append(oxy.uppercase(Locale.getDefault()))
            if (i < bytes.size - 1) {
                sb.append(':')
            }
        }
        return sb.toString()
    }


    fun checkSha1(): Boolean {
        var success = true
        // Below API 28 no comparison is made and success stays true.
        if (Build.VERSION.SDK_INT >= 28) {
            val sha1 = getApkSha1()
            ForegroundCheck.log("SignatureUtil", "checkSha1: sha1:$sha1")
            ForegroundCheck.log("SignatureUtil", "checkSha1: SHA1:5B:CB:81:A1:F8:6C:5F:A3:7C:2A:F2:2A:69:AD:2C:8D:FE:32:2C:BC")
            // A null sha1 compares unequal, so a failed read counts as a mismatch.
            success = "5B:CB:81:A1:F8:6C:5F:A3:7C:2A:F2:2A:69:AD:2C:8D:FE:32:2C:BC" == sha1
        }
        return success
    }
}
