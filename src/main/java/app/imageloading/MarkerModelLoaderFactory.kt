/*
 * Glide factory that returns a new MarkerModelLoader over its stored Context on each build call;
 * teardown has nothing to release.
 */
package app.imageloading

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

class MarkerModelLoaderFactory(private val context: Context) : ModelLoaderFactory<MarkerModel<*>, Bitmap> {
    override fun build(mutliModelLoaderFactory: MultiModelLoaderFactory): ModelLoader<MarkerModel<*>, Bitmap> {
        return MarkerModelLoader(context)
    }

    override fun teardown() {
        // nothing to release
    }
}
