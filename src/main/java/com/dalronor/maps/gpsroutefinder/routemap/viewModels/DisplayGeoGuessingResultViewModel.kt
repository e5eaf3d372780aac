/*
 * Declares a view model with no state or behaviour of its own.
 */
package com.dalronor.maps.gpsroutefinder.routemap.viewModels

import androidx.lifecycle.ViewModel

class DisplayGeoGuessingResultViewModel : ViewModel()
