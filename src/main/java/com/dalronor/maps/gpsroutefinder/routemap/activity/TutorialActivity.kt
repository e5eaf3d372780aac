package com.dalronor.maps.gpsroutefinder.routemap.activity

import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.databinding.ActivityTutorialBinding
import com.dalronor.maps.gpsroutefinder.routemap.fragments.FirstScreenFragment
import com.dalronor.maps.gpsroutefinder.routemap.fragments.SecondScreenFragment
import com.dalronor.maps.gpsroutefinder.routemap.fragments.ThirdScreenFragment
import com.dalronor.maps.gpsroutefinder.routemap.fragments.TutorialFourthFragment
import com.dalronor.maps.gpsroutefinder.routemap.fragments.TutorialFragment
import com.dalronor.maps.gpsroutefinder.routemap.utility.FadePageTransformer
import com.dalronor.maps.gpsroutefinder.routemap.utility.TinyDB

/**
 * The onboarding, shown on the first start: a page of pins with Skip, the three intro clips and
 * the pins again. A pin opens the page about it; Skip, or the button on the last page, ends it.
 */
class TutorialActivity : AppCompatActivity(), TutorialFragment.OnClickListener {

    lateinit var binding: ActivityTutorialBinding

    companion object {
        /** Set once the onboarding has been skipped or finished. */
        const val TUTORIAL_SHOWN = "is_tutorial_shown"
    }

    private val pages = listOf<() -> Fragment>(
        { TutorialFragment.newInstance(R.layout.fragment_tutorial_first) },
        { FirstScreenFragment() },
        { SecondScreenFragment() },
        { ThirdScreenFragment() },
        { TutorialFourthFragment() }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTutorialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            override fun createFragment(position: Int) = pages[position]()
        }
        binding.viewPager.setPageTransformer(FadePageTransformer())
        val progress = binding.progressIndicator.findViewById<ProgressBar>(R.id.progressBar)!!
        progress.max = pages.size
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                progress.progress = position + 1
                binding.button.setText(if (position == pages.size - 1) R.string.start else R.string.next)
            }
        })
        binding.button.setOnClickListener {
            if (binding.viewPager.currentItem == pages.size - 1) onSkipClicked()
            else binding.viewPager.currentItem += 1
        }
    }

    /** Ends the onboarding; the home screen is below it. */
    fun onSkipClicked() {
        TinyDB.getInstance(this).putBoolean(TUTORIAL_SHOWN, true)
        finish()
    }

    /** Shows the page about the pin: pins 1 to 3 the intro clips, pin 4 the last page. */
    fun onPinClicked(pin: Int) {
        binding.viewPager.currentItem = when (pin) {
            R.id.pin1 -> 1
            R.id.pin2 -> 2
            R.id.pin3 -> 3
            else -> 4
        }
    }

    override fun skipOnboarding() = onSkipClicked()
    override fun showPinOneDetails() = onPinClicked(R.id.pin1)
    override fun showPinTwoDetails() = onPinClicked(R.id.pin2)
    override fun showPinThreeDetails() = onPinClicked(R.id.pin3)
    override fun showPinFourDetails() = onPinClicked(R.id.pin4)
}
