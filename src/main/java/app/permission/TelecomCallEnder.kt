/*
 * Ends the active call through the platform TelecomManager, reporting false if it throws.
 */
package app.permission

import android.annotation.TargetApi
import android.content.Context
import android.telecom.TelecomManager

/**
 * TelecomManager.endCall is only available from API 28.
 */
@TargetApi(28)
class TelecomCallEnder(context: Context): CallEnder {
    private val telecomManager = (context.getSystemService(Context.TELECOM_SERVICE)) as TelecomManager

    override fun endCall(): Boolean {
        return try {
            telecomManager.endCall()
        } catch (e: Exception) {
            false
        }
    }
}
