package com.cydenix;

import android.content.Context;
import android.widget.Toast;

public class pmt{
    static {
        // Loads the native library once, when this class is first used.
        System.loadLibrary("platinmods");
    }
    public static void Start(Context context) {
        Toast.makeText(context, "Modded by SampleModder - Exclusive on www.mods.example", Toast.LENGTH_LONG).show();
    }
}
