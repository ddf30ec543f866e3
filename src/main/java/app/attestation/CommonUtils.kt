/*
 * Shared app helpers live in a single eagerly created instance reached through getInstance, and
 * they hold no state between calls beyond two properties set when that instance is built. The
 * helpers cover building an HLS media source, formatting money amounts and ISO-style durations,
 * checking phone strings, reading the saved tutor id, and sharing text. Share requests are built
 * into a message and then passed to a system chooser, to a WhatsApp view intent, or to a chosen
 * app's send activity. Amount formatting and the two properties depend on the application
 * singleton being set up before they are used.
 */
package app.attestation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import co.classplus.app.ClassplusApplication
import co.stan.infty.R
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import app.ui.common.utils.ViewUtils
import app.ui.grow.videos.VideoKeyUtils
import java.net.URLEncoder
import java.util.Locale

class CommonUtils private constructor() {

    /**
     * Despite its name, this reads the currency symbol from the data manager again on every
     * access; nothing is cached.
     */
    val baseUrl: String get() = ClassplusApplication.instance.getDataManager().getCurrencySymbol()

    /**
     * Keys 1, 2 and 3 map to the days, months and years strings, resolved once when the singleton
     * is built, so they keep that moment's locale.
     */
    val unitLabels = SparseArray<String>(3).apply {
        put(1, ClassplusApplication.appContext.getString(R.string.days))
        put(2, ClassplusApplication.appContext.getString(R.string.months))
        put(3, ClassplusApplication.appContext.getString(R.string.years))
    }

    /**
     * A null url becomes an empty URI rather than failing here. The application context must be
     * the app's own application class, or the cast throws ClassCastException.
     */
    fun createHlsSource(context: Context, url: String?): HlsMediaSource {
        val mediaItem = MediaItem.fromUri(url ?: "")
        val httpDataSource = (context.applicationContext as ClassplusApplication).getHttpDataSourceFactory()
        val mediaSource = HlsMediaSource.Factory(
            httpDataSource
        ).createMediaSource(mediaItem)
        return mediaSource
    }

