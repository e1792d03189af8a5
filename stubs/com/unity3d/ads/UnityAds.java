/*
 * Stand-in for the Unity Ads SDK (ad services are not rebuilt here): a placement the app asked
 * about becomes ready once the game is initialized and is announced to the listener; show logs
 * one line naming the game and placement and finishes it as COMPLETED.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED }

    private static final Set<String> asked = new LinkedHashSet<>();
    private static final Set<String> ready = new LinkedHashSet<>();
    private static IUnityAdsListener listener;
    private static String gameId;

    public static boolean isReady(String placementId) {
        asked.add(placementId);
        return ready.contains(placementId);
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        UnityAds.gameId = gameId;
        UnityAds.listener = listener;
        for (String placementId : new ArrayList<>(asked)) {
            if (ready.add(placementId)) {
                listener.onUnityAdsReady(placementId);
            }
        }
    }

    public static void show(Activity activity, String placementId) {
        if (ready.remove(placementId)) {
            Log.i("UnityAds", "interstitial shown: " + gameId + "#" + placementId);
            listener.onUnityAdsStart(placementId);
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        }
    }
}
