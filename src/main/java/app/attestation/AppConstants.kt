/*
 * Shared constants and small helpers: enums pair each case with the Int or String that the server
 * or a stored record uses, DynamicCardType turns a server card name back into one shared instance,
 * and a few functions send clicks and events to Timber and show short toasts. Callers convert
 * outward by reading an enum's value (or type) field. The only lookup from a raw value back to a
 * constant is DynamicCardType.getInstance, which falls back to UNKNOWN. Nothing here holds mutable
 * state.
 */
package app.attestation

/**
 * Holds only nested types and stateless functions, so everything except showToast can be used from
 * any thread.
 */
object AppConstants {

    /**
     * ContactType declares no cases, so it has no values and serves only as a type name.
     */
    enum class ContactType

    /**
     * INVALID (-1) lets a stored flag say neither yes nor no; YesNoStatus below has the same 0 and
     * 1 but no such case, and the two types are not interchangeable.
     */
    enum class YesNo(val value: Int) { YES(1), NO(0), INVALID(-1) }

    // How a fee's amount stands to its tax
    enum class TaxType(val value: Int) { FEES_INCLUDING_TAX(1), FEES_EXCLUDING_TAX(2) }

    /**
     * The number is read through type, not value as in most enums here; logged out is 0 and logged
     * in is 1.
     */
    enum class LoggedInMode(val type: Int) { MODE_LOGGED_OUT(0), MODE_LOGGED_IN(1) }

    /**
     * The numbers run from 1 to 4, so 0 matches no user type.
     */
    enum class UserType(val value: Int) { STUDENT(1), TUTOR(2), PARENT(3), GUEST(4) }

    // The place in the app where a help video is offered (a help video's type)
    enum class HelpVideoCategory(val value: String) { ADD_BATCH_MATERIAL("ADD_BATCH_MATERIAL"), NOTIFICATION_CENTER("NOTIFICATION_CENTER"), STORE_BOTTOM("STORE_BOTTOM"), STORE_CENTER("STORE_CENTER") }

    // A day's number is its tab index in the timetable, starting with Sunday
    // students, parents and profiles: a batch's students by status; the profile tabs by their server name
    enum class BatchFilter(val value: String) { CURRENT("current") }

    /**
     * Each string is the lowercase form of its constant's name, so match on value rather than
     * name: "info" equals INFO.value but not INFO.name.
     */
    enum class TabType(val value: String) { BATCHES("batches"), COURSES("courses"), INFO("info"), PERFORMANCE("performance"), PAYMENTS("payments"), ASSIGNMENTS("assignments") }

    /**
     * Numbers run from 0 to 6 starting with Sunday, one less than java.util.Calendar's
     * DAY_OF_WEEK, which runs from 1 to 7: Calendar.WEDNESDAY is 4 while WEDNESDAY here is 3.
     */
    enum class Day(val dayNumber: Int) { SUNDAY(0), MONDAY(1), TUESDAY(2), WEDNESDAY(3), THURSDAY(4), FRIDAY(5), SATURDAY(6) }

    // The dynamic cards' types (a card's type from the server)
    enum class CardType2(val value: String) {
        /**
         * Each value string equals its constant's name, and each has a DynamicCardType with the
         * same string, so passing a CardType2's value to DynamicCardType.getInstance returns that
         * card type and never UNKNOWN.
         */
        RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW("RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW"),
        // home cards: the types a failed card is retried by
        TEXT_LIST("TEXT_LIST"), STAGGERED_TEXT("STAGGERED_TEXT"), INFO_1("INFO_1"), FEEDBACK_CONTENT_RATING("FEEDBACK_CONTENT_RATING"), FEEDBACK_STAR("FEEDBACK_STAR"), COURSE_LISTING_FILTER_SORT_1("COURSE_LISTING_FILTER_SORT_1"), CONTINUE("CONTINUE"), FIXED("FIXED"), SHARE("SHARE"), FOCUS_CONTENT("FOCUS_CONTENT"), COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG("COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG"), LISTING_WITHOUT_FILTER_SORT("LISTING_WITHOUT_FILTER_SORT"), CAROUSEL_CARDS_WITH_TEXT_1("CAROUSEL_CARDS_WITH_TEXT_1"), CAROUSEL_CARDS_WITH_TEXT_3("CAROUSEL_CARDS_WITH_TEXT_3"), PAYMENT_CAROUSEL_CARDS("PAYMENT_CAROUSEL_CARDS"), EMPTY_RESOURCE("EMPTY_RESOURCE"), STATS("STATS"), ACTION_CAROUSEL("ACTION_CAROUSEL"), CAROUSEL_EVENTS("CAROUSEL_EVENTS"), BANNER_CAROUSEL("BANNER_CAROUSEL"), WEB_VIEW("WEB_VIEW"), EZ_CREDIT("EZ_CREDIT"), ONBOARDING_PROGESS("ONBOARDING_PROGESS"), SHARE_APP_NEW("SHARE_APP_NEW"), GAMES_LISTING("GAMES_LISTING"), SIMPLE_CTA_HEADING("SIMPLE_CTA_HEADING"), LISTING_VIDEOS("LISTING_VIDEOS"), COURSE_IMAGE_CAROUSEL_NEW("COURSE_IMAGE_CAROUSEL_NEW"), STATS_TILES_CARD("STATS_TILES_CARD"), JW_INLINE_LIST("JW_INLINE_LIST"), LIVE("LIVE"), UPCOMING_LIVE_CLASSES("UPCOMING_LIVE_CLASSES"), PURCHASE_COURSE_DESIGN_CARD("PURCHASE_COURSE_DESIGN_CARD");

