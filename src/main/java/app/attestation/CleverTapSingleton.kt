/*
 * Hands out one CleverTapAPI made at construction; getInstance ignores its context and never
 * returns null.
 */
package app.attestation

import android.content.Context
import com.clevertap.android.sdk.CleverTapAPI
import javax.inject.Inject
import javax.inject.Singleton

/** The app's one CleverTap client. */
@Singleton
class CleverTapSingleton @Inject constructor() {
    private val cleverTap = CleverTapAPI()

    fun getInstance(context: Context): CleverTapAPI? = cleverTap
}
