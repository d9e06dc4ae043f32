package unnamed

import android.content.Context
import androidx.multidex.MultiDex

object MultiDexInstaller {
    fun install(context: Context?) {
        context?.let { MultiDex.install(it) }
    }
}
