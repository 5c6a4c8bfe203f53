// Stand-in for the chart library, which is not served on any reachable registry.
package com.github.mikephil.charting.components;

/** A line across the plot at one axis value, optionally dashed. It has no label text here. */
public class LimitLine {

    public enum LimitLabelPosition { LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM }

    private final float limit;
    private float lineWidth = 2f;
    private int lineColor = 0xFFED5B5B;
    private float[] dash;
    private float dashPhase;

    public LimitLine(float limit) {
        this.limit = limit;
    }

    public float getLimit() { return limit; }
    /**
     * Kept as given in pixels; the library clamps the width to 0.2–12 and converts it from dp.
     */
    public void setLineWidth(float lineWidth) { this.lineWidth = lineWidth; }
    public float getLineWidth() { return lineWidth; }
    public void setLineColor(int lineColor) { this.lineColor = lineColor; }
    public int getLineColor() { return lineColor; }
    public void setLabelPosition(LimitLabelPosition position) { }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dash = new float[]{lineLength, spaceLength};
        dashPhase = phase;
    }

    /** On/off lengths, or null for a solid line. */
    public float[] getDash() { return dash; }
    public float getDashPhase() { return dashPhase; }
}
