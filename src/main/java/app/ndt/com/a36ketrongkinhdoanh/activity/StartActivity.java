/*
 * Shows activity_start for one second, then run launches MainActivity and finishes, so back never
 * returns to this screen.
 */
package app.ndt.com.a36ketrongkinhdoanh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ndt.com.a36ketrongkinhdoanh.R;

import com.ms.square.android.expandabletextview.ExpandableTextView;

/**
 * Start screen that opens MainActivity after a delay and closes itself.
 */
public class StartActivity extends AppCompatActivity implements Runnable {

    private  ExpandableTextView expandableTextView;
    private TextView tvdemo,tvdemo1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // The Handler uses the main thread's looper and the post is never cancelled, so leaving
        // early still launches MainActivity after the delay.
        new Handler().postDelayed(this, 1000L);
    }

    @Override
    public void run() {
        startActivity(new Intent(this,MainActivity.class));
        finish();
    }
}
