/*
 * Decodes a three-digit capacitor code typed by the user into picofarads, nanofarads and
 * microfarads, and shows the tolerance for the letter picked in a spinner. onCreate sets up the
 * layout, the banner and interstitial ads, the spinner filled by loadSpinner, and a button
 * listener that does the decoding. The listener calls getTolerance to turn the selected letter
 * into a number. Pressing back hands over to the exist screen and finishes this one.
 */
package com.belbenor.national.capacitancecalcualtor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MainActivity extends AppCompatActivity {

    /**
     * Each row holds one tolerance letter, and only column 0 is ever read. Row order is the order
     * shown in the spinner, and every letter needs a case in getTolerance, or it reads as
     * tolerance 0.
     */
    String [][] toleranceLetters={{"B"},{"C"},{"D"},{"F"},{"G"},{"J"},{"K"},{"M"},{"Z"}};
    Spinner spinner;
    Button calcButton;
    EditText valueInput;
    /**
     * Result views are looked up again on every button click, so these fields stay null until the
     * first click.
     */
    TextView picoText;
    TextView nanoText;
    TextView microText;
    TextView tolerenceText;

    /**
     * Reassigned once in onCreate, so every later use sees the second instance created there.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Built in onCreate and reused by onBackPressed to request an interstitial as the app leaves
     * this screen.
     */
    AdRequest adRequestInter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // This first instance gets a listener that shows the ad as soon as one loads.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adRequestInter = new AdRequest.Builder().build();
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mInterstitialAd.show();
            }
        });

        spinner= findViewById(R.id.spinner1);
        calcButton=findViewById(R.id.btncalc);
        final EditText myEdit=findViewById(R.id.txtentry);


        //************Banner Add Get Result***************
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        AdView mAdView2 = findViewById(R.id.adView2);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAdView2.loadAd(adRequest2);
        //************Interstitial Add Get Result***************

        mInterstitialAd = new InterstitialAd(this);

        // set the ad unit ID
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");

        // The field now holds the second InterstitialAd created just above, with its own unit ID.
        // The load below, the isLoaded check after each calculation and onBackPressed all go
        // through it.
        AdRequest adRequest1 = new AdRequest.Builder().build();

        // Load ads into Interstitial Ads
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }
        });
        mAdView.loadAd(adRequest);
        mInterstitialAd.loadAd(adRequest1);
        //*****************************************************************************
        //digit dot push right end

        myEdit.setSelection(myEdit.getText().length());
        //**********************SpinnerLoad**************************
        loadSpinner(spinner,toleranceLetters);
        // On each selection the spinner's selected view is restyled by setbackground_color, and
        // its text is enlarged to 22.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent,View view, int position, long id) {
                setbackground_color(spinner);
                ((TextView) view.findViewById(android.R.id.text1)).setTextSize(22);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
        //**********************Spinner all attributes set up************************
        calcButton.setOnClickListener(new View.OnClickListener() {
                                          // Empty input and codes outside 100 to 999 put the
                                          // rejection text in all three unit fields and leave the
                                          // tolerance text as it was. Otherwise the first two
                                          // digits become the significant digits and the last
                                          // digit becomes the power of ten.
                                          public void onClick(View v) {
                                              hideKeybord(v);
                                              picoText=findViewById(R.id.txtpico);
                                              nanoText=findViewById(R.id.txtnano);
                                              microText=findViewById(R.id.txtmicro);
                                              tolerenceText=findViewById(R.id.txttolerence);
                                              int code;
                                              long wholePicofarads;
                                              double picofarads;
                                              double tolerance;
                                              int significantDigits;
                                              double multiplier;
                                              String myEditValue=myEdit.getText().toString();
                                             if(myEditValue.equals("")) {
                                                 picoText.setText("value not accepted");
                                                 nanoText.setText("value not accepted");
                                                 microText.setText("value not accepted");
                                             }
                                              else {

                                                  // parseInt also accepts a leading sign or leading
                                                  // zeros, so "0104" decodes as 104 and "-5" is
                                                  // rejected by the range check. Any text that is not
                                                  // an integer makes it throw NumberFormatException.
                                                  code=Integer.parseInt(myEditValue);
                                              if ((code < 100) || (code > 999)) {
                                                  picoText.setText("value not accepted");
                                                  nanoText.setText("value not accepted");
                                                  microText.setText("value not accepted");
                                              } else {
                                                  // Example: 104 gives significantDigits = 10 and
                                                  // multiplier = 10^4, so picofarads = 100000 pF. That
                                                  // shows as 100 nF and 0.1 uF.
                                                  significantDigits = (code / 10);
                                                  // The last digit is 0 to 9, so the largest value
                                                  // comes from 999: 99 times 10^9 = 9.9e10 pF. That is
                                                  // an exact integer well inside long range, so the
                                                  // cast below loses nothing.
                                                  multiplier = Math.pow(10, (code % 10));
                                                  picofarads = significantDigits * multiplier;
                                                  wholePicofarads = (long) picofarads;
                                                  // Locale.ENGLISH keeps the decimal separator a dot
                                                  // on any device locale. Raising the fraction limit
                                                  // from the pattern's default of zero lets small
                                                  // values print in full: code 101 gives 100 pF, shown
                                                  // as 0.1 nF and 0.0001 uF instead of being rounded
                                                  // to 0.
                                                  DecimalFormat df = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
                                                  df.setMaximumFractionDigits(340);
                                                  picoText.setText("" + wholePicofarads + "");
                                                  nanoText.setText("" + df.format(picofarads / 1000));
                                                  microText.setText("" + df.format(picofarads /1000000));
                                                  // tolerance is a double, so it prints with a decimal
                                                  // part; letter K gives "Tolerence 10.0%".
                                                  tolerance=getTolerance(spinner);
                                                  // Values under 10 pF show the tolerance as an
                                                  // absolute +/- amount in pF, and larger ones as a
                                                  // percentage.
                                                  if(wholePicofarads<10){
                                                      tolerenceText.setText("Tolerence  +/-"+tolerance+"pf");
                                                  }
                                                  else {
                                                     // Z maps to 80 in getTolerance and is shown as the
                                                     // uneven +80/-20 % range.
                                                     if(tolerance!=80)
                                                      tolerenceText.setText("Tolerence "+tolerance+"%");
                                                     else
                                                         tolerenceText.setText("Tolerence +80/-20 %");
                                                  }
                                              }
                                              // Reached for any non-empty input, in range or not.
                                              // The interstitial shows only if a load has already
                                              // completed.
                                              if (mInterstitialAd.isLoaded()) {
                                                  mInterstitialAd.show();
                                              }
                                          }
                                          }
                                      }
        );

    }

    @Override
    public void onBackPressed() {
        // Default back handling is replaced. An interstitial load is requested, the exist
        // confirmation screen is started, and this activity finishes, so exist has no MainActivity
        // beneath it.
        mInterstitialAd.loadAd(adRequestInter);
        Intent myIntent = new Intent(MainActivity.this, exist.class);
        MainActivity.this.startActivity(myIntent);
        finish();

    }

    /**
     * Hides the soft keyboard using the window token of whichever view currently has focus, not of
     * v.
     */
    public  void hideKeybord(View v)
    {
        InputMethodManager inputManager = (InputMethodManager)   getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Switches on the selected item's text. With the tolerance letters loaded by loadSpinner, none
     * of the colour names match, so the default branch runs: it makes the selected text bold and
     * dark green and leaves the spinner background unchanged.
     */
    void setbackground_color(Spinner spinner) {
        String value=spinner.getSelectedItem().toString();
        TextView tv=(TextView)spinner.getSelectedView();
        switch (value) {
            case "BLACK":
                spinner.setBackgroundColor(Color.BLACK);
                tv.setTextColor(Color.WHITE);
                break;
            case "BROWN" :
                spinner.setBackgroundColor(Color.rgb(150, 75, 0));
                tv.setTextColor(Color.WHITE);
                break;
            case "RED" :
                spinner.setBackgroundColor(Color.RED);
                break;
            case "ORANGE" :
                spinner.setBackgroundColor(Color.rgb(255, 127, 0));
                break;
            case "YELLOW" :
                spinner.setBackgroundColor(Color.YELLOW);
                break;
            case "GREEN" :
                spinner.setBackgroundColor(Color.GREEN);
                break;
            case "BLUE" :
                spinner.setBackgroundColor(Color.BLUE);
                break;
            case "VIOLET" :
                spinner.setBackgroundColor(Color.rgb(127, 0, 255));
                break;
            case "GRAY" :
                spinner.setBackgroundColor(Color.GRAY);
                break;
            case "WHITE" :
                spinner.setBackgroundColor(Color.WHITE);
                break;
            case "SILVER" :
                spinner.setBackgroundColor(Color.rgb(201, 192, 187));
                break;
            case "GOLD" :
                spinner.setBackgroundColor(Color.rgb(212, 175,55));
                break;
            default:
                tv.setTypeface(null, Typeface.BOLD);
                tv.setTextColor(Color.rgb(0,100,0));
        }
    }

    /**
     * Copies column 0 of each row into the adapter list, so row order becomes spinner order, and
     * gives each drop-down row a background colour chosen by its letter.
     */
    void loadSpinner(Spinner spinner, final String[][] parray)
    {
        List<String> arrray = new ArrayList<String>();
        for (int i = 0; i < parray.length; i++) {
            arrray.add(parray[i][0]);
        }
        ArrayAdapter<CharSequence> adapter=new ArrayAdapter(this,android.R.layout.simple_spinner_item,arrray){
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // Rows are recycled through convertView, so text size and colour are set afresh on
                // every call. Resetting the text to black here undoes the white text a reused C
                // row would otherwise carry.
                View view = super.getDropDownView(position, convertView, parent);
                TextView txv1 = view.findViewById(android.R.id.text1);
                txv1.setTextSize(23);
                txv1.setTextColor(Color.BLACK);
                // Identity comparison matches here because both sides are string literals, which
                // Java interns. Letters with no branch, such as J and K, get the gray of the final
                // else.
                if (parray[position][0] =="B") view.setBackgroundColor(Color.WHITE);
                else if (parray[position][0] =="C"){ view.setBackgroundColor(Color.rgb(150, 75, 0));
                    txv1.setTextColor(Color.WHITE);}
                else if (parray[position][0] =="D") view.setBackgroundColor(Color.RED);
                else if (parray[position][0] =="F") view.setBackgroundColor(Color.rgb(255, 127, 0));
                else if (parray[position][0] =="G") view.setBackgroundColor(Color.YELLOW);
                else if (parray[position][0] =="H")view.setBackgroundColor(Color.GREEN);
                else if (parray[position][0] =="M") view.setBackgroundColor(Color.BLUE);
                else if (parray[position][0] =="Z") view.setBackgroundColor(Color.rgb(127, 0, 255));
                else if (parray[position][0] =="GRAY") view.setBackgroundColor(Color.GRAY);
                else if (parray[position][0] =="WHITE") view.setBackgroundColor(Color.WHITE);
                else if (parray[position][0] =="GOLD") view.setBackgroundColor(Color.rgb(212, 175,55));
                else if (parray[position][0] =="SILVER") view.setBackgroundColor(Color.rgb(191, 193, 194));
                else view.setBackgroundColor(Color.GRAY);
                return view;
            }
        };

        spinner.setAdapter(adapter);
    }
    /**
     * Maps the selected letter to its tolerance: a percentage for B through M, and 80 for Z, which
     * the caller shows as +80/-20 %. An item with no matching case returns 0.
     */
    double getTolerance(Spinner spinner)
    {
        String value=spinner.getSelectedItem().toString();
        double p;
        switch (value) {
            case "B":
                p=0.1;
                break;
            case "C":
                p=0.25;
                break;
            case "D":
                p=0.5;
                break;
            case "F":
                p=1;
                break;
            case "G":
                p=2;
                break;
            case "J":
                p=5;
                break;
            case "K":
                p=10;
                break;
            case "M":
                p=20;
                break;
            case "Z":
                p=80;
                break;
            case "WHITE":
                p=9;
                break;
            case "GOLD":
                p=-1;
                break;
            case "SILVER":
                p=-2;
                break;
            default:
                p=0;
        }
        return p;
    }
}
