/*
 * A small fluent loader: with returns a fresh instance on each call, load records the resource id,
 * and into sets it directly on the ImageView.
 */
package unnamed

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes

/**
 * Loads a drawable resource into an ImageView: with(context).load(res).into(view).
 */
class ImageLoader private constructor() {
    @DrawableRes
    private var resId = 0

    fun load(@DrawableRes resId: Int): ImageLoader {
        this.resId = resId
        return this
    }

    fun into(view: ImageView) {
        view.setImageResource(resId)
    }

    companion object {
        fun with(context: Context) = ImageLoader()
    }
}
