/*
 * Shows one onboarding page and passes taps on it to the hosting context. newInstance stores the
 * page's layout id in the arguments, and onCreateView inflates that layout. onCreateView then
 * attaches TutorialClickListener to the skip text and to up to four pin images. onAttach makes
 * sure the host implements OnClickListener, so the listeners can reach the host through
 * skipListener.
 */
package com.dalronor.maps.gpsroutefinder.routemap.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import app.route.ui.TutorialClickListener

import com.dalronor.maps.gpsroutefinder.routemap.R

class TutorialFragment : Fragment() {

    @JvmField
    var skipListener: TutorialFragment.OnClickListener? = null

    companion object {
        @JvmStatic
        fun newInstance(layoutId: Int): TutorialFragment {
            // The layout id is stored in the arguments under "layout_param", where onCreateView
            // reads it back.
            return TutorialFragment().also {
                it.arguments = Bundle().apply {
                    putInt("layout_param", layoutId)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement OnClickListener fails at attach time with a
            // ClassCastException that names the host context.
            skipListener = context as TutorialFragment.OnClickListener
        } catch (castException: ClassCastException) {
            throw ClassCastException("$context must implement OnSkipClickListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val tutorialView = inflater.inflate(
            arguments?.getInt("layout_param") ?: R.layout.fragment_tutorial_first,
            container,
            false
        )

        // Skip Onboarding button
        tutorialView.findViewById<TextView>(R.id.tvSkip)?.setOnClickListener(TutorialClickListener(this, 0))

        // Pins
        tutorialView.findViewById<ImageView>(R.id.pin1)?.setOnClickListener(TutorialClickListener(this, 1))
        // findViewById is null-checked, so a page layout without a given pin just gets no listener
        // for it. The codes 1 to 4 match the pin numbers, and the skip text uses 0.
        tutorialView.findViewById<ImageView>(R.id.pin2)?.setOnClickListener(TutorialClickListener(this, 2))
        tutorialView.findViewById<ImageView>(R.id.pin3)?.setOnClickListener(TutorialClickListener(this, 3))
        tutorialView.findViewById<ImageView>(R.id.pin4)?.setOnClickListener(TutorialClickListener(this, 4))
        return tutorialView
    }

    /**
     * The hosting context must implement this; onAttach casts the context to it.
     */
    interface OnClickListener {
        fun skipOnboarding()
        fun showPinOneDetails()
        fun showPinTwoDetails()
        fun showPinThreeDetails()
        fun showPinFourDetails()
    }
}
