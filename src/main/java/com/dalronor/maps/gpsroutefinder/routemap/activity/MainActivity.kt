/*
 * Builds the home grid from the screens table, where a tile's id is its index, so openItem maps a
 * tap back to its screen. Around the grid sit a drawer with language, rate us and version, a
 * bottom popup for the first tile, an exit dialog with rating and cross-promotion, and a task
 * posted a second after each start. refreshRoutes merges routes from the local database into the
 * view model's cache and then flags the update. attachBaseContext puts the chosen locale in place
 * before any view is built.
 */
package com.dalronor.maps.gpsroutefinder.routemap.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.dalronor.maps.gpsroutefinder.routemap.BuildConfig
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.adapters.MainScreenAdapter
import com.dalronor.maps.gpsroutefinder.routemap.ads.BaseActivity
import com.dalronor.maps.gpsroutefinder.routemap.databinding.ActivityBackDialogBinding
import com.dalronor.maps.gpsroutefinder.routemap.databinding.ItemMainScreenProBinding
import com.dalronor.maps.gpsroutefinder.routemap.models.XpromoCampaignsItem
import com.dalronor.maps.gpsroutefinder.routemap.viewModels.MainActivityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import app.review.ReviewCompleteListener
import app.routemap.listeners.CancelDialogListener
import app.routemap.listeners.DelayedActivityTask
import app.routemap.listeners.FinishDialogListener
import app.routemap.listeners.FinishOnBackKeyListener
import app.routemap.listeners.GeoGuessPopupListener
import app.routemap.listeners.MainPopupTouchListener
import app.routemap.listeners.RatingChangeListener
import app.routemap.listeners.StoreLinkListener
import com.dalronor.maps.gpsroutefinder.routemap.databinding.ActivityMainBinding
import com.dalronor.maps.gpsroutefinder.routemap.databinding.DrawerHomeBinding
import com.dalronor.maps.gpsroutefinder.routemap.models.MainScreenItemModel
import com.dalronor.maps.gpsroutefinder.routemap.utility.EqualSpacingItemDecoration
import com.dalronor.maps.gpsroutefinder.routemap.utility.LocaleHelper
import com.dalronor.maps.gpsroutefinder.routemap.utility.TinyDB
import com.dalronor.maps.gpsroutefinder.routemap.utility.dpToPx
import com.dalronor.maps.gpsroutefinder.routemap.utility.openPremium

/**
 * The launcher: a grid of feature tiles, each opening its screen.
 */
class MainActivity : BaseActivity() {

    /**
     * Set in onCreate; onResume and setUpDrawer read it afterwards.
     */
    lateinit var binding: ActivityMainBinding

