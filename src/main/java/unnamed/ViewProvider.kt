/*
 * Single-method contract for supplying a View, which may be null.
 */
package unnamed

import android.view.View

interface ViewProvider{
    fun getView():View?
}
