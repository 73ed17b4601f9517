/*
 * Shows the onboarding script choice as two radio buttons and keeps them matched to stored and
 * live settings. On view creation it reads the first stored settings on the IO dispatcher, then
 * passes them to ScriptSyncCoroutine on the main thread. Separately, it observes the view model's
 * language LiveData and checks the matching button. The binding exists only between onCreateView
 * and onDestroyView.
 */
package onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.ui.Alphabet
import app.ui.ScriptSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uz.yoqub.ruuzaudio2.R
import uz.yoqub.ruuzaudio2.databinding.FragmentOnboardingTransliterationBinding

@AndroidEntryPoint
class OnboardingFragment : Hilt_OnboardingFragment() {

    @JvmField var binding: FragmentOnboardingTransliterationBinding? = null
    @JvmField var languageClickListener: View.OnClickListener? = null
    private val viewModel: LanguageViewModel by viewModels()

    @Inject
    lateinit var dataStorePreference: ScriptSource

    override fun getLayoutId() = R.layout.fragment_onboarding_transliteration

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOnboardingTransliterationBinding.inflate(inflater, container, false)

        // Only the first emitted settings value is read, so later store updates don't rerun this
        // sync.
        lifecycleScope.launch(Dispatchers.IO) {
            val settings = dataStorePreference.settingsFlow().first()
            withContext(Dispatchers.Main) {
                ScriptSyncCoroutine(settings, this@OnboardingFragment, null).invoke(this, null)
            }
        }

        // The observer's lifetime is tied to the view, so it stops at onDestroyView; values that
        // are not an Alphabet are ignored.
        viewModel.languageLiveData.observe(viewLifecycleOwner, Observer<Any?> { alphabet ->
            if (alphabet is Alphabet) applyAlphabet(alphabet)
        })

        return binding?.root

    }

    private fun applyAlphabet(alphabet: Alphabet?) {
        when (alphabet) {
            Alphabet.LOTIN -> {
                binding?.rbtnUzbek?.isChecked = true
            }
            Alphabet.KIRILL -> {
                binding?.rbtnRussian?.isChecked = true
            }
            else -> {
                // Any other Alphabet value, or null, crashes here.
                throw RuntimeException()
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
