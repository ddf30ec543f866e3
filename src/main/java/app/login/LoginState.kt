package app.login

import co.classplus.app.ui.common.loginV2.RegistrationData

/** Where a login attempt leads: a logged-in session (its token), or the registration form for a new user. */
sealed class LoginState {
    class LoginSuccess(val token: String?) : LoginState()
    class RegistrationRequired(val registrationData: RegistrationData) : LoginState()
}
