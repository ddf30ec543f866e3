package co.classplus.app.ui.common.loginV2

import app.attestation.AppConstants
import co.classplus.app.data.model.base.UserBaseModel
import co.classplus.app.data.model.signups.CountryResponse
import co.classplus.app.data.model.splash.OrgSettingsResponse
import com.truecaller.android.sdk.TrueProfile

/**
 * What the registration form starts from: the number or e-mail (and OTP session) the user logged in with, or their
 * Truecaller profile, the organisation's login settings, and what the server already knows of the user.
 */
class RegistrationData(
    mobileNumberOrEmail: String?,
    val otp: String?,
    val sessionId: Long?,
    val emailRequired: Int,
    val parentLoginAvailable: Int,
    val enteredMode: Int,
    val retryViaCall: Int,
    val mobileVerificationRequired: Int,
    val isEmailVerified: Int,
    val trueProfile: TrueProfile?,
    var user: UserBaseModel? = null,
    var countryResponse: ArrayList<CountryResponse>? = null,
    val countryCode: String?,
    val saveUserInfoType: Int,
    val secondaryVisibility: Int
) {
    val enteredMobileNumberOrEmail = mobileNumberOrEmail

    /** A login by number or e-mail, with the organisation's login settings (the defaults where it has none). */
    constructor(mobileNumberOrEmail: String, otp: String, sessionId: Long, orgSettings: OrgSettingsResponse?, enteredMode: Int) : this(
        mobileNumberOrEmail, otp, sessionId,
        orgSettings?.data?.isEmailRequired() ?: AppConstants.YesNo.NO.value,
        orgSettings?.data?.isParentLoginAvailable() ?: AppConstants.YesNo.NO.value,
        enteredMode,
        orgSettings?.data?.isRetryViaCallEnabled() ?: AppConstants.YesNo.NO.value,
        orgSettings?.data?.isMobileVerificationRequired() ?: AppConstants.YesNo.NO.value,
        AppConstants.YesNo.NO.value, null, null, null,
        orgSettings?.data?.countryCode,
        orgSettings?.data?.saveUserInfoType ?: AppConstants.YesNo.INVALID.value,
        orgSettings?.data?.isSecondaryVisible() ?: AppConstants.YesNo.INVALID.value
    )
}
