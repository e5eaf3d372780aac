package com.dalronor.maps.gpsroutefinder.routemap.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalronor.maps.gpsroutefinder.routemap.data.repositries.DataRepositry
import com.dalronor.maps.gpsroutefinder.routemap.models.RouteModel

/** State of the home screen's route pages (map and route list), shared by both. */
class MainActivityViewModel(val repository: DataRepositry) : ViewModel() {
    val routesUpdated = MutableLiveData<Boolean>()
    val stopsUpdated = MutableLiveData<Boolean>()
    val routeCreated = MutableLiveData<Boolean>()
    val routeCleared = MutableLiveData<Boolean>()

    /** The map page's state: premium user, route optimized, navigating, edited, loading. */
    val isPremium = MutableLiveData<Boolean>()
    val isOptimized = MutableLiveData<Boolean>()
    val isNavigating = MutableLiveData<Boolean>()
    val isEdited = MutableLiveData<Boolean>()
    val isLoading = MutableLiveData<Boolean>()

    /** The selected route, the one the map screen shows and edits. */
    val currentRoute: RouteModel?
        get() = repository.selectedRoute

    fun routes(): HashMap<Long, RouteModel> = repository.routeList
}
