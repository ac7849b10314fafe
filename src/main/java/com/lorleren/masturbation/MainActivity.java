package com.lorleren.masturbation;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {

    CanvasView My_Canvas_View;
    int Max_Masturbators = 4;
    /**
     * Indexed by Masturbator, so it needs Max_Masturbators entries.
     */
    int[] Minute_Divider = new int[Max_Masturbators];
    /**
     * Each masturbator's index into Masturbator_String and Minute_Divider.
     */
    int THE_POPE = 1;
    int DONALD_TRUMP = 0;
    int PEE_WEE_HERMAN = 2;
    int YOU = 3;

    TextView Note_TextView;
    int Masturbator;
    Button Next_Button;
    TextView Masturbator_TextView;
    String[] Masturbator_String = new String[Max_Masturbators];
    private AdView mAdView, mAdView2, mAdView3, mAdView4;

    Timer Temp_Timer;
    TimerTask Temp_Task;
    boolean Temp_Task_Cancelled = false;
    Timer ClockHand_Timer;
    TimerTask ClockHand_Task;

    int Default_Timer_Value = 1;
    /**
     * One second. The CountDownTimer restarts when it finishes, so it acts as a one-second tick.
     */
    final long Timer_StartTime = Default_Timer_Value * 1000;
    final long Timer_Interval = 1;
    RelativeLayout relative_layout;
    LinearLayout main_layout;
    CountDownTimer Ad_Timer;
    boolean Ad_Visible = false;
    int Counter_for_layout = 0;
    int Counter_for_ad = 0;
    int Max_Count_for_layout = 25, Max_Count_for_ad = 2;

    private static final long ONCE_PER_Minute = 60000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Masturbator_TextView = (TextView) findViewById(R.id.TextView);
        Note_TextView = (TextView) findViewById(R.id.Note_TextView);
        Next_Button = (Button) findViewById(R.id.button);
        My_Canvas_View = (CanvasView) findViewById(R.id.CanvasView);
        //Touch events on the image are consumed without further action
        My_Canvas_View.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                //No action is taken for down, up or move events.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                }
                return true;
            }//END onTouch
        });

        // This must be set before the first onDraw, which scales it.
        My_Canvas_View.The_Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.clock);


        //These are the masturbators.
        Masturbator_String[DONALD_TRUMP] = "Donald Trump";
        Masturbator_String[THE_POPE] = "The Pope";
        Masturbator_String[PEE_WEE_HERMAN] = "Pee Wee Herman";
        Masturbator_String[YOU] = "Your Clock";


        //These are prealgebra dividers based on the ratio of 1 revolution to units of time for each masturbator.
        Minute_Divider[DONALD_TRUMP] = 100;
        Minute_Divider[THE_POPE] = 1;
        Minute_Divider[PEE_WEE_HERMAN] = 720;
        Minute_Divider[YOU] = 40000;

        Temp_Timer = new Timer();
        Temp_Task = new TimerTask() {
            public void run() {
                if (My_Canvas_View.Ready_to_Draw) {
                    My_Canvas_View.DRAW_CLOCK_HAND = true;
                    My_Canvas_View.postInvalidate();
                }
            }//END public void run()
        };
        // The period is 60000 / 40000 = 1 ms. It draws the still hand until the first animation
        // tick cancels it and its Timer.
        Temp_Timer.schedule(Temp_Task, 0, ONCE_PER_Minute / Minute_Divider[YOU]);


        //create an object of Timer class
        ClockHand_Timer = new Timer();
        //This will perform the rotate clock hand animation
        Start_ClockHand_Timer();


        // The ads and the layout switching are only set up if the device is online when the
        // activity is created.
        if (AppStatus.getInstance(this).isOnline()) {
            //1st ad
            mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest_rectangle = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
            mAdView.loadAd(adRequest_rectangle);

            //2nd ad
            mAdView2 = (AdView) findViewById(R.id.adView2);
            AdRequest adRequest_rectangle2 = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
            mAdView2.loadAd(adRequest_rectangle2);

            //3rd ad
            mAdView3 = (AdView) findViewById(R.id.adView3);
            AdRequest adRequest_rectangle3 = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
            mAdView3.loadAd(adRequest_rectangle3);

            //4th ad
            mAdView4 = (AdView) findViewById(R.id.adView4);
            AdRequest adRequest_rectangle4 = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
            mAdView4.loadAd(adRequest_rectangle4);

            //To switch between the ad area and the main layout
            Set_Up_Ad_Timer();
        }//end if (AppStatus.getInstance(this).isOnline())

    }//End public void onCreate(Bundle savedInstanceState)

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main, menu);

        return true;

    }//End public boolean onCreateOptionsMenu(Menu menu)

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        boolean ReturnValue_boolean = true;

        switch (id) {
            case R.id.action_settings:
                break;
            case R.id.action_find_a_date:
                Open_Google_PlayStore_Link("com.mycompany.tablelayout");
                break;
            case R.id.action_stock_picks:
                Open_Google_PlayStore_Link("com.lorleren.stockadvise");
                break;
            case R.id.action_transparent_background:
                Open_Google_PlayStore_Link("com.lorleren.transparent");
                break;
            default:
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                ReturnValue_boolean = super.onOptionsItemSelected(item);
                break;
        }//end switch (id)
        return ReturnValue_boolean;
    }//end public boolean onOptionsItemSelected(MenuItem item)

    public void Open_Google_PlayStore_Link(String App_Package_Name) {
        String PlayStore_Link_String = "market://details?id=" + App_Package_Name;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(PlayStore_Link_String));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app on the device opens store links, so the item does nothing.
        }
    }//end public void Open_Google_PlayStore_Link(String App_Package_Name)

    @Override
    public void onStart() {
        super.onStart();
        Note_TextView.setVisibility(View.GONE);
        //Only looked up by Set_Up_Ad_Timer, which is skipped when offline
        if (relative_layout == null) {
            relative_layout = (RelativeLayout) findViewById(R.id.relative_layout);
        }
        // Hidden on every start, so the main layout shows first.
        relative_layout.setVisibility(View.GONE);
    }//end public void onStart()

    @Override
    protected void onDestroy() {
        // The timers would otherwise outlive the activity and keep posting to its views.
        ClockHand_Timer.cancel();
        Temp_Timer.cancel();
        if (Ad_Timer != null) {
            Ad_Timer.cancel();
        }
        super.onDestroy();
    }//end protected void onDestroy()


    public void Set_Up_Ad_Timer() {
        // get a reference to the already created main layout
        main_layout = (LinearLayout) findViewById(R.id.layout);
        relative_layout = (RelativeLayout) findViewById(R.id.relative_layout);

        Ad_Visible = false;
        // Each onFinish counts one second. With limits of 25 and 2, the layout shows for 25 s,
        // then the ads for 2 s.
        Ad_Timer = new CountDownTimer(Timer_StartTime, Timer_Interval) {
            public void onTick(long millisUntilFinished) {

            }//End public void onTick(long millisUntilFinished)

            public void onFinish() {
                if (Ad_Visible) {
                    Counter_for_ad++;
                    if (Counter_for_ad >= Max_Count_for_ad) {
                        //Set counter back to 0
                        Counter_for_ad = 0;

                        //hide the ad elements
                        relative_layout.setVisibility(View.GONE);
                        Ad_Visible = false;

                        //show the layout
                        main_layout.setVisibility(View.VISIBLE);
                    }//end if (Counter_for_ad >= Max_Count_for_ad)
                } else {
                    Counter_for_layout++;
                    if (Counter_for_layout >= Max_Count_for_layout) {
                        //Set counter back to 0
                        Counter_for_layout = 0;

                        //show the ad elements
                        relative_layout.setVisibility(View.VISIBLE);
                        Ad_Visible = true;

                        //hide the layout
                        main_layout.setVisibility(View.GONE);
                    }//end if (Counter_for_layout >= Max_Count_for_layout)
                }
                // Restarting here makes the cycle repeat for as long as the activity lives.
                start();
            }//End public void onFinish()
        }.start();
    }//End public void Set_Up_Ad_Timer()

    public void ShowClock(View view) {
        My_Canvas_View.Reset_Clock_Hand();

        // Masturbator starts at 0, advances on each press, and stays at the last index once it
        // gets there.
        Masturbator++;
        if (Masturbator == Max_Masturbators) {
            Masturbator = Max_Masturbators - 1;
            Toast.makeText(this, "Please try again.", Toast.LENGTH_SHORT).show();
            // After the last entry is reached, the layout phase drops to 5 s.
            Max_Count_for_layout = 5;
        }

        if (Masturbator == Max_Masturbators - 1) {
            Note_TextView.setVisibility(View.VISIBLE);
        }


        Masturbator_TextView.setText(Masturbator_String[Masturbator]);
        // The old task is cancelled before a new one is scheduled on the same Timer. The Timer
        // itself keeps running.
        ClockHand_Task.cancel();
        Start_ClockHand_Timer();
    }//END public void ShowClock(View view)

    public void Start_ClockHand_Timer() {
        //Timer task to clock hand task
        ClockHand_Task = new TimerTask() {
            public void run() {
                // Ticks that arrive before the view's first draw do nothing.
                if (My_Canvas_View.Ready_to_Draw) {
                    My_Canvas_View.DRAW_WHITE_BACKGROUND = true;
                    My_Canvas_View.DRAW_BITMAP = true;
                    My_Canvas_View.MOVE_CLOCK_HAND = true;
                    if (Masturbator == YOU) {
                        // For YOU the step becomes 15 degrees; otherwise it stays at 5. Nothing
                        // sets it back afterwards.
                        My_Canvas_View.add_to_degree = 15;
                    }
                    My_Canvas_View.postInvalidate();

                    // The first animation tick stops the still-hand task, and only once.
                    if (!Temp_Task_Cancelled) {
                        Temp_Task.cancel();
                        Temp_Timer.cancel();
                        Temp_Task_Cancelled = true;
                    }
                }
            }//END public void run()
        };

        //schedule the timer to run at once, then every millisecond for YOU,
        //otherwise once per minute divided by the masturbator's divider.
        if (Masturbator == YOU) {
            // Every 1 ms.
            ClockHand_Timer.schedule(ClockHand_Task, 0, 1);
        } else {
            // Each tick turns the hand 5 degrees. Divider 100 gives 600 ms per tick, or 43.2 s per
            // revolution; divider 1 gives 60 s per tick.
            ClockHand_Timer.schedule(ClockHand_Task, 0, ONCE_PER_Minute / Minute_Divider[Masturbator]);
        }
    }//end public void Start_ClockHand_Timer()

}//end public class MainActivity extends AppCompatActivity
