/*
 * Shows the score after a lost game when the player has not rated yet, together with a request to
 * rate. It needs the points extra from MainActivity's guess, and shows the static interstitial
 * from MainActivity if one has loaded. One button records the rated flag and opens the store page,
 * the other starts a new game, and either way this screen finishes.
 */
package com.elvara.carbrand;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class rateGame extends AppCompatActivity {

    private TextView scored;
    private TextView rate;
    private Button menu;
    private Button again;
    private int point;
    Handler h;
    /**
     * Uses the same preferences file and key as MainActivity, which reads the flag to choose
     * between this screen and endGame.
     */
    private String RATE = "Preferences";


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        super.onCreate(savedInstanceState);



        //Get Intent from MainActivity
        point = getIntent().getExtras().getInt("points");
        setContentView(R.layout.activity_rate_game);






        //Using InApp Add
        if (MainActivity.mInterstitialAd.isLoaded()) {
            // Relies on MainActivity.onCreate having assigned the static ad earlier in this
            // process.
            MainActivity.mInterstitialAd.show();
        }




        //declare TextView
        scored =(TextView) findViewById(R.id.scoredRate);


        //declare the buttons
        menu=(Button) findViewById(R.id.menuRate);
        again =(Button) findViewById(R.id.againRate);
        rate=(TextView) findViewById(R.id.textRate);




        //Get The point from MainActivity and set TextView
        scored.setText("You scored "+point+" pts ! \n ");
        rate.setText("Friends !" + "\n " + "If You like this game, please rate it on Google Play !" + " \n "+"Best regards, developer.");



        //On click Listener for Controll of different Activity
        View.OnClickListener clickMenu = new View.OnClickListener() {
            // The menuRate button commits the rated flag synchronously, so later lost games go to
            // endGame and the 21st-question pop-up stops. It then opens the store page.
            public void onClick(View v) {
                SharedPreferences setting = getSharedPreferences(RATE, MODE_PRIVATE);
                SharedPreferences.Editor editor = setting.edit();
                editor.putBoolean("key", true);
                editor.commit();
                Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.elvara.carbrand"));
                startActivity(browser);
                finish();
            }
        };

        View.OnClickListener clickAgain = new View.OnClickListener() {
            // The new MainActivity starts with zero points and three attempts.
            public void onClick(View v) {
                Intent intent = new Intent(rateGame.this,MainActivity.class);
                startActivity(intent);
                finish();
            }
        };


        menu.setOnClickListener(clickMenu);
        again.setOnClickListener(clickAgain);



    }


}
