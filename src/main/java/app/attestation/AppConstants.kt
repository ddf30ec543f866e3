package app.attestation

object AppConstants {

    enum class ContactType

    enum class YesNo(val value: Int) { YES(1), NO(0), INVALID(-1) }

    // How a fee's amount stands to its tax
    enum class TaxType(val value: Int) { FEES_INCLUDING_TAX(1), FEES_EXCLUDING_TAX(2) }

    enum class LoggedInMode(val type: Int) { MODE_LOGGED_OUT(0), MODE_LOGGED_IN(1) }

    enum class UserType(val value: Int) { STUDENT(1), TUTOR(2), PARENT(3), GUEST(4) }

    // The place in the app where a help video is offered (a help video's type)
    enum class HelpVideoCategory(val value: String) { ADD_BATCH_MATERIAL("ADD_BATCH_MATERIAL"), NOTIFICATION_CENTER("NOTIFICATION_CENTER"), STORE_BOTTOM("STORE_BOTTOM"), STORE_CENTER("STORE_CENTER") }

    // A day's number is its tab index in the timetable, starting with Sunday
    // students, parents and profiles: a batch's students by status; the profile tabs by their server name
    enum class BatchFilter(val value: String) { CURRENT("current") }

    enum class TabType(val value: String) { BATCHES("batches"), COURSES("courses"), INFO("info"), PERFORMANCE("performance"), PAYMENTS("payments"), ASSIGNMENTS("assignments") }

    enum class Day(val dayNumber: Int) { SUNDAY(0), MONDAY(1), TUESDAY(2), WEDNESDAY(3), THURSDAY(4), FRIDAY(5), SATURDAY(6) }

    // The dynamic cards' types (a card's type from the server)
    enum class CardType2(val value: String) {
        RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW("RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW");

        val type get() = value
    }

    // Course content: a content item's type and the yes/no of a course action (add to library)
    enum class ContentTypeValue(val value: Int) { FOLDER(1), VIDEO(2), DOCUMENT(3), TEST(4) }

    enum class YesNoStatus(val value: Int) { NO(0), YES(1) }
}
