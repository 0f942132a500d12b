/*
 * Lets the user draw a signature and hands it to the PAN form. The pad view gathers finger strokes
 * into one path. Keep renders the pad into a bitmap, stores it as the only entry of a static list,
 * and restarts PanCardActivity, which reads that list when it is created.
 */
package com.calmeno;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;

public class SignaturePadActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds at most one signature, since each keep clears the list before adding.
     */
    public static ArrayList<Bitmap> signature_pad_arr = new ArrayList<Bitmap>();

    SignaturePad signature_pad;
    Button btn_keep;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signature_pad_layout);
        signature_pad = findViewById(R.id.signature_pad);
        btn_keep = findViewById(R.id.btn_keep);
        btn_keep.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        signature_pad_arr.clear();
        signature_pad_arr.add(signature_pad.getSignature());
        // PanCardActivity reads the signature when it is created: bring it back anew
        Intent intent = new Intent(SignaturePadActivity.this, PanCardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    // the pad: what a finger draws on it, in black strokes
    public static class SignaturePad extends View {
        /**
         * One path holds every stroke. Each ACTION_DOWN starts a new contour with moveTo, so
         * lifting the finger leaves the earlier strokes in place.
         */
        private final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public SignaturePad(Context context, AttributeSet attrs) {
            super(context, attrs);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Other actions, such as ACTION_UP, add nothing, because the stroke already ends
                // at the last move point.
                path.lineTo(event.getX(), event.getY());
            }
            invalidate();
            // Returning true claims the gesture, so the pad keeps receiving move events after the
            // down.
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        Bitmap getSignature() {
            // Sized to the laid-out view. Before layout the width or height is 0, and createBitmap
            // throws IllegalArgumentException.
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            // Drawing the whole view into the bitmap's canvas copies every stroke at screen
            // coordinates, so pixel positions match the touch points.
            draw(new Canvas(bitmap));
            return bitmap;
        }
    }
}
