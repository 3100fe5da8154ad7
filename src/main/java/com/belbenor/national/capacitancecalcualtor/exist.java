/*
 * Confirmation screen reached by pressing back in MainActivity. The yes button closes it, and the
 * no button returns to a new MainActivity.
 */
package com.belbenor.national.capacitancecalcualtor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

public class exist extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exist);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final Button yesbutton=findViewById(R.id.btnyes);
        final Button nobutton=findViewById(R.id.btnno);
        // MainActivity already finished itself before starting this screen, so finishing here
        // leaves neither of them open.
        yesbutton.setOnClickListener(new View.OnClickListener() {
                                          public void onClick(View v) {
                                              finish();
                                          }
                                      }
        );
        nobutton.setOnClickListener(new View.OnClickListener() {
                                          public void onClick(View v) {
                                              // Starts a new MainActivity and finishes this screen,
                                              // so it does not stay beneath it on the back stack.
                                              Intent myIntent = new Intent(exist.this, MainActivity.class);
                                              exist.this.startActivity(myIntent);
                                              finish();
                                          }
                                      }
        );
    }

}
