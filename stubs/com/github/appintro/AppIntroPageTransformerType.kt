// Stand-in for AppIntro (com.github.appintro), which no registry here serves: the slide transition
// kinds; the stand-in host shows slides without a transition.
package com.github.appintro

sealed class AppIntroPageTransformerType {
    object SlideOver : AppIntroPageTransformerType()
}
