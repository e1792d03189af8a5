/*
 * Pairs a vocals object with a long value and has no behavior.
 */
package com.dorvivel.wallpaper.mountainbackground.mountainimage.mountainpicture;

public class noaa {
    public vocals believers;
    public long carmen;
}
