/*
 * Shows one onboarding slide with a VideoView that plays the bundled intro clip. The
 * prepared-listener is attached before the URI is set, so it is already in place when the player
 * reports ready. It receives the video view and index 1.
 */
package com.dalronor.maps.gpsroutefinder.routemap.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.route.ui.VideoLoopListener
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.databinding.FragmentSecondScreenBinding

/**
 * The second intro screen of the onboarding: a text over a clip that loops once it is prepared.
 */
class SecondScreenFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: FragmentSecondScreenBinding

    companion object {
        const val defaultIndex = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view itself.
        binding = FragmentSecondScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.videoView.setOnPreparedListener(VideoLoopListener(binding.videoView, 1))
        binding.videoView.setVideoURI(Uri.parse("android.resource://" + requireContext().packageName + "/" + R.raw.intro_clip))
    }
}
