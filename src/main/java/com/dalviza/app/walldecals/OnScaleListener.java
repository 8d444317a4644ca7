package com.dalviza.app.walldecals;

/**
 * Told of each step of a pinch: the factor since the last step and the focus point.
 */
interface OnScaleListener
{
    boolean onScale(float scaleFactor, float focusX, float focusY);
}
