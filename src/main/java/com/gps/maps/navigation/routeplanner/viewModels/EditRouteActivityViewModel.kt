package com.gps.maps.navigation.routeplanner.viewModels

import androidx.lifecycle.ViewModel
import com.dalronor.maps.gpsroutefinder.routemap.data.repositries.DataRepositry

/** The route editor's and the stop picker's access to the routes. */
class EditRouteActivityViewModel(val repository: DataRepositry) : ViewModel()
