/*
 * Shows the start menu and sends each of its four buttons somewhere else: play starts a new game
 * in MainActivity, table opens the score list in Table, help opens Help, and rate sends a view
 * intent for the app's store page. The status bar is hidden before the layout is set. The menu
 * never calls finish, so it stays beneath each screen it starts and Back returns to it.
 */
package com.elvara.carbrand;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class First extends AppCompatActivity {
    private Button play;
    private Button table;
    private Button help;
    private Button rate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View decorView = getWindow().getDecorView();
        // Hide the status bar.
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);



         // Each id must name a Button in activity_first. A missing id gives null, and the listener
         // setup below then fails.
         play=(Button) findViewById(R.id.play);
         table=(Button) findViewById(R.id.table);
         help=(Button) findViewById(R.id.help);
         rate=(Button) findViewById(R.id.rateButton);


        View.OnClickListener clickPlay = new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(First.this,MainActivity.class);
                startActivity(intent);
            }
        };
        play.setOnClickListener(clickPlay);

        View.OnClickListener clickTable = new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(First.this,Table.class);
                startActivity(intent);
            }
        };
        table.setOnClickListener(clickTable);

        View.OnClickListener clickHelp = new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(First.this,Help.class);
                startActivity(intent);
            }
        };
          help.setOnClickListener(clickHelp);

        View.OnClickListener clickRate = new View.OnClickListener() {
            public void onClick(View v) {
                // ACTION_VIEW with a web URI lets the system choose the handler, such as a browser
                // or the store app.
                Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.elvara.carbrand"));
                startActivity(browser);
            }
        };
        rate.setOnClickListener(clickRate);



    }



}
