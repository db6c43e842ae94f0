/*
 * Shows the result screen for one level. It reads the level id from the fragment arguments,
 * observes that level from ResultViewModel through a ResultObserver bound to the inflated layout,
 * and loads a banner ad. Observation is tied to viewLifecycleOwner, so updates stop when the
 * fragment's view is destroyed.
 */
package com.jalvelin.app.ui.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.result.inject.InjectableFragment
import androidx.fragment.app.viewModels
import com.jalvelin.app.databinding.FragmentResultBinding
import com.jalvelin.app.ui.result.viewmodel.ResultViewModel
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import dagger.hilt.android.AndroidEntryPoint
import app.result.inject.ResultObserver

@AndroidEntryPoint
class ResultFragment : InjectableFragment() {

    private val viewModel by viewModels<ResultViewModel>()

    // The same view model, for the next-level button's listener.
    @JvmField
    val viewModelLazy = viewModels<ResultViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentResultBinding.inflate(inflater)

        requireContext()

        // When the arguments hold no "id" entry, level 10 is requested instead.
        val level = requireArguments().getLong("id", 10L)

        viewModel.getLevel(level).observe(viewLifecycleOwner, ResultObserver(binding, this))

        //generate ad
        val bundle = Bundle()
        // The "npa" extra goes to the AdMob adapter, so this request asks for non-personalized
        // ads.
        bundle.putString("npa", "1")

        val adRequest: AdRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)
            .build()

        binding.adView.loadAd(adRequest)

        return binding.root
    }
}
