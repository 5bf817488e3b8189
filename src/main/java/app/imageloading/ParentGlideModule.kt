package app.imageloading

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.module.AppGlideModule

/** The app's Glide module (found by Glide through com.bumptech.glide.GeneratedAppGlideModuleImpl): map markers (MarkerModel) are rendered to bitmaps by MarkerModelLoader. */
class ParentGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.prepend(MarkerModel::class.java, Bitmap::class.java, MarkerModelLoaderFactory(context))
    }

    override fun isManifestParsingEnabled(): Boolean = false
}
