package app.data.repository

import android.app.Application
import app.network.api.ApiService
import javax.inject.Inject
import javax.inject.Singleton

/** The app's one data manager: the session in preferences, and every call of the API service. */
@Singleton
class AppDataManager @Inject constructor(val context: Application, apiService: ApiService) :
    PreferencesHelper(context), ApiService by apiService