        /**
         * type returns value, so code written against DynamicCardType's type field reads a
         * CardType2 the same way.
         */
        val type get() = value
    }

    enum class ConversationType(val value: Int) { ONE_TO_ONE(1), GROUP(2) }

    // Batches: the module a live class belongs to; a tracked click
    enum class ModuleType(val value: Int) { BATCH(1), COURSE(2) }

    /**
     * The context is ignored; the click goes only to whichever Timber trees are planted, at info
     * level as "click <name>", so with none planted it goes nowhere.
     */
    fun trackClick(context: android.content.Context?, name: String) = timber.log.Timber.i("click %s", name)

    // student performance: a test's type (1 online, 2 offline, 3 practice, 4 subjective); live classes: a content's
    // typeOfTest (a Testbook test shows its solutions once no attempts remain)
    enum class TestType(val value: Int) { Online(1), Offline(2), Practice(3), Subjective(4), TESTBOOK(3) }

    // Home cards: a card's type (its type's name from the server); UNKNOWN: a type this build does not load
    class DynamicCardType private constructor(val type: String) {
        /**
         * The constructor is private and each constant is built once here, so no other instance
         * exists and two card types are equal exactly when they are the same object.
         */
        companion object {
            @JvmField val FEEDBACK_CONTENT_RATING = DynamicCardType("FEEDBACK_CONTENT_RATING")
            @JvmField val ACTION_CAROUSEL = DynamicCardType("ACTION_CAROUSEL")
            @JvmField val ACTION_CAROUSEL_V2 = DynamicCardType("ACTION_CAROUSEL_V2")
            @JvmField val BANNER_CAROUSEL = DynamicCardType("BANNER_CAROUSEL")
            @JvmField val COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG = DynamicCardType("COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG")
            @JvmField val COURSE_LISTING_FILTER_SORT_1 = DynamicCardType("COURSE_LISTING_FILTER_SORT_1")
            @JvmField val FOCUS_CONTENT = DynamicCardType("FOCUS_CONTENT")
            @JvmField val IMAGE_CAROUSEL_TITLE_TAG = DynamicCardType("IMAGE_CAROUSEL_TITLE_TAG")
            @JvmField val INFO_1 = DynamicCardType("INFO_1")
            @JvmField val INFO_2 = DynamicCardType("INFO_2")
            @JvmField val LISTING_WITHOUT_FILTER_SORT = DynamicCardType("LISTING_WITHOUT_FILTER_SORT")
            @JvmField val ONBOARDING_PROGESS = DynamicCardType("ONBOARDING_PROGESS")
            @JvmField val SHARE = DynamicCardType("SHARE")
            @JvmField val SHARE_APP_NEW = DynamicCardType("SHARE_APP_NEW")
            @JvmField val SHARE_APP_NEW_V2 = DynamicCardType("SHARE_APP_NEW_V2")
            @JvmField val EZ_CREDIT = DynamicCardType("EZ_CREDIT")
            @JvmField val STAGGERED_TEXT = DynamicCardType("STAGGERED_TEXT")
            @JvmField val TEXT_LIST = DynamicCardType("TEXT_LIST")
            @JvmField val EMPTY_RESOURCE = DynamicCardType("EMPTY_RESOURCE")
            @JvmField val LIVE = DynamicCardType("LIVE")
            @JvmField val JW_INLINE_LIST = DynamicCardType("JW_INLINE_LIST")
            @JvmField val CONTINUE = DynamicCardType("CONTINUE")
            @JvmField val FEEDBACK_INPUT = DynamicCardType("FEEDBACK_INPUT")
            @JvmField val FEEDBACK_OPTIONS = DynamicCardType("FEEDBACK_OPTIONS")
            @JvmField val FEEDBACK_STAR = DynamicCardType("FEEDBACK_STAR")
            @JvmField val CONTENT_CAROUSEL = DynamicCardType("CONTENT_CAROUSEL")
            @JvmField val PAYMENT_CAROUSEL_CARDS = DynamicCardType("PAYMENT_CAROUSEL_CARDS")
            @JvmField val FIXED = DynamicCardType("FIXED")
            @JvmField val CAROUSEL_CARDS_WITH_TEXT_1 = DynamicCardType("CAROUSEL_CARDS_WITH_TEXT_1")
            @JvmField val CAROUSEL_CARDS_WITH_TEXT_2 = DynamicCardType("CAROUSEL_CARDS_WITH_TEXT_2")
            @JvmField val CAROUSEL_CARDS_WITH_TEXT_3 = DynamicCardType("CAROUSEL_CARDS_WITH_TEXT_3")
            @JvmField val CAROUSEL_EVENTS = DynamicCardType("CAROUSEL_EVENTS")
            @JvmField val STATS = DynamicCardType("STATS")
            @JvmField val WEB_VIEW = DynamicCardType("WEB_VIEW")
            @JvmField val WEBVIEW_V2 = DynamicCardType("WEBVIEW_V2")
            @JvmField val GAMES_LISTING = DynamicCardType("GAMES_LISTING")
            @JvmField val SIMPLE_CTA_HEADING = DynamicCardType("SIMPLE_CTA_HEADING")
            @JvmField val LISTING_VIDEOS = DynamicCardType("LISTING_VIDEOS")
            @JvmField val COURSE_IMAGE_CAROUSEL_NEW = DynamicCardType("COURSE_IMAGE_CAROUSEL_NEW")
            @JvmField val STATS_TILES_CARD = DynamicCardType("STATS_TILES_CARD")
            @JvmField val STATS_TILES_CARD_V2 = DynamicCardType("STATS_TILES_CARD_V2")
            @JvmField val STATS_TILES_HORIZONTAL = DynamicCardType("STATS_TILES_HORIZONTAL")
            @JvmField val UPCOMING_LIVE_CLASSES = DynamicCardType("UPCOMING_LIVE_CLASSES")
            @JvmField val PURCHASE_COURSE_DESIGN_CARD = DynamicCardType("PURCHASE_COURSE_DESIGN_CARD")
            @JvmField val MYSCHEDULE_CARD = DynamicCardType("MYSCHEDULE_CARD")
            @JvmField val COURSE_IMAGE_CAROUSEL_V2 = DynamicCardType("COURSE_IMAGE_CAROUSEL_V2")
            @JvmField val CAROUSEL_CATEGORIES_CARD = DynamicCardType("CAROUSEL_CATEGORIES_CARD")
            @JvmField val RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW = DynamicCardType("RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW")
            @JvmField val BUY_NOW_PAYMENT_CARD = DynamicCardType("BUY_NOW_PAYMENT_CARD")
            @JvmField val MY_DOWNLOADS = DynamicCardType("MY_DOWNLOADS")
            @JvmField val CAROUSEL_CARDS_WITH_TEXT_4_ANNOUNCEMENT = DynamicCardType("CAROUSEL_CARDS_WITH_TEXT_4_ANNOUNCEMENT")
            @JvmField val COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG_V2 = DynamicCardType("COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG_V2")
            @JvmField val CONTENT_LISTING = DynamicCardType("CONTENT_LISTING")
            @JvmField val PURCHASE_COURSE_DESIGN_CARD_NEW = DynamicCardType("PURCHASE_COURSE_DESIGN_CARD_NEW")
            @JvmField val CAROUSEL_PURCHASE_CARD_V2 = DynamicCardType("CAROUSEL_PURCHASE_CARD_V2")
            @JvmField val SAFETY_NET_CARD = DynamicCardType("SAFETY_NET_CARD")
            /**
             * UNKNOWN is getInstance's fallback for any name that matches no constant, and it is
             * also the result for the name "UNKNOWN" itself.
             */
            @JvmField val UNKNOWN = DynamicCardType("UNKNOWN")

            /**
             * all lists every constant above in declaration order; a constant left out of it would
             * come back as UNKNOWN for its own name. It must stay below the constants, because
             * companion properties initialise from top to bottom and a list built earlier would
             * hold nulls.
             */
            private val all = listOf(FEEDBACK_CONTENT_RATING, ACTION_CAROUSEL, ACTION_CAROUSEL_V2, BANNER_CAROUSEL, COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG, COURSE_LISTING_FILTER_SORT_1, FOCUS_CONTENT, IMAGE_CAROUSEL_TITLE_TAG, INFO_1, INFO_2, LISTING_WITHOUT_FILTER_SORT, ONBOARDING_PROGESS, SHARE, SHARE_APP_NEW, SHARE_APP_NEW_V2, EZ_CREDIT, STAGGERED_TEXT, TEXT_LIST, EMPTY_RESOURCE, LIVE, JW_INLINE_LIST, CONTINUE, FEEDBACK_INPUT, FEEDBACK_OPTIONS, FEEDBACK_STAR, CONTENT_CAROUSEL, PAYMENT_CAROUSEL_CARDS, FIXED, CAROUSEL_CARDS_WITH_TEXT_1, CAROUSEL_CARDS_WITH_TEXT_2, CAROUSEL_CARDS_WITH_TEXT_3, CAROUSEL_EVENTS, STATS, WEB_VIEW, WEBVIEW_V2, GAMES_LISTING, SIMPLE_CTA_HEADING, LISTING_VIDEOS, COURSE_IMAGE_CAROUSEL_NEW, STATS_TILES_CARD, STATS_TILES_CARD_V2, STATS_TILES_HORIZONTAL, UPCOMING_LIVE_CLASSES, PURCHASE_COURSE_DESIGN_CARD, MYSCHEDULE_CARD, COURSE_IMAGE_CAROUSEL_V2, CAROUSEL_CATEGORIES_CARD, RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW, BUY_NOW_PAYMENT_CARD, MY_DOWNLOADS, CAROUSEL_CARDS_WITH_TEXT_4_ANNOUNCEMENT, COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG_V2, CONTENT_LISTING, PURCHASE_COURSE_DESIGN_CARD_NEW, CAROUSEL_PURCHASE_CARD_V2, SAFETY_NET_CARD, UNKNOWN)

            /**
             * getInstance scans all in order for an exact, case-sensitive match on type: "STATS"
             * gives STATS, while "stats", an unlisted name or null gives UNKNOWN, so the result is
             * never null.
             */
            @JvmStatic
            fun getInstance(name: String?) = all.firstOrNull { it.type == name } ?: UNKNOWN
        }
    }

