// Stand-in for ML Kit's com.google.mlkit.vision.barcode.BarcodeScanning: scanners that find and
// read the QR codes in a frame with ZXing.
package com.google.mlkit.vision.barcode;

import android.graphics.Point;
import android.media.Image;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.detector.MultiDetector;
import com.google.zxing.qrcode.decoder.Decoder;
import com.google.zxing.qrcode.decoder.QRCodeDecoderMetaData;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class BarcodeScanning {
    private static final Executor DETECTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "barcode-stand-in");
        thread.setDaemon(true);
        return thread;
    });
    private static final Map<DecodeHintType, Object> HINTS = Map.of(DecodeHintType.TRY_HARDER, Boolean.TRUE);

    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        // Only QR codes are read here, so options naming only other formats give an empty list,
        // where ML Kit would find those codes.
        boolean qrCodes = options.formats == 0 || (options.formats & Barcode.FORMAT_QR_CODE) != 0;
        return image -> {
            // The luminance (Y) plane is copied now, while the caller still holds the frame open.
            Image frame = image.getMediaImage();
            int width = frame.getWidth(), height = frame.getHeight(), rotation = image.getRotationDegrees();
            Image.Plane plane = frame.getPlanes()[0];
            ByteBuffer buffer = plane.getBuffer();
            byte[] luminance = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    luminance[y * width + x] = buffer.get(y * plane.getRowStride() + x * plane.getPixelStride());
                }
            }
            return Tasks.call(DETECTOR, () -> {
                try {
                    return qrCodes ? readQrCodes(luminance, width, height, rotation) : new ArrayList<>();
                } catch (RuntimeException e) {
                    throw new MlKitException("Failed to scan code.", MlKitException.INTERNAL, e);
                }
            });
        };
    }

    private static List<Barcode> readQrCodes(byte[] luminance, int width, int height, int rotation) {
        List<Barcode> found = new ArrayList<>();
        DetectorResult[] symbols;
        try {
            BitMatrix matrix = new HybridBinarizer(
                    new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false)).getBlackMatrix();
            symbols = new MultiDetector(matrix).detectMulti(HINTS);
        } catch (NotFoundException e) {
            return found;
        }
        for (DetectorResult symbol : symbols) {
            DecoderResult decoded;
            try {
                decoded = new Decoder().decode(symbol.getBits(), HINTS);
            } catch (ChecksumException | FormatException e) {
                continue; // seen but unreadable: not reported, as a scanner would not
            }
            ResultPoint[] points = symbol.getPoints();
            if (decoded.getOther() instanceof QRCodeDecoderMetaData) {
                ((QRCodeDecoderMetaData) decoded.getOther()).applyMirroredCorrection(points);
            }
            found.add(new Barcode(decoded.getText(),
                    corners(points, symbol.getBits().getWidth(), width, height, rotation)));
        }
        return found;
    }

    /**
     * points: finder pattern centres (bottom-left, top-left, top-right), 3.5 modules in from the
     * symbol's edges; dimension: modules per side. Corners are turned into the upright frame.
     */
    private static Point[] corners(ResultPoint[] points, int dimension, int width, int height, int rotation) {
        // Corners are extrapolated from the three finder centres rather than located: each centre
        // lies 3.5 modules in, so k scales a centre-to-centre vector to 3.5 modules (a 21-module
        // code gives k = 3.5 / 14 = 0.25) and the fourth corner completes a parallelogram, which
        // only estimates a perspective-skewed code.
        float blX = points[0].getX(), blY = points[0].getY();
        float tlX = points[1].getX(), tlY = points[1].getY();
        float trX = points[2].getX(), trY = points[2].getY();
        float k = 3.5f / (dimension - 7);
        float ux = (trX - tlX) * k, uy = (trY - tlY) * k, vx = (blX - tlX) * k, vy = (blY - tlY) * k;
        float[] xy = {
                tlX - ux - vx, tlY - uy - vy,
                trX + ux - vx, trY + uy - vy,
                trX + blX - tlX + ux + vx, trY + blY - tlY + uy + vy,
                blX - ux + vx, blY - uy + vy};
        Point[] corners = new Point[4];
        for (int i = 0; i < 4; i++) {
            float x = xy[2 * i], y = xy[2 * i + 1];
            // Rotation 90 maps a sensor point (x, y) to (height - y, x) in the upright frame; any
            // value other than 90, 180 or 270 leaves points as they are.
            switch (rotation) {
                case 90: corners[i] = new Point(Math.round(height - y), Math.round(x)); break;
                case 180: corners[i] = new Point(Math.round(width - x), Math.round(height - y)); break;
                case 270: corners[i] = new Point(Math.round(y), Math.round(width - x)); break;
                default: corners[i] = new Point(Math.round(x), Math.round(y));
            }
        }
        return corners;
    }
}
