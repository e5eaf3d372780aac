/*
 * Shows the first onboarding page. onCreateView inflates its binding, and onViewCreated then
 * points the VideoView at a clip stored as a raw resource. The prepared listener is registered
 * before the URI is set, so it is in place before loading starts.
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
import com.dalronor.maps.gpsroutefinder.routemap.databinding.FragmentFirstScreenBinding

/**
 * The first intro screen of the onboarding: a text over a clip that loops once it is prepared.
 */
class FirstScreenFragment : Fragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentFirstScreenBinding

    companion object {
        const val defaultIndex = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFirstScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.videoView.setOnPreparedListener(VideoLoopListener(binding.videoView, 0))
        binding.videoView.setVideoURI(Uri.parse("android.resource://" + requireContext().packageName + "/" + R.raw.intro_clip))
    }
}
