/*
 * Lists the actions the QR scanning screen can produce. Only BarcodesScanned carries data, a list
 * of ML Kit barcodes. ScanFailed and ScanCompleted are also paired with the state's events.
 */
package app.addchild.viewmodel

import com.google.mlkit.vision.barcode.Barcode

sealed class QrCodeScanningAction {
    object ScanCancelled : QrCodeScanningAction()

    data class BarcodesScanned(val barcodes: List<Barcode>) : QrCodeScanningAction()

    object ScanStarted : QrCodeScanningAction()

    object ScanCompleted : QrCodeScanningAction()

    object ScanFailed : QrCodeScanningAction()

    object DialogDismissed : QrCodeScanningAction()
}
