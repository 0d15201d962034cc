/*
 * Generates four-character picture codes. createBitmap picks a new random code and stores it. It
 * draws each character into its own slot of a 180 by 70 bitmap with random color, weight, slant
 * and offset, then adds three random lines. getCode returns the code behind the latest bitmap, so
 * it is null until createBitmap has run once. getInstance hands out one shared instance.
 */
package com.raltetor.hospital.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 图形验证码: 生成随机字符并画成图片, getCode() 返回最近一次图片上的文字。
 */
public class Code {

    // 去掉了容易混淆的 0/o/O、1/l/I
    private static final char[] CHARS = "23456789abcdefghijkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();

    private static final int CODE_LENGTH = 4;      // 字符个数
    private static final int FONT_SIZE = 40;       // 字号
    private static final int LINE_NUMBER = 3;      // 干扰线条数
    private static final int WIDTH = 180;          // 图片宽
    private static final int HEIGHT = 70;          // 图片高

    /**
     * Created on the first getInstance call and kept in this static field afterwards.
     */
    private static Code bmpCode;

    private String code;
    private Random random = new Random();

    public static Code getInstance() {
        if (bmpCode == null) {
            bmpCode = new Code();
        }
        return bmpCode;
    }

    /**
     * 生成新的验证码图片
     */
    public Bitmap createBitmap() {
        code = createCode();
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(FONT_SIZE);
        int step = WIDTH / CODE_LENGTH;
        for (int i = 0; i < CODE_LENGTH; i++) {
            paint.setColor(randomColor());
            paint.setFakeBoldText(random.nextBoolean());
            // 每个字符在自己的格子里随机偏移、倾斜
            paint.setTextSkewX((random.nextInt(11) - 5) / 10f);
            // Slots are 180 / 4 = 45 px wide; the offset is 8 plus nextInt(45 - 20 - 8), which is
            // 0 to 16, so character i starts between 45i + 8 and 45i + 24.
            float x = i * step + 8 + random.nextInt(step - FONT_SIZE / 2 - 8);
            // The baseline falls between 40 and 69, which keeps the 40 px glyphs inside the 70 px
            // height.
            float y = FONT_SIZE + random.nextInt(HEIGHT - FONT_SIZE);
            canvas.drawText(String.valueOf(code.charAt(i)), x, y, paint);
        }

        paint.setStrokeWidth(2);
        for (int i = 0; i < LINE_NUMBER; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT),
                    random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    public String getCode() {
        return code;
    }

    private String createCode() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            builder.append(CHARS[random.nextInt(CHARS.length)]);
        }
        return builder.toString();
    }

    // 偏深的随机颜色, 在浅色背景上看得清
    private int randomColor() {
        // Each channel stays below 160.
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
