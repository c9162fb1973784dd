/*
 * Draws a rounded background and its shadow with one Paint that has a shadow layer, inside a
 * custom Drawable set on the view.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

public class ShadowUtils {

    /**
     * Gives the view a rounded background of the colour with a shadow under it.
     */
    public static void setShadow(View view, int bgColor, int cornerRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(bgColor);
        paint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
        // Shadow layers on shapes are not drawn by older hardware-accelerated canvases, so the
        // view is switched to software rendering.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(new Drawable() {
            @Override
            public void draw(Canvas canvas) {
                RectF rect = new RectF(getBounds());
                // The shape is inset by shadowRadius on every side so the blur fits inside the
                // view: a 100 px wide view with a radius of 8 draws an 84 px wide shape.
                rect.inset(shadowRadius, shadowRadius);
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            }

            @Override
            public void setAlpha(int alpha) {
                paint.setAlpha(alpha);
            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {
                paint.setColorFilter(colorFilter);
            }

            @Override
            public int getOpacity() {
                return PixelFormat.TRANSLUCENT;
            }
        });
    }
}
