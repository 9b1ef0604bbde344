/*
 * Lets two fingers scale the shown image about their midpoint while single-finger touches keep the
 * ImageView's normal handling. The first pinch switches the view to MATRIX scaling and saves the
 * earlier scale type. reset() restores that scale type.
 */
package com.elvifen.tcjzfp.view;

import android.content.Context;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An ImageView that zooms with two fingers; one finger still clicks.
 */
public class PinchImageView extends ImageView {
    /**
     * The image matrix and finger distance when the current pinch began; each move scales from
     * these, not from the previous move.
     */
    private Matrix startMatrix = new Matrix();
    private float startDistance;
    private ScaleType startScaleType;

    public PinchImageView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() < 2) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // a pinch is no click
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                // Sending a cancel to the default handling drops any press started by the first
                // finger.
                super.onTouchEvent(cancel);
                cancel.recycle();
                if (startScaleType == null) {
                    startScaleType = getScaleType();
                    // Copying the matrix shown under the old scale type keeps the image from
                    // jumping when MATRIX takes over.
                    Matrix shown = new Matrix(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                    setImageMatrix(shown);
                }
                startMatrix.set(getImageMatrix());
                startDistance = distance(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (startDistance > 0) {
                    // For example, fingers 100 px apart at the start and 150 px now give a scale
                    // of 1.5 applied to startMatrix.
                    float scale = distance(event) / startDistance;
                    Matrix matrix = new Matrix(startMatrix);
                    matrix.postScale(scale, scale, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    setImageMatrix(matrix);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The lifting event still counts two pointers, so it lands here; zero distance
                // stops later moves from scaling until another finger goes down.
                startDistance = 0;
                break;
        }
        return true;
    }

    private float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    /** Shows the image unzoomed again. */
    public void reset() {
        // Leaving MATRIX lets the view lay out the image by its saved type again; a second reset
        // does nothing.
        if (startScaleType != null) {
            setScaleType(startScaleType);
            startScaleType = null;
        }
    }
}
