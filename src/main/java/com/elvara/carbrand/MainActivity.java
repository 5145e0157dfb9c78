/*
 * Runs the logo quiz. onCreate lists the images in the asset folder image, seeds a score row and
 * calls nextPicture, which shows one logo not yet asked and labels the buttons of two layouts with
 * distinct wrong names plus the right one. Each tap goes through guess, which scores a right
 * answer and moves on, or spends one of three attempts shared by the whole game. After 100 right
 * answers or the third miss, the score is stored and control passes to completeGame, rateGame or
 * endGame. rateGame and endGame also read the static interstitial ad and the rated flag in
 * SharedPreferences.
 */
package com.elvara.carbrand;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class MainActivity extends AppCompatActivity {

    //connection for inapp Ad
    static  InterstitialAd mInterstitialAd;
    /**
     * Loads a fresh ad into the shared static field. It is called on each resume and after an ad
     * closes, so a shown ad is replaced before the next ad point.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
    }


    //creating SQLite Database For Table View
    sql table;
    SQLiteDatabase db;
    /**
     * One ContentValues is reused for every insert, so later score rows keep POSITION fr3 and only
     * RECORD changes.
     */
    ContentValues values;



    //game state
    private ImageView picture;
    private List<String> answersName;
    private String rightAnswer;
    /**
     * Holds the logos not yet asked in this game. nextPicture removes one per question, so no logo
     * repeats.
     */
    private List<String> rightAnswersName;
    private List<String> alreadyAnswer;
    private List<String> logoNames;
    private AssetManager assets;
    private LinearLayout[] buttonLayout;
    private Random random;
    private InputStream stream;
    protected  int points =0;
    /**
     * Counts the misses left for the whole game. It is never reset per question, and reaching 0
     * ends the game.
     */
    private int attempt=3;
    private int question=1;
    private Handler handler;
    Integer n = 1;

    //Pop-up Windows
    PopupWindow pw;


    //SetUp Design
    TextView answerLabel;
    TextView questionLabel;
    TextView attemptLabel;
    TextView pointLabel;

    //using prefernces Data
    SharedPreferences setting;
    boolean rate;
    /**
     * rateGame writes the same preferences file and boolean key, so both screens agree on whether
     * the player has rated.
     */
    private String RATE = "Preferences";


    /**
     * Runs after onCreate and on every return to the activity. It re-applies the full-screen flag
     * and requests a new ad each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        View decorView = getWindow().getDecorView();
        // Hide the status bar.
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        requestNewInterstitial();
    }

    @Override
    protected void onDestroy() {
        table.close();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View decorView = getWindow().getDecorView();
        // Hide the status bar.
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);


         //bind Label with design
        questionLabel = (TextView) findViewById(R.id.question);
        attemptLabel =(TextView) findViewById(R.id.attempt);
        pointLabel =(TextView) findViewById(R.id.points);
        answerLabel=(TextView) findViewById(R.id.answer);


        //Using interstitial ad
        mInterstitialAd = new InterstitialAd(this);
        // The static field now holds this game's ad and replaces any earlier one. rateGame and
        // endGame show whatever it holds.
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Closing an ad shown by guess is what moves to the next question, because guess skips
        // nextPicture when it shows one. A new ad is also requested here for the next ad point.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                //SetUpAdd
                requestNewInterstitial();
                nextPicture();
            }
        });




        //Setting up Main Variables
        handler = new Handler();
        assets = this.getAssets();
        logoNames= new ArrayList<>();


        //Setting up for Dynamic Car Logo
        try {
            // The .jpg suffix is stripped here and added back when nextPicture opens the asset. If
            // the listing fails, the list stays empty, and nextPicture's nextInt(0) then throws.
            for (String name : assets.list("image")) {
                logoNames.add(name.replace(".jpg",""));
                Collections.shuffle(logoNames);
            }

        } catch (IOException e) {
        }


        //The Array of answer which we use to guess the right one
        rightAnswersName= new ArrayList<>();
        for (String answer : logoNames) {
            rightAnswersName.add(answer);
        }

        //Cloning The array to use it for the wrong answers
        answersName= new ArrayList<>();
        for (String answer : logoNames) {
            answersName.add(answer);
        }

        //Initialize TableView
        table = new sql(this,"BASE",null,1);
        db = table.getWritableDatabase();
        values = new ContentValues();

        // Every start of a game inserts a row with RECORD 0, so the score list also holds these
        // rows.
        values.put("POSITION","fr3");
        values.put("RECORD",0);
        db.insert("TABLE_NAME",null,values);

         //to check if came back after rate
        setting = getSharedPreferences(RATE, MODE_PRIVATE);
        rate = setting.getBoolean("key", false);

        nextPicture();

    }

    public void nextPicture(){

        questionLabel.setText("Question \n" + question+"/100");
        attemptLabel.setText("Attempt \n"+attempt+"/3");
        pointLabel.setText("Point \n"+points);


        //Mixing the canditate position for the correct picture and related name
        answersName=new ArrayList<>();
        for (String answer : logoNames) {
            answersName.add(answer);
        }
        Collections.shuffle(answersName);

        //Choose a random picture from the Answer
        random = new Random();

        // Picks and removes a random remaining logo. Once the pool is empty, nextInt(0) throws, so
        // the game can show at most as many questions as there are logos.
        int index= random.nextInt(rightAnswersName.size());
        rightAnswer= rightAnswersName.remove(index);

        //Set Picture View
        picture=(ImageView) findViewById(R.id.imageView);

        try
        {
            // get input stream
            stream =assets.open("image/"+ rightAnswer + ".jpg");
            // load image as Drawable
            Drawable guessPicture = Drawable.createFromStream(stream, "");
            // set image to ImageView
            picture.setImageDrawable(guessPicture);
            stream.close();

        }
        catch (IOException ex)
        {
        }


        //Setting up the coloumns of button to enter the value and the values
        buttonLayout= new LinearLayout[2];
        buttonLayout[0]=(LinearLayout)findViewById(R.id.layout1);
        buttonLayout[1]=(LinearLayout)findViewById(R.id.layout2);

        alreadyAnswer=new ArrayList<>();
        alreadyAnswer.add("JK");

        // Each button gets the shared listener and a label. The while loop draws from the front of
        // answersName until it finds a name whose trimmed label differs from the right answer's
        // and from every name drawn so far. Example: with right answer abc1, a drawn abc2 trims to
        // abc and is skipped, and the next name is tried.
        for (LinearLayout layout:buttonLayout) {
            for(int i=0;i<layout.getChildCount();i++){
                Button button=(Button) layout.getChildAt(i);
              button.setOnClickListener(buttonListener);


                Boolean distinct = true;
                int z=0;

                while(z<1){
                    distinct=true;

                    // Each draw uses up a name whether it is accepted or not, so answersName must
                    // hold enough distinct labels for every button. remove(0) on an empty list
                    // throws.
                    String wrong=answersName.remove(0);
                    if((substring(wrong).equals(substring(rightAnswer)))){
                      distinct=false;
                    }

                    for(String answer:alreadyAnswer){
                        if(substring(wrong).equals(substring(answer))){
                            distinct=false;
                        }
                    }

                   if(distinct){
                       button.setText(substring(wrong));
                       button.setEnabled(true);

                       z++;
                    }

                        alreadyAnswer.add(wrong);

                }
            }
        }

        // Overwrites one random slot with the right label, so each layout needs at least three
        // buttons. Example: layoutIndex=1, buttonIndex=2 is the third button of layout2.
        int layoutIndex = random.nextInt(2);
        int buttonIndex = random.nextInt(3);
        Button button =(Button) buttonLayout[layoutIndex].getChildAt(buttonIndex);
        button.setText(substring(rightAnswer));


    }

    private View.OnClickListener buttonListener= new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            guess((Button)v);
        }
    };


    private void guess(Button button){

        String answer =button.getText().toString();

        if(answer.equals(substring(rightAnswer))){
            points+=100;
            question++;

            //INAPP Add
            if(question%17==0){
                // Ad points fall on questions 17, 34, 51, 68 and 85, and the ad is shown only if
                // one has loaded.
                if (mInterstitialAd.isLoaded()&& question%17==0) {
                    mInterstitialAd.show();
                }
            }


            //Rate Pop-Up
            if(question%21==0){
                // Every 21st question (21, 42, 63, 84) offers the rating pop-up unless the flag,
                // read again from preferences, says the player has already rated.
                setting = getSharedPreferences(RATE, MODE_PRIVATE);
                rate = setting.getBoolean("key", false);

                if(!rate){
                    addPopUp();
                }
            }



            //question 100
            if(question==101){

                //update TableView
                values.put("RECORD",points);
                // Reached after the 100th right answer. It stores the score row, then opens
                // completeGame and finishes, so Back does not return to the quiz.
                db.insert("TABLE_NAME", null, values);

                //go to next activity
               Intent intent =new Intent(this,completeGame.class);
                startActivity(intent);
                finish();
            }

            pointLabel.setTextColor(Color.YELLOW);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    answerLabel.setText("");
                    pointLabel.setTextColor(Color.WHITE);
                }
            }, 700);

            // When an ad was shown at an ad point, its onAdClosed calls nextPicture instead, so
            // the question moves on only once.
            if(!mInterstitialAd.isLoaded() || question%17!=0){
                nextPicture();
            }

        }else {
            // Disabling the wrong button stops the same miss from counting twice. The player keeps
            // guessing on the same logo.
            button.setEnabled(false);
            attempt--;

            //set up textView and attempt
            attemptLabel.setText("Attempt \n" + attempt+"/3");
            attemptLabel.setTextColor(Color.RED);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    attemptLabel.setTextColor(Color.WHITE);
                }
            }, 700);



            // The third miss ends the game. The score row is stored, then the points extra goes to
            // rateGame if the player has not rated, or to endGame otherwise.
            if(attempt==0) {

                //update TableView
                values.put("RECORD",points);
                db.insert("TABLE_NAME", null, values);

                 //Check Preferences(rate)
                setting = getSharedPreferences(RATE, MODE_PRIVATE);
                rate = setting.getBoolean("key", false);

                 //if not rated yet go to the rate activity
                if (!rate) {
                    Intent intent = new Intent(this,rateGame.class);
                    intent.putExtra("points", points);
                    startActivity(intent);
                    finish();
                }//else go directly to endGame Activity
                else{
                    Intent intent = new Intent(this, endGame.class);
                    intent.putExtra("points", points);
                    startActivity(intent);
                    finish();

                }

            }

        }

    }

    /**
     * Drops the last character of an asset name to get the shown label, so abc2 becomes abc, and
     * names that differ only in that character share one label. An empty name makes length()-1
     * negative and throws.
     */
    private String substring (String string){
        return string.substring(0, string.length()-1);
    }


    /**
     * Builds an alert asking the player to rate. Rate commits the same preferences key that guess
     * and rateGame read, then opens the store page. Cancel changes nothing.
     */
    public void dialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, android.R.style.Theme_DeviceDefault_Light_Dialog));

        builder.setTitle("Friends !");
        builder.setMessage("If You like this game, please rate it on Google Play !" + "\n" +
                "You can also write a review about the game !   " + "\n"+"Best regards, developer.");

        builder.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                setting = getSharedPreferences(RATE, MODE_PRIVATE);
                SharedPreferences.Editor editor = setting.edit();
                editor.putBoolean("key", true);
                editor.commit();
                Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.elvara.carbrand"));
                startActivity(browser);
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Covers the screen with the rate layout in a full-size PopupWindow. No thanks only dismisses
     * it, so it appears again at the next 21st question. Rate stores the flag, so guess stops
     * offering the pop-up. Any exception while building it is printed, and the game continues.
     */
    private void addPopUp() {

        try {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.rate, (ViewGroup) findViewById(R.id.rateGame));
            pw = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);



            pw.showAtLocation(layout, Gravity.TOP, 0, 0);
            TextView text= (TextView) layout.findViewById(R.id.textPopUp);
            text.setText("If You like this game, please rate it on Google Play !" + "\n" +
                    "You can also write a review about the game !   " + "\n"+"Best regards, developer.");

            Button button = (Button) layout.findViewById(R.id.noThanksButton);
            View.OnClickListener clickNoThanks = new View.OnClickListener() {
                public void onClick(View v) {
                    pw.dismiss();
                }
            };
            button.setOnClickListener(clickNoThanks);



            Button buttonRate = (Button) layout.findViewById(R.id.ratePopUpButton);
            View.OnClickListener clickRate = new View.OnClickListener() {
                public void onClick(View v) {
                    setting = getSharedPreferences(RATE, MODE_PRIVATE);
                    SharedPreferences.Editor editor = setting.edit();
                    editor.putBoolean("key", true);
                    editor.commit();
                    Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.elvara.carbrand"));
                    startActivity(browser);
                    pw.dismiss();
                }
            };
            buttonRate.setOnClickListener(clickRate);



        } catch (Exception e) {
            e.printStackTrace();
        }

        }

    }
