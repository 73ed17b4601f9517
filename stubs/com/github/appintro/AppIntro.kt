// Stand-in for AppIntro (com.github.appintro), which no registry here serves: a small slide host
// that shows the added slides one at a time, with a Next button that turns into Done on the last.
package com.github.appintro

import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

abstract class AppIntro : AppCompatActivity() {

    private val slides = mutableListOf<Fragment>()
    private var current = 0
    private lateinit var nextButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        current = savedInstanceState?.getInt(KEY_CURRENT) ?: 0
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        val container = FrameLayout(this)
        container.id = CONTAINER_ID
        root.addView(container, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        nextButton = Button(this)
        nextButton.setOnClickListener {
            // This one button is the host's only control, unlike AppIntro, which also has Skip and
            // Back buttons and a progress indicator.
            if (current < slides.size - 1) goToNextSlide() else onDonePressed(slides[current])
        }
        root.addView(nextButton)
        setContentView(root)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        showSlide()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CURRENT, current)
    }

    fun addSlide(fragment: Fragment) {
        slides.add(fragment)
    }

    fun goToNextSlide() {
        if (current < slides.size - 1) {
            current++
            showSlide()
        }
    }

    protected open fun onDonePressed(currentFragment: Fragment?) {
    }

    /**
     * setTransformer, showStatusBar and setSkipButtonEnabled do nothing in this stub, unlike
     * AppIntro, which applies the transition and shows or hides the status bar and the Skip
     * button.
     */
    fun setTransformer(transformer: AppIntroPageTransformerType) {
    }

    fun showStatusBar(show: Boolean) {
    }

    fun setSkipButtonEnabled(enabled: Boolean) {
    }

    /** Shows the current slide; the slides passed stay added, hidden, as a pager keeps its pages. */
    private fun showSlide() {
        if (slides.isEmpty() || isFinishing) return
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.filter { it !in slides }.forEach { transaction.remove(it) }
        for (i in 0..current) {
            val slide = slides[i]
            if (!slide.isAdded) transaction.add(CONTAINER_ID, slide)
            if (i == current) transaction.show(slide) else transaction.hide(slide)
        }
        transaction.commitNow()
        nextButton.text = if (current == slides.size - 1) "Done" else "Next"
    }

    private companion object {
        const val KEY_CURRENT = "appintro_current_slide"
        const val CONTAINER_ID = 0x00A1_0001
    }
}
