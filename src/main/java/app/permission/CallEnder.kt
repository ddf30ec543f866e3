/*
 * Contract for ending the current phone call, reporting success as a Boolean.
 */
package app.permission

interface CallEnder {
    fun endCall(): Boolean
}
