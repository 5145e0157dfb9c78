/*
 * Shows the final score after a lost game when the player has already rated, then offers a return
 * to the menu or a new game. It needs the points int extra that guess in MainActivity supplies,
 * because getExtras is null without extras and the read then throws. If an ad has loaded, it shows
 * the interstitial held in MainActivity's static field.
 */
package com.elvara.carbrand;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class endGame extends AppCompatActivity {
    private TextView scored;
    private Button menu;
    private Button again;
    private int point;
    Handler h;






    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View decorView = getWindow().getDecorView();
        // Hide the status bar.
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        super.onCreate(savedInstanceState);



        //Get Intent from MainActivity
        point = getIntent().getExtras().getInt("points");
        setContentView(R.layout.activity_end_game);






        //Using InApp Add
        if (MainActivity.mInterstitialAd.isLoaded()) {
            // Needs MainActivity.onCreate to have set the static ad in this process. The ad shown
            // is the one MainActivity last requested.
            MainActivity.mInterstitialAd.show();
        }




        //declare TextView
        scored =(TextView) findViewById(R.id.scored);


        //declare the buttons
        menu=(Button) findViewById(R.id.menu);
        again =(Button) findViewById(R.id.again);




        //Get The point from MainActivity and set TextView
        scored.setText("You scored "+point+" pts! \n \nTry again ?");




        //On click Listener for Controll of different Activity
        View.OnClickListener clickMenu = new View.OnClickListener() {
              public void onClick(View v) {
                  Intent intent = new Intent(endGame.this,First.class);
                  startActivity(intent);
                  finish();
            }
        };

        View.OnClickListener clickAgain = new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(endGame.this,MainActivity.class);
                startActivity(intent);
                finish();
            }
        };


        // Both handlers finish this screen after starting the next one, so Back from there skips
        // it.
        menu.setOnClickListener(clickMenu);
        again.setOnClickListener(clickAgain);



    }






}
