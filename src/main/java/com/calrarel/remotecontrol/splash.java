/*
 * Shows the splash layout, then after a 3000 ms delay posted on a Handler starts ir_activity and
 * finishes itself. Its onDestroy, which follows that finish, sets a series of static string flags
 * on MainActivity back to "true". These include y, which sony_houssni.onCreate sets to "false".
 */
package com.calrarel.remotecontrol;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class splash extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // new Handler() binds to the looper of the calling thread, here the main thread, so run()
        // executes on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(splash.this, ir_activity.class);
                startActivity(i);
                // Finishing removes the splash from the back stack, so Back from ir_activity does
                // not return here; it also leads to onDestroy below.
                finish();
            }
        },3000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every flag listed here is written as the string "true", not a boolean.
        MainActivity.w = "true";
        MainActivity.x = "true";
        MainActivity.y = "true";
        MainActivity.z = "true";
        MainActivity.A = "true";
        MainActivity.B = "true";
        MainActivity.C = "true";
        MainActivity.D = "true";
        MainActivity.E = "true";
        MainActivity.F = "true";
        MainActivity.G = "true";
        MainActivity.H = "true";
        MainActivity.I = "true";
        MainActivity.J = "true";
        MainActivity.K = "true";
        MainActivity.L = "true";
        MainActivity.M = "true";
        MainActivity.N = "true";
        MainActivity.O = "true";
        MainActivity.P = "true";
        MainActivity.Q = "true";
        MainActivity.R = "true";
        MainActivity.S = "true";
        MainActivity.T = "true";
        MainActivity.U = "true";
        MainActivity.V = "true";
        MainActivity.W = "true";
        MainActivity.X = "true";
        MainActivity.Y = "true";
        MainActivity.a0 = "true";
        MainActivity.b0 = "true";
        MainActivity.c0 = "true";
        MainActivity.d0 = "true";
        MainActivity.e0 = "true";
        MainActivity.f0 = "true";
        MainActivity.g0 = "true";
        MainActivity.h0 = "true";
        MainActivity.i0 = "true";
    }
}
