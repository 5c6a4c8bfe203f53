// Stand-in for the chart library, which is not served on any reachable registry.
package com.github.mikephil.charting.components;

/** The category axis; this stand-in never draws it, it only holds the enabled flag. */
public class XAxis extends ComponentBase {
}
