package app.attestation

object AppConstants {

    enum class ContactType

    enum class YesNo(val value: Int) { YES(1), NO(0), INVALID(-1) }

    enum class LoggedInMode(val type: Int) { MODE_LOGGED_OUT(0), MODE_LOGGED_IN(1) }

    enum class UserType(val value: Int) { STUDENT(1), TUTOR(2), PARENT(3), GUEST(4) }

    // The place in the app where a help video is offered (a help video's type)
    enum class HelpVideoCategory(val value: String) { ADD_BATCH_MATERIAL("ADD_BATCH_MATERIAL") }

    // A day's number is its tab index in the timetable, starting with Sunday
    enum class Day(val dayNumber: Int) { SUNDAY(0), MONDAY(1), TUESDAY(2), WEDNESDAY(3), THURSDAY(4), FRIDAY(5), SATURDAY(6) }

    enum class ConversationType(val value: Int) { ONE_TO_ONE(1), GROUP(2) }
}
