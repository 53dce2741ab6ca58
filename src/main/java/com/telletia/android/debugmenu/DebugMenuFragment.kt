/*
 * Hosts a Compose debug menu inside a view-binding layout for a Dagger-injected fragment. Dagger
 * fills the factory, repository and router before the view is created. onCreateView then hands
 * them, with the view model built from the factory, to DebugMenuRoot inside the app theme. The
 * binding lives only between onCreateView and onDestroyView.
 */
package com.telletia.android.debugmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Surface
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.telletia.android.debugmenu.viewmodel.DebugMenuViewModel
import com.telletia.android.infra.repository.RemoteConfigRepository
import com.telletia.android.presentation.feature.databinding.FeatureFragmentDebugMenuBinding
import com.telletia.android.router.DebugMenuRouter
import com.telletia.android.ui.theme.TelletiaTheme
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class DebugMenuFragment : DaggerFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    @Inject
    lateinit var debugMenuRouter: DebugMenuRouter

    /**
     * Built lazily on first read, so viewModelFactory must already be injected by then.
     */
    private val viewModel: DebugMenuViewModel by viewModels { viewModelFactory }

    private var _binding: FeatureFragmentDebugMenuBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when the backing field is null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FeatureFragmentDebugMenuBinding.inflate(inflater, container, false)

        binding.composeView.apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so it ends with
            // the view and not with the fragment, which can outlive it.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                TelletiaTheme {
                    Surface {
                        DebugMenuRoot(
                            model = viewModel,
                            repository = remoteConfigRepository,
                            router = debugMenuRouter
                        )
                    }
                }
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment stays
        // alive.
        _binding = null
    }
}
