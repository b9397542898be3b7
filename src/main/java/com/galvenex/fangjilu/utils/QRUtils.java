/*
 * Builds QR codes and Code 128 barcodes with ZXing. Both paths encode the content into a BitMatrix
 * and convert it to an ARGB bitmap through toBitmap. The QR path first collects optional encoding
 * hints and may then draw a scaled logo onto the center of the finished bitmap. Any encoding
 * failure is logged and returns null.
 */
package com.galvenex.fangjilu.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码、条形码生成
 */
public class QRUtils {
    private static final int BARCODE_WIDTH = 800;
    private static final int BARCODE_HEIGHT = 200;

    /**
     * 生成二维码
     *
     * @param content                内容
     * @param width                  宽（px）
     * @param height                 高（px）
     * @param characterSet           字符集，如 "UTF-8"
     * @param errorCorrectionLevel   容错级别 L/M/Q/H
     * @param margin                 白边大小
     * @param colorBlack             黑色块颜色
     * @param colorWhite             白色块颜色
     * @param logoBitmap             中间的 logo，可为 null
     * @param logoPercent            logo 占二维码宽度的比例
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String characterSet,
                                            String errorCorrectionLevel, String margin, int colorBlack,
                                            int colorWhite, Bitmap logoBitmap, float logoPercent) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // Only non-empty options become hints, so ZXing's defaults apply to anything left empty.
        if (!TextUtils.isEmpty(characterSet)) {
            hints.put(EncodeHintType.CHARACTER_SET, characterSet);
        }
        if (!TextUtils.isEmpty(errorCorrectionLevel)) {
            hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
        }
        if (!TextUtils.isEmpty(margin)) {
            hints.put(EncodeHintType.MARGIN, margin);
        }
        try {
            // The bitmap takes its size from the returned matrix, not directly from width and
            // height.
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            Bitmap bitmap = toBitmap(bitMatrix, colorBlack, colorWhite);
            if (logoBitmap != null) {
                // The logo is drawn into the QR bitmap in place, so the returned bitmap already
                // contains it.
                addLogo(bitmap, logoBitmap, logoPercent);
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 生成 Code 128 条形码
     */
    public static Bitmap createBarcode(String content) {
        try {
            // Fixed size of 800x200 px, and no hints are passed.
            BitMatrix bitMatrix = new MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, BARCODE_WIDTH, BARCODE_HEIGHT);
            return toBitmap(bitMatrix, Color.BLACK, Color.WHITE);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Bitmap toBitmap(BitMatrix bitMatrix, int colorBlack, int colorWhite) {
        int width = bitMatrix.getWidth();
        int height = bitMatrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major layout: the pixel at (x, y) goes to index y * width + x. For example,
                // (3, 2) in a 100-wide matrix lands at 203.
                pixels[y * width + x] = bitMatrix.get(x, y) ? colorBlack : colorWhite;
            }
        }
        // ARGB_8888 keeps the full 32-bit colors passed as colorBlack and colorWhite.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private static void addLogo(Bitmap qrBitmap, Bitmap logoBitmap, float logoPercent) {
        int logoWidth = (int) (qrBitmap.getWidth() * logoPercent);
        // The height keeps the logo's aspect ratio. For example, a 400 px code with logoPercent
        // 0.2 and a 200x100 logo gives an 80x40 logo.
        int logoHeight = logoWidth * logoBitmap.getHeight() / logoBitmap.getWidth();
        Bitmap logo = Bitmap.createScaledBitmap(logoBitmap, logoWidth, logoHeight, true);
        Canvas canvas = new Canvas(qrBitmap);
        // The offsets center the logo. Continuing the example, it sits (400 - 80) / 2 = 160 px
        // from the left and (400 - 40) / 2 = 180 px from the top.
        canvas.drawBitmap(logo, (qrBitmap.getWidth() - logoWidth) / 2f, (qrBitmap.getHeight() - logoHeight) / 2f, null);
    }
}
