/*
 * Shows the start layout for 2.5 seconds and then replaces itself with HomeActivity. onCreate
 * posts message 1 with a 2500 ms delay, and the handler's callback performs the switch. onDestroy
 * drops pending messages, so leaving earlier never opens HomeActivity afterwards.
 */
package com.elvifen.tcjzfp.supportpoor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;

public class StartActivity extends AppCompatActivity {

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                startActivity(new Intent(StartActivity.this, HomeActivity.class));
                finish();
                return true;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        handler.sendEmptyMessageDelayed(1, 2500);
    }


    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
