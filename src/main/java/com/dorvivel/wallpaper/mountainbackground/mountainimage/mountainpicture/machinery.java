/*
 * Splits a comma-separated settings string into six numbers and two strings that callers use as
 * thresholds and arguments for AdManager. Spaces are stripped from each piece, and any malformed
 * input leaves every number 0 and both strings empty.
 */
package com.dorvivel.wallpaper.mountainbackground.mountainimage.mountainpicture;

public class machinery {
    long tycoon, prevail, webcams, girl, virgins, traverse;
    String abramoff, dubai;

    public machinery(String valuestring)
    {
        String[] valuare = valuestring.split(",");
        // At least eight pieces are needed; split drops trailing empty pieces, so "1,2,3,4,5,6,7,"
        // yields seven and falls back to defaults.
        if(valuare.length > 7)
        {
            // For example, "3, 10, 5, 2, 0, 1, Ab, x" gives tycoon 3, prevail 10, webcams 5, girl
            // 2, virgins 1 after the clamp, traverse 1, abramoff "ab" and dubai "x".
            if(isNumeric(valuare[0].replace(" ",""))&isNumeric(valuare[1].replace(" ",""))&isNumeric(valuare[2].replace(" ",""))&isNumeric(valuare[3].replace(" ",""))&isNumeric(valuare[4].replace(" ",""))&isNumeric(valuare[5].replace(" ",""))){
                tycoon = Long.parseLong(valuare[0].replace(" ",""));
                prevail = Long.parseLong(valuare[1].replace(" ",""));
                webcams = Long.parseLong(valuare[2].replace(" ",""));
                girl = Long.parseLong(valuare[3].replace(" ",""));
                virgins = Long.parseLong(valuare[4].replace(" ","")); if(virgins < 1){virgins = 1;}
                traverse = Long.parseLong(valuare[5].replace(" ","")); abramoff = valuare[6].replace(" ","").toLowerCase();
                dubai = valuare[7].replace(" ","");
            }
            else{
                tycoon = 0;
                prevail = 0;
                webcams = 0;
                girl = 0;
                virgins = 0;
                traverse = 0;
                abramoff = "";
                dubai = "";
            }
        }
        else{
            tycoon = 0;
            prevail = 0;
            webcams = 0;
            girl = 0;
            virgins = 0;
            traverse = 0;
            abramoff = "";
            dubai = "";
        }
    }

    /**
     * Returns true only when Long.parseLong accepts the text, so "", "1.5" and values beyond the
     * long range give false.
     */
    public boolean isNumeric(String strNum) {
        try {
            Long.parseLong(strNum);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }
}