    /** The tiles, in grid order: id, title, icon, and the screen that the id opens. */
    private val screens = listOf<Triple<Int, Int, Class<*>>>(
        Triple(R.string.route_finder, R.drawable.ic_route_finder, RFMainActivity::class.java),
        Triple(R.string.live_traffic, R.drawable.ic_navigation, LiveTrafficActivity::class.java),
        Triple(R.string.satellite_view, R.drawable.ic_current_loc, SatelliteViewActivity::class.java),
        Triple(R.string.navigation, R.drawable.ic_dest_stop, NavigationActivity::class.java),
        Triple(R.string.my_location, R.drawable.ic_navigation, MyLocationActivity::class.java),
        Triple(R.string.route_planner, R.drawable.ic_location_pin, RoutePlannerActivity::class.java),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title.text = getString(R.string.app_name)
        // Each tile's id is its index in screens, which openItem relies on to find the screen.
        val items = screens.mapIndexed { i, (title, icon, _) ->
            MainScreenItemModel(i.toLong(), getString(title), icon,
                ContextCompat.getDrawable(this, R.drawable.tile_background)!!)
        }
        // Six spans: positions 0 and 1 take 3 each and share the first row. Later tiles take 2
        // each, so tiles 2 to 4 fill the second row and tile 5 starts a third.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 6).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) = if (position < 2) 3 else 2
            }
        }
        // The spacing values of 8 dp and 16 dp are converted to pixels.
        binding.recyclerView.addItemDecoration(
            EqualSpacingItemDecoration(dpToPx(8f, this), dpToPx(16f, this))
        )
        binding.recyclerView.adapter = MainScreenAdapter(items) { openItem(it) }
        // Premium: the toolbar's premium button opens the paywall.
        binding.toolbar.premiumButton.setOnClickListener { openPremium(this) }
        // These calls run in onCreate, so drawerBinding, reviewManager and popup, all lateinit,
        // are set before onResume or a click reads them.
        setUpDrawer()
        // The popup offers the first tile, the route finder.
        setUpPopup(items.first())
        // Checked every time this screen is created, not only on the first start.
        showOnboardingOnFirstStart()
    }

    /** Premium: premium users don't see the premium button; recomputed on every resume. */
    override fun onResume() {
        super.onResume()
        // Posted so the popup shows once the root view is attached; it is skipped after its item
        // was clicked or while it is already showing.
        if (!popupItemClicked && !popup.isShowing) binding.root.post { popup.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0) }
        binding.toolbar.premiumButton.visibility =
            if (TinyDB.getInstance(this).isPremium()) View.INVISIBLE else View.VISIBLE
    }

    /** Onboarding is shown over the home screen until it is skipped or finished. */
    private fun showOnboardingOnFirstStart() {
        // The tutorial opens whenever the stored flag is false or absent.
        if (!TinyDB.getInstance(this).preferences.getBoolean(TutorialActivity.TUTORIAL_SHOWN, false)) {
            openActivity(TutorialActivity::class.java)
        }
    }

    // The drawer (toolbar navigation button) opens the language screen; the picked language
    // applies to the home screen.
    lateinit var drawerBinding: DrawerHomeBinding

    override fun attachBaseContext(newBase: Context) {
        // The base context is replaced by LocaleHelper's before anything is inflated, so resources
        // follow the chosen language.
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    /** Home popup: the first tile and the Geo Guesser; shown on home until its tile is picked. */
    @JvmField var popupItemClicked = false
    /**
     * Created by setUpPopup during onCreate; onResume needs it set.
     */
    lateinit var popup: PopupWindow

    private fun setUpPopup(item: MainScreenItemModel) {
        val view = layoutInflater.inflate(R.layout.layout_home_popup, null)
        // The last argument makes the popup focusable.
        popup = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        view.findViewById<TextView>(R.id.tvPopupItem)!!.text = item.title
        // The touch listener gets the popup and the item it offers.
        view.findViewById<View>(R.id.tvPopupItem)!!.setOnTouchListener(MainPopupTouchListener(this, popup, item))
        view.findViewById<View>(R.id.btnGeoGuesser)!!.setOnClickListener(GeoGuessPopupListener(popup, this, 0))
    }

    /** The exit dialog with its rating bar; a rating closes it. */
    @JvmField var rateDialog: AppCompatDialog? = null
    /**
     * Created in setUpDrawer.
     */
    lateinit var reviewManager: ReviewManager
    /**
     * Resolved through Koin on first use.
     */
    val viewModel: MainActivityViewModel by viewModel()

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // A new dialog view is built on every back press.
        val dialogBinding = ActivityBackDialogBinding.inflate(layoutInflater)
        // Once rated in the store, the rating part is not asked again.
        if (TinyDB.getInstance(this).preferences.getBoolean("is_rate_us_show", false)) {
            listOf(dialogBinding.rateUsTitleTxt, dialogBinding.rateUs, dialogBinding.ratingBar).forEach { it.visibility = View.GONE }
        }
        dialogBinding.ratingBar.onRatingBarChangeListener = RatingChangeListener(this)
        // Cross-promotion: the campaign's card in the dialog's banner slot.
        val campaign = XpromoCampaignsItem(getString(R.string.xpromo_title), getString(R.string.xpromo_body), getString(R.string.xpromo_store_url))
        // Inflated straight into the banner slot and attached to it.
        val card = ItemMainScreenProBinding.inflate(layoutInflater, dialogBinding.fbBanner, true)
        card.tvAdTitle.text = campaign.title
        card.tvAdBody.text = campaign.body
        // The call to action and the whole card both get a StoreLinkListener with the campaign, as
        // kinds 0 and 1.
        card.btnAdCallToAction.setOnClickListener(StoreLinkListener(this, campaign, 0))
        card.root.setOnClickListener(StoreLinkListener(this, campaign, 1))
        // The shown dialog is kept in rateDialog; a back key inside it goes to
        // FinishOnBackKeyListener.
        rateDialog = AlertDialog.Builder(this).setTitle(R.string.exit_title).setMessage(R.string.exit_message)
            .setView(dialogBinding.root)
            .setPositiveButton(R.string.exit_yes, FinishDialogListener(this))
            .setNegativeButton(R.string.exit_no, CancelDialogListener())
            .setOnKeyListener(FinishOnBackKeyListener(this))
            .show()
    }

    /** A moment after the home screen shows, stored routes not yet cached are added to the shared cache. */
    override fun onStart() {
        super.onStart()
        // Runs DelayedActivityTask kind 2 on the main thread one second after every start.
        Handler(Looper.getMainLooper()).postDelayed(DelayedActivityTask(this, 2), 1000)
    }

    fun refreshRoutes() {
        // getOrPut keeps any route already cached: with route 5 cached and the database returning
        // 5 and 7, only 7 is added and the cached 5 stays as it was.
        viewModel.repository.getAllRoutesFromLocalDB { routes ->
            routes.forEach { viewModel.routes().getOrPut(it.routeId) { it } }
            // Set after the merge, so anything watching sees the filled cache.
            viewModel.routesUpdated.value = true
        }
    }

    companion object {
        const val initTrigger = 0
    }

    private fun setUpDrawer() {
        // The layout must contain drawerLayout and navDrawer; the !! calls throw otherwise.
        val drawer = findViewById<DrawerLayout>(R.id.drawerLayout)!!
        drawerBinding = DrawerHomeBinding.inflate(layoutInflater, findViewById(R.id.navDrawer)!!)
        // The version name from BuildConfig is formatted into app_version.
        drawerBinding.txtAppVersion.text = getString(R.string.app_version, BuildConfig.VERSION_NAME)
        binding.toolbar.navigationButton.setOnClickListener { drawer.openDrawer(GravityCompat.START) }
        drawerBinding.closeDrawer.setOnClickListener { drawer.closeDrawer(GravityCompat.START) }
        drawerBinding.txtLanguage.setOnClickListener { openActivity(LanguageActivity::class.java) }
        // In-app review from the drawer's Rate us.
        reviewManager = ReviewManagerFactory.create(this)
        drawerBinding.txtRateUs.setOnClickListener {
            // The review flow is requested on each tap, and ReviewCompleteListener gets its
            // result.
            reviewManager.requestReviewFlow().addOnCompleteListener(ReviewCompleteListener(reviewManager, this))
        }
    }

    fun openItem(item: MainScreenItemModel) {
        // The id was set from the tile's index in onCreate, so it selects that tile's own row.
        openActivity(screens[item.id.toInt()].third)
    }

    fun openActivity(screen: Class<*>) {
        // Each screen opens as a new activity over home, with no extras.
        startActivity(Intent(this, screen))
    }
}
