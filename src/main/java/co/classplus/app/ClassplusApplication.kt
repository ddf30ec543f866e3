package co.classplus.app

import android.app.Application
import android.content.Context
import co.classplus.app.utils.RxBus
import com.google.firebase.FirebaseApp
import e.a.a.u.c.sendchat.SessionManager

class ClassplusApplication : Application() {
    val actionBus = RxBus()
    val socketBus = RxBus()
    val sessionManager by lazy { SessionManager(this) }

    override fun onCreate() {
        super.onCreate()
        appContext = this
        FirebaseApp.initializeApp(this)
    }

    companion object {
        lateinit var appContext: Context

        @JvmStatic
        val instance: ClassplusApplication
            get() = appContext as ClassplusApplication

        // A deeplink that the server sends with a survey check (BatchDetailViewModel) is opened once a run
        var deeplinkPending = true
    }
}
