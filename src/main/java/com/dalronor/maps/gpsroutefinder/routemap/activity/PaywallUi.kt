/*
 * Shows a paywall fragment in a transparent full-screen activity and times the setup with a
 * Firebase Performance trace. onCreate starts the trace, exits with a toast when offline, reads
 * the paywall type from the intent, styles the window and adds the fragment only on first
 * creation.
 */
package com.dalronor.maps.gpsroutefinder.routemap.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit

import com.google.firebase.Firebase
import com.google.firebase.perf.performance
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.fragments.MainPaywallFragment
import com.dalronor.maps.gpsroutefinder.routemap.utility.isInternetConnected

class PaywallUi : AppCompatActivity() {

    private var paywallType = "Unlock" // Default
    /**
     * Started and stopped inside onCreate, so it covers only synchronous setup, not the later
     * fragment transaction.
     */
    private val loadTimeTrace = Firebase.performance.newTrace("paywall_load_time")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadTimeTrace.start()
        
        if(!isInternetConnected(this,this)){
            Toast.makeText(this.applicationContext,getString(R.string.internet_not_connected),Toast.LENGTH_SHORT).show()
            finish()
            // finish() does not end onCreate, so the return stops the rest of setup from running.
            return
        }


        paywallType = intent.getStringExtra("paywallType") ?: paywallType

        // Transparent full-screen window drawn behind the system bars
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }

        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                val fragment = MainPaywallFragment.newInstance(paywallType)
                
                // Adding into android.R.id.content uses the activity's root view, so no
                // setContentView is needed.
                add(android.R.id.content, fragment)
            }
        }
        loadTimeTrace.stop() // Stop after content is set up
    }
}
