package app.attestation

import app.data.repository.AppDataManager
import timber.log.Timber

/**
 * Device attestation through SafetyNet. SafetyNet cannot run here (a plain stand-in, see README): a refresh is
 * only logged.
 */
object SafetyNetHelper {
    fun refreshAttestation(dataManager: AppDataManager) = Timber.d("SafetyNet attestation refresh for user %d", dataManager.userId)
}
