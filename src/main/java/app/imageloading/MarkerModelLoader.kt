/*
 * Glide loader that accepts every MarkerModel and serves it through a MarkerDataFetcher. The cache
 * key is built from the binding, the captured font scale and dark mode, and a fixed version
 * number.
 */
package app.imageloading

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey

class MarkerModelLoader(private val context: Context) : ModelLoader<MarkerModel<*>, Bitmap> {
    override fun buildLoadData(model: MarkerModel<*>, width: Int, height: Int, options: Options): ModelLoader.LoadData<Bitmap> {
        // The creator, width and height are left out of the key, so models that differ only in
        // those share a cached bitmap. Changing versionCode changes every key.
        return ModelLoader.LoadData(ObjectKey(MapMarkerModelKey(
            markerBinding = model.markerBinding,
            fontScale = model.fontScale,
            darkMode = model.darkMode,
            versionCode = 2023110705
        )), MarkerDataFetcher(
            context = context,
            markerModel = model,
        ))
    }

    override fun handles(model: MarkerModel<*>): Boolean {
        return true
    }

    data class MapMarkerModelKey<T>(
        val markerBinding: T,
        val fontScale: Float?,
        val darkMode: Boolean?,
        val versionCode: Int
    )
}
