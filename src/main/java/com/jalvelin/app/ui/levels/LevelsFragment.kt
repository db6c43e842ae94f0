/*
 * Builds the level list screen: view model levels feed a recycler adapter, and a toggle group
 * reloads them with a filter flag (true for the not-success button, false for all). Tapping a
 * level opens the game screen directly when a cellular or Wi-Fi connection is reported; otherwise
 * it observes that level through a LevelObserver. The settings icon opens the settings screen, and
 * a banner ad is requested at the end.
 */
package com.jalvelin.app.ui.levels

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.jalvelin.app.R
import com.jalvelin.app.databinding.FragmentLevelsBinding
import com.jalvelin.app.ui.levels.adapter.ItemLevelAdapterProvider
import com.jalvelin.app.ui.levels.viewmodel.LevelsViewModel
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.button.MaterialButtonToggleGroup
import common.BaseFragment
import common.LevelObserver

class LevelsFragment : BaseFragment() {

    private val viewModel: LevelsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentLevelsBinding.inflate(inflater, null, false)
        val adView: AdView = binding.adView
        val btnAll: Button = binding.btnAll
        val btnGroup: MaterialButtonToggleGroup = binding.btnGroup
        val btnNotSuccess: Button = binding.btnNotSuccess
        val levelsRecycler: RecyclerView = binding.levelsRecycler
        val settingsImg: ImageView = binding.settingsImg

        // Tied to the view lifecycle, so the observation ends when the view is destroyed.
        fun observeData(levelId: Long) {
            viewModel.getLevelById(levelId).observe(viewLifecycleOwner, LevelObserver(this, levelId))
        }

        // From Android Q on, only a cellular or Wi-Fi transport counts; other transports, or no
        // active network, give false. Older versions use the legacy NetworkInfo check.
        fun supportsConnectivity(): Boolean {
            val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val network = cm.activeNetwork
                val capabilities = cm.getNetworkCapabilities(network)
                if (capabilities != null &&
                    (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))) {
                    true
                } else {
                    false
                }
            } else {
                val networkInfo = cm.activeNetworkInfo
                networkInfo != null && networkInfo.isConnectedOrConnecting
            }
        }

        // With a connection, the game screen opens right away; otherwise the choice is left to the
        // observer on that level's data.
        fun goToLevel(levelId: Long) {
            if (supportsConnectivity()) {
                val bundle = Bundle().apply { putLong("level_id", levelId) }
                findNavController().navigate(R.id.gameFragment, bundle)
            } else observeData(levelId)
        }

        // Also sets the grid layout manager and the adapter on the recycler.
        val adapter = ItemLevelAdapterProvider(requireContext()).getAdapter(levelsRecycler) { goToLevel(it) }
        // Each emission replaces the whole adapter list.
        viewModel.levels.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        settingsImg.setOnClickListener {
            findNavController().navigate(R.id.settingsFragment)
        }
        // Preselecting the not-success button and loading with true keep the shown filter and the
        // first data load matched.
        btnGroup.isSingleSelection = true
        btnGroup.check(btnNotSuccess.id)
        viewModel.loadLevels(true)
        btnNotSuccess.setOnClickListener {
            viewModel.loadLevels(true)
        }
        btnAll.setOnClickListener {
            viewModel.loadLevels(false)
        }

        val extras = Bundle()
        // Extras passed to the AdMob adapter; "npa" set to "1" asks for non-personalized ads.
        extras.putString("npa", "1")
        val adRequest = AdRequest.Builder()
        adRequest.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        adView.loadAd(adRequest.build())
        return binding.root
    }

}
