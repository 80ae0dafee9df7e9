// Stand-in for Unity's UnityPlayer (the game engine is not here): it writes each message meant for
// the game to the log under the tag "UnityPlayer", so the game's side can be seen.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.d("UnityPlayer", gameObject + "." + method + ": " + message);
    }
}
