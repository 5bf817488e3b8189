/*
 * Maps lowercase app keys to drawable resource ids through one shared map in the companion object.
 * A key that is not in the map gives null from get, so callers need their own fallback.
 */
package app.transform

import com.fenralio.parent.R

class AppIconMap {
    companion object {
        val iconResources = mapOf(
                "phone" to R.drawable.ic_app_phone,
                "camera" to R.drawable.ic_camera,
                "facetime" to R.drawable.ic_facetime,
                "ibooks" to R.drawable.ic_i_books,
                "itunes" to R.drawable.ic_i_tunes,
                "mail" to R.drawable.ic_mail,
                "message" to R.drawable.ic_messages,
                "news" to R.drawable.ic_news,
                "podcast" to R.drawable.ic_podcasts,
                "safari" to R.drawable.ic_safari,
                "gamecenter" to R.drawable.img_gamecenter
        )
    }
}
