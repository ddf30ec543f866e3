/*
 * Dagger module that supplies the app-wide objects. It hands out the Application passed to its
 * constructor, binds ApiService to ApiServiceImpl as one instance per singleton-scoped component,
 * and returns FirebaseMessaging's shared instance each time one is requested.
 */
package app.injection.module;

import android.app.Application;

import javax.inject.Singleton;

import com.google.firebase.messaging.FirebaseMessaging;

import app.network.api.ApiService;
import app.network.api.ApiServiceImpl;
import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    Application provideApplication() {
        return application;
    }

    @Provides
    @Singleton
    ApiService provideApiService(ApiServiceImpl apiService) {
        return apiService;
    }

    @Provides
    FirebaseMessaging provideFirebaseMessaging() {
        return FirebaseMessaging.getInstance();
    }
}
