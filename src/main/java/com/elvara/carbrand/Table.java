package com.elvara.carbrand;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-score list built from the rows MainActivity inserts.
 */
public class Table extends AppCompatActivity {
    int x;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View decorView = getWindow().getDecorView();
        // Hide the status bar.
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table);

        //Selecting the top Scores from the TableView
        sql base = new sql(this, "BASE", null, 1);
        SQLiteDatabase db = base.getWritableDatabase();
        // Sorted by RECORD descending, highest first. The 0 rows inserted at each game start are
        // included.
        Cursor cur = db.query("TABLE_NAME", null, null, null, null, null, "RECORD DESC");
        Integer length =cur.getCount();
        cur.moveToFirst();

        String xsw;
        List<String> array1= new ArrayList<>();


        // x is capped at 10, and the loop reads x rows. Example: 4 rows show 4 scores, and 30
        // rows show 10.
        if(length<10){
            x=length;
        }else{
            x=10;
        }
        for(int i=0;i<x;i++){
            // getString on the integer column returns its text form.
            xsw=cur.getString(cur.getColumnIndex("RECORD"));
            cur.moveToNext();
            array1.add(xsw);
        }
        cur.close();
        db.close();


        //Setting ListView for the top scores
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,R.layout.line,array1);
        ListView listV=(ListView) findViewById(R.id.activity_table);
        listV.setAdapter(adapter);


    }
}
