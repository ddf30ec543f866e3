package app.attestation

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.os.Build
import android.util.Base64
import android.util.Log
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays

/**
 * Helper class that generates the app's hash from its package name and signing signatures.
 */
class AppSignatureHelper(context: Context) : ContextWrapper(context) {

    fun getAppSignatures(): ArrayList<String> {
        val appCodes = ArrayList<String>()

        try {
            // Get all package signatures for the current package
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                val packageName = packageName
                val packageManager = packageManager
                val signatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures

                // For each signature create a compatible hash
                for (signature in signatures) {
                    val hash = hash(packageName, signature.toCharsString())

                    if (hash != null) {
                        appCodes.add(String.format("%s", hash))
                    }
                }
            }

        } catch (e: PackageManager.NameNotFoundException) {
            println("Unable to find package to obtain hash.")
            Log.e(TAG, "Unable to find package to obtain hash.", e)
        }

        return appCodes
    }

    fun hash(packageName: String, signature: String): String? {
        val appInfo = "$packageName $signature"
        try {
            // prepend android package name to app info and generate hash (SHA-256)
            val messageDigest = MessageDigest.getInstance(HASH_TYPE)
            messageDigest.update(appInfo.toByteArray(StandardCharsets.UTF_8))
            var hashSignature = messageDigest.digest()

            // keep the first 9 bytes of the hash
            hashSignature = Arrays.copyOfRange(hashSignature, 0, NUM_HASHED_BYTES)

            // compute base64 of the 9 byte hash code and keep the first 11 chars
            var base64Hash = Base64.encodeToString(hashSignature, Base64.NO_PADDING or Base64.NO_WRAP)

            base64Hash = base64Hash.substring(0, NUM_BASE64_CHAR)
            println("hash generated : $base64Hash")
            return base64Hash
        } catch (e: NoSuchAlgorithmException) {
            Log.e(TAG, "hash:NoSuchAlgorithm", e)
            println("hash:NoSuchAlgorithm")
        }

        return null
    }

    companion object {
        private val TAG = AppSignatureHelper::class.java.simpleName

        private val HASH_TYPE = "SHA-256"
        private val NUM_HASHED_BYTES = 9
        private val NUM_BASE64_CHAR = 11
    }
}