    /**
     * JvmOverloads gives Java callers a one-argument form that uses two decimals.
     */
    @JvmOverloads
    fun formatAmount(amountString: String?, decimalIndex: Int = 2): String? {
        var amountFormatted: String? = null

        // A parse failure is caught and logged, so a non-numeric string such as "abc" returns null
        // instead of throwing; null or empty input also returns null.
        try {
            if (!amountString.isNullOrEmpty()) {
                // Zero or negative decimals truncate instead of rounding: "12.7" gives "12", while
                // decimalIndex 2 gives "12.70" in the default locale's number format.
                if (decimalIndex < 1) {
                    amountFormatted = amountString?.toDouble()?.toInt().toString()
                } else {
                    amountFormatted = String.format("%.${decimalIndex}f", amountString?.toDouble())
                }
                amountFormatted = ClassplusApplication.instance.getDataManager().getCurrencySymbol() + amountFormatted
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return amountFormatted
    }

    /**
     * The three parts are joined with no separator, so tutorId 42 sits directly between the file
     * name and the suffix.
     */
    fun buildVideoKey(videoTitle: String, tutorId: Int): String {
        val fileName = FileUtils.getFileName(videoTitle)
        val videoKey = fileName + tutorId + VideoKeyUtils.getSuffix(videoTitle)
        return videoKey
    }

    companion object {
        /**
         * The constructor is private, so this is the only instance; it is built when the class is
         * first loaded.
         */
        private val instance = CommonUtils()

        @JvmStatic
        fun getInstance(): CommonUtils {
            return instance
        }
    }

    fun getCurrentTutorId(ctx: Context): Int {
        val sharedPrefs = ctx.getSharedPreferences("classplus_pref", Context.MODE_PRIVATE)
        // Returns -1 when no tutor id has been saved.
        return sharedPrefs.getInt("PREF_KEY_CURRENT_TUTOR_ID", -1)
    }


    /**
     * Accepts a 12-character string starting with "91" or a 13-character one starting with "+91",
     * provided the last ten characters pass ViewUtils.isNumeric; a bare ten-digit number fails the
     * length test.
     */
    fun isValidIndianPhone(phone: String?): Boolean {
        return (ViewUtils.isNotEmpty(phone)
                && ViewUtils.isNumeric(phone?.takeLast(10)))
                && (phone?.length == 12 && phone?.startsWith("91") == true
                || phone?.length == 13 && phone?.startsWith("+91") == true)
    }

    /**
     * Each component is the text between the previous marker and its own marker with non-digits
     * removed, then passed to StringUtils.formatTwoDigits. For "PT2M40S" the working string is
     * "2M40S", giving minutes "2", seconds "40" and hour "00".
     */
    fun formatDuration(youtubeDuration: String): String {

        //PT2M40S
        var hourEndIndex = -1
        var dayEndIndex = -1
        val duration = youtubeDuration.replace("PT", "")
        var hour: String? = null
        var day: String? = null

        var minutes: String? = null
        var hasHour = false
        var hasDay = false
        var hasMins = false
        var seconds: String? = null

        // A "DT" marker only survives when the input has a day part, e.g. "P1DT2H" keeps "P1DT2H",
        // so day is "1" and hour is read between "DT" and "H".
        if (duration.contains("DT")) {
            hasDay = true
            dayEndIndex = duration.indexOf("DT")
            day = duration.substring(0, dayEndIndex)
                .replace("[^0-9]".toRegex(), "")
            day = StringUtils.formatTwoDigits(day)

        }

        if (duration.contains("H")) {
            hasHour = true
            hourEndIndex = duration.indexOf("H")

            hour = if (hasDay) {
                duration.substring(dayEndIndex + "DT".length, hourEndIndex)
                    .replace("[^0-9]".toRegex(), "")

            } else {
                duration.substring(0, hourEndIndex).replace("[^0-9]".toRegex(), "")
            }

            hour = StringUtils.formatTwoDigits(hour)
        }
        var minEndIndex = -1
        if (duration.contains("M")) {
            hasMins = true
            minEndIndex = duration.indexOf("M")

            minutes = if (hasHour) {
                duration.substring(hourEndIndex + "H".length, minEndIndex)
                    .replace("[^0-9]".toRegex(), "")

            } else if (hasDay) {
                duration.substring(dayEndIndex + "DT".length, minEndIndex).replace("[^0-9]".toRegex(), "")
            }
            else {
                duration.substring(0, minEndIndex).replace("[^0-9]".toRegex(), "")
            }
            minutes = StringUtils.formatTwoDigits(minutes)
        }

        // Seconds start after "M" if minutes exist, otherwise after "H", otherwise at the start of
        // the string.
        if (duration.contains("S")) {
            val secondsEndIndex = duration.indexOf("S")

            seconds = if (hasHour || hasMins) {
                if (hasMins) {
                    duration.substring(
                        minEndIndex + "M".length,
                        secondsEndIndex
                    )
                        .replace("[^0-9]".toRegex(), "")
                } else {
                    duration.substring(
                        hourEndIndex + "H".length,
                        secondsEndIndex
                    )
                        .replace("[^0-9]".toRegex(), "")
                }

            }
            else {
                duration.substring(0, secondsEndIndex).replace("[^0-9]".toRegex(), "")

            }
            seconds = StringUtils.formatTwoDigits(seconds)
        }
        // The day prefix is added only when a day part was found; missing hours, minutes or
        // seconds show as "00".
        return ((if (day != null) "$day:" else "") + "${hour ?: "00"}:" + "${minutes ?: "00"}:" + "${seconds ?: "00"}")

    }

    /**
     * Responsible for sharing special offer text via appropriate source
     * @param context is the required context
     */
    fun shareSpecialOffer(
        context: Context,
        appName: String?,
        testSeriesName: String?,
        offerLink: String?,
        shareType: Int = 0
    ) {
        // Only the link is required; a null series or app name is still formatted into the
        // message.
        if (TextUtils.isEmpty(offerLink)) {
            Log.d("ERROR", "Empty sharing text")
            return
        }
        val message = String.format(
            context.getString(R.string.you_have_been_given_special),
            testSeriesName,
            offerLink,
            appName
        )

        // The share type decides between the system chooser and the WhatsApp path. Java callers
        // must pass shareType because this method has no JvmOverloads.
        if (ViewUtils.shouldShowShareSheet((shareType))) {
            shareText(context, message)
        } else {
            shareToWhatsApp(context, message, null)
        }
    }

    fun shareText(context: Context, text: String?) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_TEXT, text)
        // Wrapping in a chooser makes the picker appear even when the user has set a default app
        // for plain text.
        context.startActivity(
            Intent.createChooser(
                sendIntent,
                context.getString(R.string.share)
            )
        )
    }

    /**
     * Opens Whats App with prefilled text + phone number
     * @param context is the required context
     * @param text is the text which needs to be shared
     * @param phone is the phone number to send the message
     */

