/*
 * Holds twelve public String fields and five public long fields with no methods, so callers set
 * and read them directly.
 */
package com.dorvivel.wallpaper.mountainbackground.mountainimage.mountainpicture;

public class vocals {
    /**
     * With no constructor or initializers, each String field starts null and each long field
     * starts at zero.
     */
    public String governor;
    public String madness;
    public String uncut;
    public String krishnamurthy;
    public String kutraalan11;
    public String kutraalan12;
    public String kutraalan21;
    public String kutraalan22;
    public String kutraalan31;
    public String kutraalan32;
    public String kutraalan41;
    public String kutraalan42;
    public long tawnee;
    public long thai;
    public long conquer;
    public long zoning;
    public long archival;
}
