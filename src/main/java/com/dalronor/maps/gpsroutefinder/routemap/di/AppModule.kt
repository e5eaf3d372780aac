/*
 * Wires the app's dependency graph into Koin as one module. Singletons cover the Room database and
 * its DAO, Firebase analytics and remote config, a TinyDB, a shared HashMap, a LatLng and a
 * DataRepositry, plus four view models. Each definition lambda passes its Scope to a private
 * builder, and each builder fetches its own dependencies from that scope with get(). Requesting a
 * view model therefore builds the repository and whatever its constructor needs on first use.
 * Because nothing is built until requested, declaration order does not matter, but Koin must have
 * an Android context before anything resolves.
 */
package com.dalronor.maps.gpsroutefinder.routemap.di

import android.content.Context

import androidx.annotation.Keep
import androidx.room.Room

import com.example.routesmap.viewModels.SubscriptionViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.gps.maps.navigation.routeplanner.viewModels.EditRouteActivityViewModel
import com.dalronor.maps.gpsroutefinder.routemap.data.repositries.DataRepositry
import com.dalronor.maps.gpsroutefinder.routemap.data.room.RouteDb
import com.dalronor.maps.gpsroutefinder.routemap.data.room.RouteTblDao
import com.dalronor.maps.gpsroutefinder.routemap.models.LatLng
import com.dalronor.maps.gpsroutefinder.routemap.utility.RemoteConfigUtil
import com.dalronor.maps.gpsroutefinder.routemap.utility.TinyDB
import com.dalronor.maps.gpsroutefinder.routemap.viewModels.DisplayGeoGuessingResultViewModel
import com.dalronor.maps.gpsroutefinder.routemap.viewModels.MainActivityViewModel

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Keep stops R8/ProGuard shrinking from removing or renaming this object and its members.
 */
@Keep
object AppModule {
    /**
     * Hand this to startKoin's modules(); it is created once, when the object is first accessed.
     */
    val koinModule = module { defineModuleBeans(this) }

    /**
     * Single definitions keep one instance for the container's lifetime. ViewModel definitions
     * create a new instance for each ViewModelStoreOwner, and that instance survives configuration
     * changes.
     */
    private fun defineModuleBeans(module: Module) {
        module.apply {
            // Define the Single RouteDb
            single { buildRouteDb(this, it) }

            // Define the Single FirebaseAnalytics
            single { buildFirebaseAnalytics(this, it) }

            // Define the Single routeTblDao
            single { buildRouteTblDao(this, it) }

            // Define the Single tinyDB
            single { buildTinyDB(this, it) }

            // Define the Single hashMap
            single { buildHashMap(this, it) }

            // Define the Single latLng
            single { buildLatLng(this, it) }

            // Define the Single remoteConfig
            single { buildFirebaseRemoteConfig(this, it) }

            // Define the Single dataRepositry
            single { buildDataRepositry(this, it) }

            // Define the Factory MainActivityViewModel
            viewModel { buildMainActivityViewModel(this, it) }

            // Define the Factory EditRouteActivityViewModel
            viewModel { buildEditRouteActivityViewModel(this, it) }

            // Define the Factory SubscriptionViewModel
            viewModel { buildSubscriptionViewModel(this, it) }

            // Define the Factory DisplayGeoGuessingResultViewModel
            viewModel { buildDisplayGeoGuessingResultViewModel(this, it) }
        }
    }

    private fun buildRouteDb(scope: Scope, beanParams: DefinitionParameters): RouteDb {
        // A schema version change with no matching migration makes Room drop and recreate the
        // tables, erasing stored routes instead of failing at open.
        return Room.databaseBuilder(
            scope.androidContext(), RouteDb::class.java, "myDalroNorDb"
        ).fallbackToDestructiveMigration().build()
    }

    private fun buildFirebaseAnalytics(scope: Scope, beanParams: DefinitionParameters): FirebaseAnalytics {
        // Context resolves only because androidContext registered it with Koin; otherwise get
        // throws.
        return FirebaseAnalytics.getInstance(scope.get<Context>())
    }

    private fun buildSubscriptionViewModel(scope: Scope, beanParams: DefinitionParameters): SubscriptionViewModel {
        return SubscriptionViewModel(scope.get<DataRepositry>())
    }

    private fun buildDisplayGeoGuessingResultViewModel(scope: Scope, beanParams: DefinitionParameters): DisplayGeoGuessingResultViewModel {
        // Takes nothing from the graph, so each owner simply gets a fresh instance.
        return DisplayGeoGuessingResultViewModel()
    }

    private fun buildRouteTblDao(scope: Scope, beanParams: DefinitionParameters): RouteTblDao {
        // Reuses the singleton RouteDb, so every DAO consumer works against the same database
        // instance.
        return scope.get<RouteDb>().routeTblDao()
    }

    private fun buildTinyDB(scope: Scope, beanParams: DefinitionParameters): TinyDB {
        return TinyDB(scope.get<Context>())
    }

    private fun buildHashMap(scope: Scope, beanParams: DefinitionParameters): HashMap<Any, Any> {
        // As a single, every component that injects HashMap<Any, Any> gets this same mutable map,
        // so entries written by one are visible to all.
        return HashMap()
    }

    private fun buildLatLng(scope: Scope, beanParams: DefinitionParameters): LatLng {
        // Likewise one shared LatLng object is handed to every consumer rather than a fresh point
        // per injection.
        return LatLng()
    }

    private fun buildFirebaseRemoteConfig(scope: Scope, beanParams: DefinitionParameters): FirebaseRemoteConfig {
        // Setup is delegated to RemoteConfigUtil; Koin only caches the returned instance.
        return RemoteConfigUtil.initializeConfigs()
    }

    private fun buildDataRepositry(scope: Scope, beanParams: DefinitionParameters): DataRepositry {
        // Each dependency is resolved by the constructor's parameter type
        return DataRepositry(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }

    private fun buildMainActivityViewModel(scope: Scope, beanParams: DefinitionParameters): MainActivityViewModel {
        // Each owner gets its own view model, but the repository is the shared singleton, so every
        // view model sees the same data layer.
        return MainActivityViewModel(scope.get<DataRepositry>())
    }

    private fun buildEditRouteActivityViewModel(scope: Scope, beanParams: DefinitionParameters): EditRouteActivityViewModel {
        return EditRouteActivityViewModel(scope.get<DataRepositry>())
    }
}
