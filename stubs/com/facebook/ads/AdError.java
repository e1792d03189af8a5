/*
 * Stand-in for the Facebook Audience Network SDK's error; the stand-in never fails a load.
 */
package com.facebook.ads;

public class AdError {
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
