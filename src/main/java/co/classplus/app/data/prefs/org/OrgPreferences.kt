package co.classplus.app.data.prefs.org

import app.data.repository.PreferencesHelper
import co.classplus.app.ClassplusApplication

/** The signed-in user's organisation as the preferences keep it. */
object OrgPreferences {
    val orgId: String
        get() = PreferencesHelper(ClassplusApplication.context).userOrgId.toString()
}
