package app.attestation

object AppConstants {

    enum class ContactType
}
