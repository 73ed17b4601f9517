package uz.yoqub.ruuzaudio2

import android.content.Context
import android.graphics.Color
import com.google.android.material.color.MaterialColors

/** The theme's primary colour, used to tint the sheets' radio buttons. */
val Context.themeColor: Int
    get() = MaterialColors.getColor(this, androidx.appcompat.R.attr.colorPrimary, Color.BLACK)
