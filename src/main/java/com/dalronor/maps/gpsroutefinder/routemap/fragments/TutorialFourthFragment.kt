/*
 * Shows the fourth tutorial page. It inflates its layout with view binding, takes the host context
 * as its click listener on attach, and wires four pin views to PinClickListener instances that
 * carry this fragment and indexes 0 to 3. onAttach runs before onCreateView and onViewCreated, so
 * listener is set before any pin is wired.
 */
package com.dalronor.maps.gpsroutefinder.routemap.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.databinding.FragmentTutorialFourthBinding
import app.route.ui.PinClickListener

/**
 * Fourth screen of tutorial.
 * Hosting activity MUST implement TutorialFragment.OnClickListener.
 */
class TutorialFourthFragment : Fragment() {
    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentTutorialFourthBinding
    /**
     * Exposed to Java as a public field with no getter or setter.
     */
    @JvmField
    var listener: TutorialFragment.OnClickListener? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_tutorial_fourth, container, false)
        binding = FragmentTutorialFourthBinding.bind(view)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host of the wrong type fails at attach time. The cast error is rethrown with the
            // context in its message.
            listener = context as TutorialFragment.OnClickListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnSkipClickListener")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pin1.setOnClickListener(PinClickListener(this, 0))
        binding.pin2.setOnClickListener(PinClickListener(this, 1))
        binding.pin3.setOnClickListener(PinClickListener(this, 2))
        binding.pin4.setOnClickListener(PinClickListener(this, 3))
    }
}
