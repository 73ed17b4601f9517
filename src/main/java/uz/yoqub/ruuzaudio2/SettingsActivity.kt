/*
 * Hosts the app's settings screen. The activity puts a preference fragment into its layout and
 * sets up a toolbar. When it finishes, it returns a result that tells the caller whether a theme
 * choice was made. The fragment fills preference summaries from two SharedPreferences files and
 * from the script repository's flow, and opens bottom sheets when the theme or script preference
 * is clicked. Choices come back through callbacks that refresh the summaries. A theme choice also
 * sets the shared shouldRecreate flag, which finish reads and then clears.
 */
package uz.yoqub.ruuzaudio2

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import com.google.android.material.radiobutton.MaterialRadioButton
import app.ui.Alphabet
import app.ui.DialogClickListener
import app.ui.HiltBaseActivity
import app.ui.ScriptRepository
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import listener.TransliterationClickListener

class SettingsActivity : HiltBaseActivity(2) {

    companion object {
        /**
         * Shared by every instance. The theme sheet's callback sets it, and finish reads and
         * clears it, so it covers one visit to this screen.
         */
        var shouldRecreate = false
    }

    override fun finish() {
        val intent = Intent().apply {
            putExtra("show_ad", true)
        }
        setResult(RESULT_OK, intent)

        // When the flag is set, this second setResult replaces the first, so the caller gets
        // should_recreate and no show_ad extra. Clearing the flag here keeps the next visit from
        // reporting an old choice.
        if (shouldRecreate) {
            val newIntent = Intent().apply {
                putExtra("should_recreate", true)
            }
            setResult(RESULT_OK, newIntent)
            shouldRecreate = false
        }

        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.settings_activity)
        // Only on first creation. After a configuration change the fragment manager restores the
        // existing fragment, and replacing it again would throw that restored instance away.
        if (savedInstanceState == null) {
            supportFragmentManager
                .commit {
                    replace(R.id.settings, SettingsFragment())
                }
        }
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        toolbar.title = getString(R.string.title_activity_settings)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The up arrow takes the same back path as the system back action, so leaving this way
        // still sets the result in finish.
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    @AndroidEntryPoint
    class SettingsFragment : HiltPreferenceFragment() {

        companion object {
            const val placeholder = 0

            /** Entry of [updateTransliterationSummary] for its continuation class. */
            @JvmStatic
            suspend fun runPreferenceTask(fragment: SettingsFragment) = fragment.updateTransliterationSummary()

            /** Entry of [showTransliterationSheet] for its continuation class. */
            @JvmStatic
            suspend fun runLyricsTask(fragment: SettingsFragment, callback: ((Alphabet) -> Unit)?) =
                fragment.showTransliterationSheet(callback ?: {})
        }

