/*
 * A language's code and name; the code is private and read through getLanguageCode.
 */
package co.classplus.app.data.model

data class LocaleModel(private val languageCode: String, val languageName: String) {
    fun getLanguageCode() = languageCode
}
