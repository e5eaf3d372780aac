package com.dalronor.maps.gpsroutefinder.routemap

import android.app.Application
import com.dalronor.maps.gpsroutefinder.routemap.di.AppModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/** Starts Koin with the app's module, so screens get their view models and the repository. */
class RouteMapApp : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@RouteMapApp)
            modules(AppModule.koinModule)
        }
    }

    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }
}
