/*
 * Splits a comma-separated settings string into six numbers and two strings that callers use as
 * thresholds and arguments for AdManager. Spaces are stripped from each piece, and any malformed
 * input leaves every number 0 and both strings empty.
 */
package com.dorvivel.wallpaper.mountainbackground.mountainimage.mountainpicture;

public class machinery {
    long tillCap, delayMillis, offlineCap, firstPerView, thenPerView, maxTimes;
    String adType, adId;

    public machinery(String valueString)
    {
        String[] values = valueString.split(",");
        // At least eight pieces are needed; split drops trailing empty pieces, so "1,2,3,4,5,6,7,"
        // yields seven and falls back to defaults.
        if(values.length > 7)
        {
            // For example, "3, 10, 5, 2, 0, 1, Ab, x" gives tillCap 3, delayMillis 10, offlineCap 5,
            // firstPerView 2, thenPerView 1 after the clamp, maxTimes 1, adType "ab" and adId "x".
            if(isNumeric(values[0].replace(" ",""))&isNumeric(values[1].replace(" ",""))&isNumeric(values[2].replace(" ",""))&isNumeric(values[3].replace(" ",""))&isNumeric(values[4].replace(" ",""))&isNumeric(values[5].replace(" ",""))){
                tillCap = Long.parseLong(values[0].replace(" ",""));
                delayMillis = Long.parseLong(values[1].replace(" ",""));
                offlineCap = Long.parseLong(values[2].replace(" ",""));
                firstPerView = Long.parseLong(values[3].replace(" ",""));
                thenPerView = Long.parseLong(values[4].replace(" ","")); if(thenPerView < 1){thenPerView = 1;}
                maxTimes = Long.parseLong(values[5].replace(" ","")); adType = values[6].replace(" ","").toLowerCase();
                adId = values[7].replace(" ","");
            }
            else{
                tillCap = 0;
                delayMillis = 0;
                offlineCap = 0;
                firstPerView = 0;
                thenPerView = 0;
                maxTimes = 0;
                adType = "";
                adId = "";
            }
        }
        else{
            tillCap = 0;
            delayMillis = 0;
            offlineCap = 0;
            firstPerView = 0;
            thenPerView = 0;
            maxTimes = 0;
            adType = "";
            adId = "";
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