    // resources: a list's sort order (the server's field names); an event logged for the product's analytics
    enum class SortField(val value: String) { CREATED_AT("createdAt"), NAME("name"), TITLE("title") }

    /**
     * Events go only to Timber at info level, as "event <name>".
     */
    fun logEvent(event: String) = timber.log.Timber.i("event %s", event)

    /**
     * The context is ignored; this is logEvent under a signature that takes a context.
     */
    fun logEventForContext(context: android.content.Context?, event: String) = logEvent(event)
    // Course content: a content item's type and the yes/no of a course action (add to library)
    enum class ContentTypeValue(val value: Int) { FOLDER(1), VIDEO(2), DOCUMENT(3), TEST(4) }

    /**
     * YesNoStatus lists NO before YES, so its ordinal matches its value (0 and 1), unlike YesNo,
     * whose YES comes first but has the value 1.
     */
    enum class YesNoStatus(val value: Int) { NO(0), YES(1) }

    // Course updates: where played content comes from, and a short message
    enum class SourceType(val value: Int) { COURSE(2) }

    /**
     * Toast.makeText needs a thread with a Looper, so call this from the main thread; the toast
     * shows for Toast.LENGTH_SHORT.
     */
    @JvmStatic
    fun showToast(context: android.content.Context, message: String) = android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show()

    // Offline downloads: a download's state in the downloads list (the same numbers as ExoPlayer's Download states), and a watch event's kind
    enum class DownloadFileState(val state: Int) { FILE_ALREADY_DOWNLOADED(3) }

    enum class ActivityType(val value: String) { VIEW("view"), COUNT("count") }
}
