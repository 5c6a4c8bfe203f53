// Stand-in for the chart library, which is not served on any reachable registry.
package com.github.mikephil.charting.components;

/** Shared on/off switch and text size (in dp) for the chart parts. */
public abstract class ComponentBase {

    private boolean enabled = true;
    private float textSize = 10f;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }
    /**
     * Stored as given; the library clamps the size to 6–24 dp and converts it to pixels.
     */
    public void setTextSize(float textSize) { this.textSize = textSize; }
    public float getTextSize() { return textSize; }
}
