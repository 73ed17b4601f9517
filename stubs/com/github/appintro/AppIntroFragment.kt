// Stand-in for AppIntro (com.github.appintro), which no registry here serves: a slide of a title,
// an image and a description on a coloured background.
package com.github.appintro

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

class AppIntroFragment : AppIntroBaseFragment() {

    /**
     * This stub gives a fixed 0 here and builds its views in code, unlike AppIntro, whose fragment
     * inflates its own layout of title, image and description.
     */
    override fun getLayoutId() = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val context = requireContext()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER
        root.setBackgroundColor(ContextCompat.getColor(context, args.getInt(ARG_BG_COLOR)))
        val title = TextView(context)
        title.text = args.getString(ARG_TITLE)
        title.textSize = 24f
        title.gravity = Gravity.CENTER
        title.setTextColor(ContextCompat.getColor(context, args.getInt(ARG_TITLE_COLOR)))
        title.typeface = ResourcesCompat.getFont(context, args.getInt(ARG_TITLE_TYPEFACE))
        val image = ImageView(context)
        image.setImageResource(args.getInt(ARG_DRAWABLE))
        val description = TextView(context)
        description.text = args.getString(ARG_DESC)
        description.gravity = Gravity.CENTER
        description.setTextColor(ContextCompat.getColor(context, args.getInt(ARG_DESC_COLOR)))
        description.typeface = ResourcesCompat.getFont(context, args.getInt(ARG_DESC_TYPEFACE))
        root.addView(title)
        root.addView(image)
        root.addView(description)
        return root
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_DESC = "desc"
        private const val ARG_DRAWABLE = "drawable"
        private const val ARG_BG_COLOR = "bg_color"
        private const val ARG_TITLE_COLOR = "title_color"
        private const val ARG_DESC_COLOR = "desc_color"
        private const val ARG_TITLE_TYPEFACE = "title_typeface"
        private const val ARG_DESC_TYPEFACE = "desc_typeface"

        @JvmStatic
        fun createInstance(
            title: CharSequence?,
            description: CharSequence?,
            imageDrawable: Int,
            backgroundColorRes: Int,
            titleColorRes: Int,
            descriptionColorRes: Int,
            titleTypefaceFontRes: Int,
            descriptionTypefaceFontRes: Int,
        ): AppIntroFragment {
            val fragment = AppIntroFragment()
            val args = Bundle()
            args.putString(ARG_TITLE, title?.toString())
            args.putString(ARG_DESC, description?.toString())
            args.putInt(ARG_DRAWABLE, imageDrawable)
            args.putInt(ARG_BG_COLOR, backgroundColorRes)
            args.putInt(ARG_TITLE_COLOR, titleColorRes)
            args.putInt(ARG_DESC_COLOR, descriptionColorRes)
            args.putInt(ARG_TITLE_TYPEFACE, titleTypefaceFontRes)
            args.putInt(ARG_DESC_TYPEFACE, descriptionTypefaceFontRes)
            fragment.arguments = args
            return fragment
        }
    }
}
