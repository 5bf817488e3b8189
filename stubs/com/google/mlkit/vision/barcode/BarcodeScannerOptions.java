// Stand-in for ML Kit's com.google.mlkit.vision.barcode.BarcodeScannerOptions.
package com.google.mlkit.vision.barcode;

public class BarcodeScannerOptions {
    /** Bit set of Barcode.FORMAT_*; 0 (the default) means every format. */
    final int formats;

    private BarcodeScannerOptions(int formats) {
        this.formats = formats;
    }

    public static class Builder {
        private int formats;

        public Builder setBarcodeFormats(int format, int... moreFormats) {
            formats = format;
            for (int more : moreFormats) formats |= more;
            return this;
        }

        public BarcodeScannerOptions build() {
            return new BarcodeScannerOptions(formats);
        }
    }
}
