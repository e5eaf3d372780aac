/*
 * A view model that only holds the data repository it is given.
 */
package com.example.routesmap.viewModels

import androidx.lifecycle.ViewModel
import com.dalronor.maps.gpsroutefinder.routemap.data.repositries.DataRepositry

class SubscriptionViewModel(val repository: DataRepositry) : ViewModel()
