package co.classplus.app.ui.meltedor.events

/** What happens in a live session (the SDK's and the settings' changes, the timer), as the session's event stream carries it. */
open class SessionEvent

class SessionConnectedEvent : SessionEvent()

class BandwidthChangedEvent(val level: Int) : SessionEvent()

class MicEnabledEvent : SessionEvent()

class MicDisabledEvent : SessionEvent()

class AudioLockedEvent : SessionEvent()

class AudioUnlockedEvent : SessionEvent()

class ChatEnabledEvent : SessionEvent()

class ChatDisabledEvent : SessionEvent()

class StudentMuteEvent : SessionEvent()

class StudentUnmuteEvent : SessionEvent()

class LogEvent(val logType: String, val tag: String, val message: String) : SessionEvent()

class TimerTickEvent(val time: String) : SessionEvent()
