package co.classplus.app

import android.app.Application

class ClassplusApplication : Application()
