package app.attestation

import app.data.repository.AppDataManager
import timber.log.Timber

/**
 * Device attestation through SafetyNet. SafetyNet cannot run here (a plain stand-in, see README): a refresh is
 * only logged.
 */
object SafetyNetHelper {
    fun refreshAttestation(dataManager: AppDataManager) = Timber.d("SafetyNet attestation refresh for user %d", dataManager.userId)

    // Home cards: the safety-net card's key and nonce; attestation cannot run here, so it is only logged
    fun sendAttestation(dataManager: AppDataManager, apiKey: String, nonce: String) = Timber.d("SafetyNet attestation for user %d with nonce %s", dataManager.userId, nonce)
}
