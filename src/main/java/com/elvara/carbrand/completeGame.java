/*
 * Shows the win message after all 100 logos are guessed and offers one button back to the First
 * menu. That button starts First without finishing this screen, so this screen stays on the back
 * stack.
 */
package com.elvara.carbrand;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class completeGame extends AppCompatActivity {

    TextView message;
    Button menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_game);


        //find Button and text view
        message = (TextView) findViewById(R.id.win);
        menu=(Button) findViewById(R.id.menuComplete);

        //OnClick Listener
        View.OnClickListener clickMenu = new View.OnClickListener() {
            public void onClick(View v) {
                // A new First instance is started each time the button is pressed.
                Intent intent = new Intent(completeGame.this, First.class);
                startActivity(intent);
            }
        };

        menu.setOnClickListener(clickMenu);


        //Setting TextView
        message.setText("All the Car Logo guessed . \n \n You real car expert ! ");


    }
}
