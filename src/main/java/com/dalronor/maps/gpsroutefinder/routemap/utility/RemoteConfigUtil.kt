/*
 * Gives out the default Firebase Remote Config instance.
 */
package com.dalronor.maps.gpsroutefinder.routemap.utility

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object RemoteConfigUtil {
    /**
     * No defaults are set and nothing is fetched here.
     */
    fun initializeConfigs(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
}
