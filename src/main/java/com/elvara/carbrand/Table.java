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
    int rows;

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

        String record;
        List<String> records= new ArrayList<>();


        // rows is capped at 10, and the loop reads that many. Example: 4 stored rows show 4 scores,
        // and 30 show 10.
        if(length<10){
            rows=length;
        }else{
            rows=10;
        }
        for(int i=0;i<rows;i++){
            // getString on the integer column returns its text form.
            record=cur.getString(cur.getColumnIndex("RECORD"));
            cur.moveToNext();
            records.add(record);
        }
        cur.close();
        db.close();


        //Setting ListView for the top scores
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,R.layout.line,records);
        ListView listV=(ListView) findViewById(R.id.activity_table);
        listV.setAdapter(adapter);


    }
}
