package app.ui.applock

import android.os.RemoteException
import com.google.android.gms.maps.model.RuntimeRemoteException

internal object DisableMyLocationLambda : (f.d.a.b.i.f_2) -> Unit {
    override fun invoke(map: f.d.a.b.i.f_2) {
        try {
            map.a.v(false)
        } catch (e: RemoteException) {
            // The remote failure is rethrown wrapped in RuntimeRemoteException.
            throw RuntimeRemoteException(e)
        }
    }
}
