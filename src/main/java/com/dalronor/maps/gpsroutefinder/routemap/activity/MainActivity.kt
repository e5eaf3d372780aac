package com.dalronor.maps.gpsroutefinder.routemap.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.dalronor.maps.gpsroutefinder.routemap.BuildConfig
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.adapters.MainScreenAdapter
import com.dalronor.maps.gpsroutefinder.routemap.databinding.ActivityMainBinding
import com.dalronor.maps.gpsroutefinder.routemap.databinding.DrawerHomeBinding
import com.dalronor.maps.gpsroutefinder.routemap.models.MainScreenItemModel
import com.dalronor.maps.gpsroutefinder.routemap.utility.EqualSpacingItemDecoration
import com.dalronor.maps.gpsroutefinder.routemap.utility.LocaleHelper1
import com.dalronor.maps.gpsroutefinder.routemap.utility.TinyDB
import com.dalronor.maps.gpsroutefinder.routemap.utility.dpToPx
import com.dalronor.maps.gpsroutefinder.routemap.utility.openPremium

/**
 * The launcher: a grid of feature tiles, each opening its screen.
 */
class MainActivity : AppCompatActivity() {

    lateinit var binding: ActivityMainBinding

    /** The tiles, in grid order: id, title, icon, and the screen that the id opens. */
    private val screens = listOf<Triple<Int, Int, Class<*>>>(
        Triple(R.string.satellite_view, R.drawable.ic_current_loc, SatelliteViewActivity::class.java)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title.text = getString(R.string.app_name)
        val items = screens.mapIndexed { i, (title, icon, _) ->
            MainScreenItemModel(i.toLong(), getString(title), icon,
                ContextCompat.getDrawable(this, R.drawable.tile_background)!!)
        }
        binding.recyclerView.layoutManager = GridLayoutManager(this, 6).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) = if (position < 2) 3 else 2
            }
        }
        binding.recyclerView.addItemDecoration(
            EqualSpacingItemDecoration(dpToPx(8f, this), dpToPx(16f, this))
        )
        binding.recyclerView.adapter = MainScreenAdapter(items) { openItem(it) }
        // Premium (H8): the toolbar's premium button opens the paywall.
        binding.toolbar.premiumButton.setOnClickListener { openPremium(this) }
        setUpDrawer()
        showOnboardingOnFirstStart()
    }

    /** Premium (H8): premium users don't see the premium button; recomputed on every resume. */
    override fun onResume() {
        super.onResume()
        binding.toolbar.premiumButton.visibility =
            if (TinyDB.getInstance(this).isPremium()) View.INVISIBLE else View.VISIBLE
    }

    /** Onboarding is shown over the home screen until it is skipped or finished. */
    private fun showOnboardingOnFirstStart() {
        if (!TinyDB.getInstance(this).preferences.getBoolean(TutorialActivity.TUTORIAL_SHOWN, false)) {
            openActivity(TutorialActivity::class.java)
        }
    }

    // The drawer (toolbar navigation button) opens the language screen; the picked language
    // applies to the home screen.
    lateinit var drawerBinding: DrawerHomeBinding

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper1.onAttach(newBase))
    }

    private fun setUpDrawer() {
        val drawer = findViewById<DrawerLayout>(R.id.drawerLayout)!!
        drawerBinding = DrawerHomeBinding.inflate(layoutInflater, findViewById(R.id.navDrawer)!!)
        drawerBinding.txtAppVersion.text = getString(R.string.app_version, BuildConfig.VERSION_NAME)
        binding.toolbar.navigationButton.setOnClickListener { drawer.openDrawer(GravityCompat.START) }
        drawerBinding.closeDrawer.setOnClickListener { drawer.closeDrawer(GravityCompat.START) }
        drawerBinding.txtLanguage.setOnClickListener { openActivity(LanguageActivity::class.java) }
    }

    fun openItem(item: MainScreenItemModel) {
        openActivity(screens[item.id.toInt()].third)
    }

    fun openActivity(screen: Class<*>) {
        startActivity(Intent(this, screen))
    }
}
