/*
 * Chains calls on one SpannableStringBuilder bound to a TextView, made through with(view): append,
 * then any span setters for that piece, then create. Nothing reaches the view before create,
 * except the movement method that setClickSpan sets at once.
 */
package com.alteno.navigation.zxssdh.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * Builds a text piece by piece; a colour or click span applies to the piece appended last.
 * create() puts the text into the TextView and makes its links clickable.
 */
class SpanUtils private constructor(private val view: TextView) {
    private val builder = SpannableStringBuilder()
    private var start = 0

    fun append(text: CharSequence): SpanUtils {
        // Example: after append("Hi, ") and append("abc"), start is 4 and the length is 7, so a
        // colour span covers only the three characters abc.
        start = builder.length
        builder.append(text)
        return this
    }

    fun setForegroundColor(@ColorInt color: Int): SpanUtils {
        // With EXCLUSIVE_EXCLUSIVE, text inserted later at either edge of the piece stays outside
        // the span.
        builder.setSpan(ForegroundColorSpan(color), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun setClickSpan(span: ClickableSpan): SpanUtils {
        builder.setSpan(span, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.movementMethod = LinkMovementMethod.getInstance()
        return this
    }

    fun create(): SpannableStringBuilder {
        view.text = builder
        return builder
    }

    companion object {
        fun with(view: TextView) = SpanUtils(view)
    }
}
