// Stand-in for the chart library, which is not served on any reachable registry.
package com.github.mikephil.charting.components;

/** Text drawn at the bottom right; a positive y offset (dp) lifts it, a negative one lowers it. */
public class Description extends ComponentBase {

    /**
     * Empty by default, whereas the library's description starts as "Description Label".
     */
    private String text = "";
    private float yOffset;

    public void setText(String text) { this.text = text == null ? "" : text; }
    public String getText() { return text; }
    public void setYOffset(float yOffset) { this.yOffset = yOffset; }
    public float getYOffset() { return yOffset; }
}