        /**
         * Hilt fills this when the fragment is attached, before onCreate, so the reads in onCreate
         * and in the sheets can use it.
         */
        @Inject
        lateinit var dataStorePreference: ScriptRepository

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey)
        }

        fun updateDarkModeSummary() {
            val preference = findPreference<Preference>("dark_mode")
            val prefs = requireContext().getSharedPreferences("theme_prefs_key", Context.MODE_PRIVATE)
            val currentMode = prefs.getString("ui_mode", "") ?: ""
            // Matching is exact and case-sensitive. A missing key (read as empty) or any other
            // value, such as "dark", shows the system-mode text.
            val summary = when (currentMode) {
                "Light" -> {requireContext().getString(R.string.light_mode_text)}
                "Dark" -> {requireContext().getString(R.string.dark_mode_text)}
                else -> { requireContext().getString(R.string.system_ui_mode_text) }
            }
            preference?.summary = summary
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            updateDarkModeSummary()
            val appLanguage = findPreference<Preference>("app_language")
            val preferences = requireContext().getSharedPreferences("prefs_key", Context.MODE_PRIVATE)
            val summary = preferences.getString("app_language_value", "") ?: ""
            // Only the exact value "russian" shows Russian. A missing key or any other value shows
            // Uzbek.
            appLanguage?.summary = if (summary == "russian"){
                requireContext().getString(R.string.russian)
            }else{
                requireContext().getString(R.string.uzbek)
            }

            // The script comes from a suspending flow, so the read runs in the fragment's
            // lifecycle scope. The summary fills in after onCreate returns, and the work is
            // cancelled if the fragment is destroyed first.
            lifecycleScope.launch {
                updateTransliterationSummary()
            }
        }

        private suspend fun updateTransliterationSummary() {
            val preference = findPreference<Preference>("transliteration")
            // first() suspends until the repository emits once and then stops collecting. Later
            // changes are not seen here, so the sheet's callback calls this method again to
            // refresh.
            val current = dataStorePreference.settingsFlow().first()
            // Only LOTIN shows the Latin text. Every other value falls through to the Cyrillic
            // text.
            preference?.summary = if (current == Alphabet.LOTIN) getString(R.string.lotin) else getString(
                R.string.kiril
            )
        }

        private suspend fun showTransliterationSheet(
            callback: (Alphabet) -> Unit
        ) {
            // The dialog is built before the suspending read but only shown at the end, once the
            // current script is known.
            val dialog = BottomSheetDialog(requireContext())
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.bottom_sheet_transliteration)
            val currentScript = dataStorePreference.settingsFlow().first()
            // This test is on KIRILL, so any value other than KIRILL preselects the Lotin button.
            // Only the checked button gets the theme tint.
            if (currentScript == Alphabet.KIRILL){
                dialog.findViewById<MaterialRadioButton>(R.id.rbtnKiril)?.isChecked = true
                dialog.findViewById<MaterialRadioButton>(R.id.rbtnKiril)?.buttonTintList = ColorStateList.valueOf(requireContext().themeColor)
            }else{
                dialog.findViewById<MaterialRadioButton>(R.id.rbtnLotin)?.isChecked = true
                dialog.findViewById<MaterialRadioButton>(R.id.rbtnLotin)?.buttonTintList = ColorStateList.valueOf(requireContext().themeColor)

            }



            // One listener serves both rows. It gets the dialog, the script shown as current, the
            // callback and this fragment.
            val handler = TransliterationClickListener(dialog, currentScript, callback, this)
            dialog.findViewById<View>(R.id.llKiril)?.setOnClickListener(handler)
            dialog.findViewById<View>(R.id.llLotin)?.setOnClickListener(handler)
            dialog.show()
        }

        // Stores the chosen script, then hands it to the callback
        fun saveTransliteration(script: Alphabet, callback: (Alphabet) -> Unit) {
            // The callback runs only after saveScript returns, so it always follows the save. If
            // the fragment's scope is cancelled first, the callback may never run.
            lifecycleScope.launch {
                dataStorePreference.saveScript(script)
                callback(script)
            }
        }

        override fun onPreferenceTreeClick(preference: Preference): Boolean {
            when (preference.key) {
                "dark_mode" -> {
                    val context = requireContext()
                    // The String argument is ignored. The callback only refreshes the summary and
                    // marks the activity to report a recreation when it finishes.
                    val callback: (String) -> Unit = {
                        updateDarkModeSummary()
                        shouldRecreate = true
                    }


                    val dialog = BottomSheetDialog(context)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.setContentView(R.layout.bottom_sheet_dark_mode)

                    val prefs = context.getSharedPreferences("theme_prefs_key", Context.MODE_PRIVATE)
                    // This uses the same file, key and fallback as updateDarkModeSummary, so the
                    // preselected button matches the summary. An empty or unknown value selects
                    // the system row.
                    val currentMode = prefs.getString("ui_mode", "") ?: ""

                    if (currentMode == "Dark") {
                        dialog.findViewById<MaterialRadioButton?>(R.id.rbtnDarkMode)?.isChecked = true
                        dialog.findViewById<MaterialRadioButton?>(R.id.rbtnDarkMode)?.buttonTintList = ColorStateList.valueOf(context.themeColor)

                    } else if (currentMode == "Light") {
                        dialog.findViewById<MaterialRadioButton?>(R.id.rbtnLightMode)?.isChecked = true
                        dialog.findViewById<MaterialRadioButton?>(R.id.rbtnLightMode)?.buttonTintList = ColorStateList.valueOf(context.themeColor)
                    } else {
                        dialog.findViewById<MaterialRadioButton?>(R.id.rbtnSystemMode)?.isChecked = true
                        dialog.findViewById<MaterialRadioButton?>(R.id.rbtnSystemMode)?.buttonTintList = ColorStateList.valueOf(context.themeColor)
                    }

                    // All three rows share one handler, which gets the dialog, the context and the
                    // callback.
                    val handler = DialogClickListener(dialog, context, callback, 1)
                    dialog.findViewById<View?>(R.id.llSystemMode)?.setOnClickListener(handler)
                    dialog.findViewById<View?>(R.id.llDarkMode)?.setOnClickListener(handler)
                    dialog.findViewById<View?>(R.id.llDayMode)?.setOnClickListener(handler)
                    dialog.show()

                }

                "transliteration" -> {
                    // This is launched because showTransliterationSheet suspends on the repository
                    // read. The sheet appears once that read completes.
                    lifecycleScope.launch {
                        val callback: (Alphabet) -> Unit = {
                            lifecycleScope.launch(Dispatchers.Main) {
                                updateTransliterationSummary()
                            }
                        }
                        showTransliterationSheet(callback)
                    }
                }
                "privacy_policy"->{
                    // Opens the policy page in whichever app handles a view intent for this
                    // address.
                    val url = Uri.parse("https://policy.example/privacy")
                    val intent = Intent(Intent.ACTION_VIEW, url)
                    startActivity(intent)
                }

            }
            // Every click, whether handled above or not, still goes to the base implementation,
            // and its result is returned.
            return super.onPreferenceTreeClick(preference)
        }

    }
}
