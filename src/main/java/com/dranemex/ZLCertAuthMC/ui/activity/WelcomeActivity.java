/*
 * Splash screen: shows the welcome layout for 2000 ms, then opens LoginActivity and finishes
 * itself.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.dranemex.ZLCertAuthMC.R;

import java.util.Timer;
import java.util.TimerTask;

public class WelcomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        // The task runs on the java.util.Timer background thread after 2000 ms. timer.cancel() ends
        // that thread before the activity finishes.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                timer.cancel();
                WelcomeActivity.this.finish();
            }
        }, 2000);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press returns false without calling super, so the default back handling in
        // super.onKeyDown is skipped during the splash.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

}
