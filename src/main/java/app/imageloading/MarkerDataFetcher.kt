/*
 * Glide fetcher that renders a marker bitmap on demand instead of reading stored data. It starts
 * from a default Configuration and applies the model's font scale and night mode only where the
 * model carries them. It then derives a Context from that configuration and hands the creator's
 * bitmap straight to the callback. The cancel and cleanup methods are empty.
 */
package app.imageloading

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher

class MarkerDataFetcher<T>(
    private val context: Context,
    private val markerModel: MarkerModel<T>,
) : DataFetcher<Bitmap> {
    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Bitmap>) {
        val configuration = Configuration().apply {
            setToDefaults()
            // When the model has no font scale, the value set by setToDefaults stays in place.
            fontScale = markerModel.fontScale ?: fontScale
            markerModel.darkMode?.let { isDarkMode ->
                uiMode = uiMode and Configuration.UI_MODE_NIGHT_MASK.inv() //remove all night mode flags
                // After the night bits are cleared, exactly one night flag is set, so the derived
                // context resolves night or day resources to match the model.
                uiMode = uiMode or if(isDarkMode) {
                    Configuration.UI_MODE_NIGHT_YES
                } else {
                    Configuration.UI_MODE_NIGHT_NO
                }
            }
        }
        val customContext = context.createConfigurationContext(configuration)
        // onDataReady is called before loadData returns, on whatever thread Glide invoked it from.
        callback.onDataReady(
            markerModel.markerBitmapCreator.createBitmap(customContext, markerModel.markerBinding)
        )
    }

    override fun cleanup() {
        // no op
    }

    override fun cancel() {
        // no op
    }

    override fun getDataClass(): Class<Bitmap> = Bitmap::class.java

    override fun getDataSource(): DataSource = DataSource.LOCAL
}
