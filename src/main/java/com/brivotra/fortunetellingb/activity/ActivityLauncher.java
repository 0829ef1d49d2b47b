package com.brivotra.fortunetellingb.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brivotra.fortunetellingb.MainActivity;

/**
 * The manifest's launcher: opens MainActivity with the two extras its setADDialog reads, then
 * closes itself.
 */
public class ActivityLauncher extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("XuZhiDialog", "true");
        intent.putExtra("ADDialog", "true");
        startActivity(intent);
        finish();
    }
}
