/*
 * Gates the route finder on two conditions: GPS being on and location permission being granted.
 * refreshState reads both, publishes the GPS state to gpsEnabled and sets the three buttons to
 * match. It runs at the end of onCreate and again whenever gpsLauncher returns. The permission
 * button opens the shared CustomDialog, whose not-now button only dismisses it.
 */
package com.dalronor.maps.gpsroutefinder.routemap.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import app.routemap.listeners.ObserverAdapter
import app.routemap.listeners.RfClickListener
import com.android.gpslocation.utils.ApiClientHelper
import com.android.gpslocation.utils.PermissionUtils
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.ads.BaseActivity
import com.dalronor.maps.gpsroutefinder.routemap.utility.CustomDialog

/**
 * The route finder's home: turn GPS on (RfClickListener 0), allow location through the
 * permission dialog (RfClickListener 1), then open the route finder.
 */
class RFMainActivity : BaseActivity() {
    /**
     * Registered as a property, before the activity starts, as registerForActivityResult requires.
     * Any result, even a cancel, reruns refreshState.
     */
    @JvmField
    val gpsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { refreshState() }
    val gpsEnabled = MutableLiveData<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rf_main)
        // ObserverAdapter kind 1 receives each value refreshState sets, bound to this activity's
        // lifecycle.
        gpsEnabled.observe(this, ObserverAdapter(this, 1))
        findViewById<Button>(R.id.btnGps)!!.setOnClickListener(RfClickListener(this, 0))
        findViewById<Button>(R.id.btnPermission)!!.setOnClickListener { showPermissionDialog() }
        findViewById<Button>(R.id.btnRouteFinder)!!.setOnClickListener {
            startActivity(Intent(this, RouteFinderActivity::class.java))
        }
        refreshState()
    }

    private fun showPermissionDialog() {
        val view = layoutInflater.inflate(R.layout.layout_permission_dialog, null)
        view.findViewById<View>(R.id.btn_notnow)!!.setOnClickListener { CustomDialog.dismissDialog() }
        view.findViewById<View>(R.id.btn_continue)!!.setOnClickListener(RfClickListener(this, 1))
        // The returned instance is not used. The static setContentView and showDialog calls come
        // after it.
        CustomDialog.getInstance(this)
        CustomDialog.setContentView(view, true)
        CustomDialog.showDialog()
    }

    /** Each step's button shows until the step is done; the route finder opens once both are. */
    fun refreshState() {
        val gps = ApiClientHelper.isGpsEnabled(this)
        val granted = PermissionUtils.hasLocationPermission(this)
        // Uses setValue, so refreshState must run on the main thread. Observers are notified on
        // every refresh, even when the value has not changed.
        gpsEnabled.value = gps
        findViewById<View>(R.id.btnGps)!!.visibility = if (gps) View.GONE else View.VISIBLE
        findViewById<View>(R.id.btnPermission)!!.visibility = if (granted) View.GONE else View.VISIBLE
        // Example: GPS on and permission missing hides btnGps, shows btnPermission and leaves
        // btnRouteFinder disabled.
        findViewById<View>(R.id.btnRouteFinder)!!.isEnabled = gps && granted
    }
}
