// Stand-in for the Unity player (com.unity3d.player.UnityPlayer).
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;
}
