/*
 * Shows the splash layout and, when the device is online, reads the root of the Firebase Realtime
 * Database once. It stores the "live" and "ranking" children in the Conf singleton and opens
 * MainActivity after a fixed delay. When offline, or when the read is cancelled, it only shows a
 * no-internet toast and stays on this screen.
 */
package com.brisatia.tennislivescore;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.brisatia.tennislivescore.models.Conf;
import com.brisatia.tennislivescore.utils.DetectConnection;

public class SplashScreen extends AppCompatActivity {

    /**
     * Delay in milliseconds between receiving the database values and starting MainActivity, so
     * 3000 gives three seconds.
     */
    private static int SPLASH_TIME_OUT = 3000;

    private static int NETWORK_TIME_OUT = 6000;


    private boolean connected;

    /**
     * Points at the database root and is kept in a field so the anonymous listener can unregister
     * itself through it.
     */
    private DatabaseReference mDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        // The connection is checked before any database work. Without a connection no listener is
        // registered, so nothing ever moves the app past the splash screen.
        boolean isConnected = DetectConnection.checkInternetConnection(this);
        if(!isConnected)
          Toast.makeText(this, R.string.nointernet, Toast.LENGTH_SHORT).show();
        else {

            mDatabase = FirebaseDatabase.getInstance().getReference();
            ValueEventListener postListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // One delivery is enough: a later change must not open MainActivity again.
                    mDatabase.removeEventListener(this);
                    connected = true;

                    // Both values are turned into strings with toString and put into Conf before
                    // the delayed start, so they are already set when MainActivity is launched.
                    final String live = dataSnapshot.child("live").getValue().toString();
                    final String ranking = dataSnapshot.child("ranking").getValue().toString();
                    Conf conf = Conf.getInstance();
                    conf.setLive(live);
                    conf.setRanking(ranking);



                    // A Handler built with no arguments uses the current thread's looper, and the
                    // Runnable runs SPLASH_TIME_OUT milliseconds after the snapshot arrives.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            // This method will be executed once the timer is over
                            Intent i = new Intent(SplashScreen.this, MainActivity.class);
                            startActivity(i);
                            // Finishing removes the splash from the back stack, so pressing Back
                            // in MainActivity does not return here.
                            finish();

                        }
                    }, SPLASH_TIME_OUT);

                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    // A cancelled read is handled like a missing connection: one log line and a
                    // toast, with no navigation.
                    Log.d("No internet", databaseError.getMessage());
                    Toast.makeText(SplashScreen.this, R.string.nointernet, Toast.LENGTH_SHORT).show();

                }
            };
            // The listener removes itself at its first delivery.
            mDatabase.addValueEventListener(postListener);




        }




    }

}
