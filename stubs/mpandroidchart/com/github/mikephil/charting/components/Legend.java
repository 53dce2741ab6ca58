// Stand-in for MPAndroidChart (com.github.mikephil.charting): the library is not served by the Maven
// registry; this copy holds only the members the app calls. Charts keep their data, axes and
// formatters and draw them plainly on a Canvas.
package com.github.mikephil.charting.components;

/** The legend: the charts here draw it as one line of data set labels when enabled. */
public class Legend extends ComponentBase {
}
