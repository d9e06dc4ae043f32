/*
 * Supplies an array of animators to run for a given view.
 */
package unnamed

import android.animation.Animator
import android.view.View

interface AnimatorProvider {
    fun getAnimators(view: View): Array<Animator>
}
