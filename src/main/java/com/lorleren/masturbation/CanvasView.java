/*
 * Draws a clock image with a single hand on a view. Other code sets one-shot flags and calls for a
 * redraw. Each onDraw then draws what the flags ask for and clears them. The hand angle in degree
 * builds up by add_to_degree on each frame that moves it.
 */
package com.lorleren.masturbation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

public class CanvasView extends View {

    public CanvasView(Context context) {
        super(context);
        init(context);
    }

    public CanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CanvasView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
    }

    Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Becomes true on the first draw with a positive width, and stays true from then on.
     */
    boolean Ready_to_Draw = false;
    boolean DRAW_BITMAP = false;
    boolean DRAW_WHITE_BACKGROUND = false;
    boolean DRAW_CLOCK_HAND = false;
    boolean MOVE_CLOCK_HAND = false;
    boolean BITMAP_SET = false;
    Bitmap The_Bitmap;
    int CanvasHeight, CanvasWidth;

    Point ClockHand_Point = new Point();
    int degree = 0;
    int add_to_degree = 5;

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);

        CanvasHeight = c.getHeight();
        CanvasWidth = c.getWidth();

        // Width is zero before layout, and nothing is drawn then.
        if (CanvasWidth > 0) {
            Ready_to_Draw = true;

            //One time use code to set The_Bitmap
            if (!BITMAP_SET) {

                // Scaling needs the real canvas size, so it waits for the first usable draw.
                // The_Bitmap must already be assigned by then.
                setBitmap();
                BITMAP_SET = true;
            }

            //Draw background
            if (DRAW_WHITE_BACKGROUND) {
                c.drawColor(Color.WHITE);
            }

            //Draw the clock image centered on the canvas
            if (DRAW_BITMAP) {
                // For a 1080-wide canvas and a 1000-wide bitmap, x = 540 - 500 = 40.
                c.drawBitmap(The_Bitmap, CanvasWidth / 2 - (The_Bitmap.getWidth() / 2), CanvasHeight / 2 - (The_Bitmap.getHeight() / 2), null);
            }

            if (DRAW_CLOCK_HAND) {
                ClockHand_Point.x = CanvasWidth / 2;
                // The hand runs from the centre straight up to one-eighth of the height, the
                // twelve o'clock position.
                ClockHand_Point.y = CanvasHeight / 8;
                p.setStrokeWidth(5);
                c.drawLine(CanvasWidth / 2, CanvasHeight / 2, ClockHand_Point.x, ClockHand_Point.y, p);
            }

            if (MOVE_CLOCK_HAND) {
                ClockHand_Point.x = CanvasWidth / 2;
                ClockHand_Point.y = CanvasHeight / 8;
                degree = degree + add_to_degree;

                // With a step of 5, one full turn takes 72 frames.
                if (degree >= 360) {
                    degree = 0;
                }
                // The hand is reset to twelve o'clock on each frame, so its angle comes from
                // degree alone. Rotating by 360 - degree, with screen y flipped, turns it degree
                // clockwise.
                LinearAlgebra.Rotate_Point(ClockHand_Point, CanvasWidth / 2, CanvasHeight / 2, 360 - degree);
                p.setStrokeWidth(5);
                c.drawLine(CanvasWidth / 2, CanvasHeight / 2, ClockHand_Point.x, ClockHand_Point.y, p);
            }

            // Cleared flags mean a redraw that nobody asked for draws nothing.
            DRAW_WHITE_BACKGROUND = false;
            DRAW_BITMAP = false;
            DRAW_CLOCK_HAND = false;
            MOVE_CLOCK_HAND = false;
        }

    }


    public void setBitmap() {
        //Change the size of The_Bitmap because it's too big to fit into view.
        if (The_Bitmap.getHeight() >= The_Bitmap.getWidth()) {
            // Portrait or square images are fitted to the canvas height with the aspect ratio
            // kept. For example, an 800x1000 image on a 1500-high canvas gives d = 0.8 and a width
            // of 1200.
            double d = (double) The_Bitmap.getWidth() / The_Bitmap.getHeight();
            int scaled_width = (int) (CanvasHeight * d);
            The_Bitmap = Bitmap.createScaledBitmap(The_Bitmap, scaled_width, CanvasHeight, false);
        } else {
            double d = (double) The_Bitmap.getHeight() / The_Bitmap.getWidth();
            int scaled_height = (int) (CanvasWidth * d);
            The_Bitmap = Bitmap.createScaledBitmap(The_Bitmap, CanvasWidth, scaled_height, false);
        }
    }

    public void Reset_Clock_Hand() {
        if (Ready_to_Draw) {
            // The angle is left unchanged until the view has drawn once.
            degree = 0;
        }
    }

}