    fun shareToWhatsApp(context: Context, text: String?, phone: String?) {
        // The text is URL-encoded as UTF-8 below; the phone is inserted as given and is added only
        // when non-empty.
        if (text == null || text.isEmpty()) return
        val url = if (ViewUtils.isNotEmpty(phone))
            "https://api.whatsapp.com/send?phone=$phone&text=" + URLEncoder.encode(text, "UTF-8")
        else
            "https://api.whatsapp.com/send?text=" + URLEncoder.encode(text, "UTF-8")
        val sendIntent = Intent(Intent.ACTION_VIEW)
        sendIntent.data = Uri.parse(url)
        sendIntent.setPackage("com.whatsapp")
        // The intent is first tied to the WhatsApp package. If that app is missing, the package is
        // cleared and the URL opens in any activity that can handle it; when none resolves,
        // nothing happens.
        try {
            context.startActivity(sendIntent)
        } catch (e2: ActivityNotFoundException) {
            sendIntent.setPackage(null)
            if (sendIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(sendIntent)
            }
        }

    }

    /**
     * Opens the app with the given package name with text given for sharing
     * @param appName is the package name of the app to send the message
     * @param text is the text which needs to be shared
     */
    fun shareToApp(context: Context, appName: String?, quiz: String?, text: String?) {
        // appName is matched as a package-name prefix against activities that accept plain-text
        // sends.
        if (appName == null) return

        var found = false
        val share = Intent(Intent.ACTION_SEND)
        share.putExtra(Intent.EXTRA_TEXT, text)
        share.type = "text/plain"
        val packageManager = context.packageManager
        val resInfo = packageManager.queryIntentActivities(share, PackageManager.MATCH_DEFAULT_ONLY)
        for (info in resInfo) {
            // For this package, a second prefix also matches and the loop does not stop, so the
            // last matching activity is the one used.
            if (appName == "com.facebook.katana") {
                if (info.activityInfo.packageName.startsWith(appName) ||
                    info.activityInfo.packageName.lowercase(Locale.getDefault()).startsWith("com.facebook.lite")
                ) {
                    share.setClassName(
                        info.activityInfo.packageName,
                        info.activityInfo.name
                    )
                    found = true
                }
            } else {
                // For any other package, the first prefix match wins.
                if (info.activityInfo.packageName.startsWith(appName)) {
                    share.setClassName(
                        info.activityInfo.packageName,
                        info.activityInfo.name
                    )
                    found = true
                    break
                }
            }
        }
        if (found) {
            context.startActivity(share)
        } else {
            // When no send activity matched, the quiz string is opened as a URI instead; with a
            // null quiz nothing is launched.
            val intent = Intent()
            intent.putExtra(Intent.EXTRA_TEXT, text)
            intent.action = Intent.ACTION_VIEW
            if (quiz != null) {
                intent.data = Uri.parse(quiz)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Responsible for sharing course text via appropriate source
     * @param isLimited selects the bought-this-course text instead of the checkout text
     * @param appName is the app name put in the message
     * @param courseName is the name of course to share details
     */
    fun shareCourse(isLimited: Boolean, appName: String?, courseName: String?, context: Context) {
        if (TextUtils.isEmpty(appName) || TextUtils.isEmpty(courseName)) {
            Log.d("ERROR", "Empty sharing text")
            return
        }
        val checkout_this_course = context.getString(R.string.checkout_this_course)
        val bought_this_course = context.getString(R.string.bought_this_amazing_course)

        // Both templates take the app name first and the course name second.
        val message = if (isLimited) String.format(
            bought_this_course,
            appName,
            courseName
        ) else String.format(checkout_this_course, appName, courseName)

        // Course shares always use the WhatsApp path, never the chooser.
        shareToWhatsApp(context, message, null)
    }

    fun shareMessage(shareMessageRes: String?, context: Context) {
        // This check adds a log line; shareToWhatsApp would also return silently on empty text.
        if (TextUtils.isEmpty(shareMessageRes)) {
            Log.d("ERROR", "Empty sharing text")
            return
        }
        shareToWhatsApp(context, shareMessageRes, null)
    }

    /**
     * Each status carries a fixed integer: 1 for offline, 2 for online.
     */
    enum class OnlineStatus(val value: Int) {
        OFFLINE(1),
        ONLINE(2)
    }

    /**
     * Each host kind carries a fixed hyphenated string tag.
     */
    enum class VideoHostType(val type: String) {
        YOUTUBE("youtube-hosted"),
        JW_PLAYER("jw-hosted"),
        EXO_HOSTED("exo-hosted"),
        AGORA("agora-hosted"),
        YOUTUBE_EXO("youtube-exo"),
        YOUTUBE_LIVE("youtube-live"),
        YOUTUBE_NEW("youtube-new"),
        YOUTUBE_HTML("youtube-html")
    }

}
