/*
 * Application subclass that, at process start, stores channel under key 30003 in DataManager and
 * then initializes StatisticsHelper with itself.
 */
package system

import android.app.Application
import com.calronix.achilles.global.channel
import com.dalvorix.manager.data.DataManager
import com.dalvorix.statistics.helper.StatisticsHelper
import java.util.concurrent.atomic.AtomicLong

class service : Application() {
    companion object {
        /**
         * Created on first access with value zero; one instance is shared process-wide through the
         * companion object.
         */
        val activityStartTime by lazy { AtomicLong(0) }
    }

    override fun onCreate() {
        super.onCreate()
        DataManager.put(30003, channel)
        StatisticsHelper.init(this)
    }
}
