/*
 * Shows a loading layout, reads the "authCode" string extra from the launching intent, posts a
 * DingLoginEvent with it on the default EventBus, or shows a failure toast when it is missing, and
 * then finishes itself after a short delay.
 */
package com.fenverex.dls.ddauth;

import android.os.Bundle;
import org.greenrobot.eventbus.EventBus;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenverex.dls.R;
import com.fenverex.dls.event.DingLoginEvent;

public class DDAuthActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dd_h5_loading);
        ConstraintLayout ctll = findViewById(R.id.ctll);

        String authCode = getIntent().getStringExtra("authCode");
        // isEmpty counts both a missing extra (null) and an empty string as failure, so neither
        // posts an event.
        if (!TextUtils.isEmpty(authCode)) {
            EventBus.getDefault().post(new DingLoginEvent(authCode));
        } else {
            Toast.makeText(this, "授权失败", Toast.LENGTH_SHORT).show();

        }
        // The finish call is queued on the layout with a 100 ms delay instead of being called
        // directly, so it runs after onCreate has returned.
        ctll.postDelayed(this::finish, 100);
    }
}
