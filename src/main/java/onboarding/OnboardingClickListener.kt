/*
 * Routes a click by slide position: positions 0 and 1 advance to the next slide, and any other
 * position finishes onboarding.
 */
package onboarding

import android.view.View
import uz.yoqub.ruuzaudio2.onboarding.OnboardingActivity

class OnboardingClickListener(
    private val activity: OnboardingActivity,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (position) {
            0   -> activity.goToNextSlide()
            1   -> activity.goToNextSlide()
            2   -> activity.finishOnboarding()
            else -> activity.finishOnboarding()
        }
    }
}
