/*
 * Names the two screens a login result can lead to.
 */
package ui.signup.login

enum class LoginDestination {
    OPEN_OTP,
    OPEN_HOME
}
