package com.fenralio.parent.viewmodel.addchild

/**
 * A scanned QR code whose URI holds neither link form.
 */
class InvalidQRCodeException : IllegalArgumentException()
