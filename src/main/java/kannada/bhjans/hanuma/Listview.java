/*
 * Shows a fixed list of Kannada song titles and opens MainActivity with the tapped title's index.
 * It also starts NotificationService and manages a native ad. onCreate builds the ad loader, and
 * onResume requests an ad and starts a Timer. The Timer fires after 2 seconds and then every
 * intervalSeconds, posting each tick to the main thread, where it toggles the ad template: a
 * hidden template is shown, and a visible one is hidden and a fresh ad requested. onStop hides the
 * ad and cancels the Timer.
 */
package kannada.bhjans.hanuma;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class Listview extends AppCompatActivity {

    private ListView songListView;
    private  ArrayList<String> songTitles;
    private   AdLoader adLoader;
    /**
     * Set true by the first loaded ad and never reset, so from then on showNativeAd only makes the
     * template visible and no longer requests ads.
     */
    private boolean adLoaded = false;
    /**
     * Assigned only in the ad-loaded callback, so it stays null until an ad arrives.
     */
    TemplateView template;



    Timer timer;
    TimerTask timerTask;
    /**
     * Created when the activity is constructed on the main thread, so runnables posted to it can
     * touch views, which the Timer's own thread must not do.
     */
    final Handler handler = new Handler();
    String TAG = "Listview";

    //Set the Interval in Seconds.
    int intervalSeconds = 60*60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listview);

        // initializing our views.
        songListView = findViewById(R.id.idLVLanguages);


        // creating a new array list.
        songTitles = new ArrayList<>();
        // Each title's index in this list is the position sent to MainActivity on tap, so this
        // first title sends 0.
        songTitles.add("ಹನುಮಾನ ಚಾಲೀಸಾ");
        songTitles.add("ಎಷ್ಟು ಸಾಹಸವಂತ ನೀನೇ ಬಲವಂತ");
        songTitles.add("ಪವಮಾನ ಪವಮಾನ");
        songTitles.add("ಜೈ ಜೈ ಜೈ ಭಜರಂಗಿ");
        songTitles.add("ಜೈ ಹನುಮಂತ");
        songTitles.add("ಎಲ್ಲಿ ಹನುಮನೋ ಅಲ್ಲಿ ರಾಮನೂ");
        songTitles.add("ನಮಾಮಿ ದೂತಂ ರಾಮಸ್ಯ");
        songTitles.add("ನಮೋ ಆಂಜನೇಯಂ");
        songTitles.add("ಶ್ರೀ ಆಂಜನೇಯಸಹಸ್ರನಾಮಸ್ತೋತ್ರಂ");
        songTitles.add("ಆಂಜನೇಯ ದಂಡಕಂ");
        songTitles.add("ನಿನ್ನಂತೆ ನಾನಾಗಲಾರೆ");

        // creating a new array adapter for our list view.
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.song_list_item, songTitles);

        // setting adapter to our list view.
        songListView.setAdapter(adapter);

        // on below line we are adding a click listener for list item.
        songListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped index travels in a Bundle under the key "position".
                Intent i = new Intent(Listview.this, MainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                i.putExtras(bundle);
                startActivity(i);

            }
        });

        // Runs on every onCreate, so a recreated activity issues the start request again.
        startService(new Intent(this, NotificationService.class));

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Only built here. Requests go out in loadNativeAd, first called from onResume, which runs
        // after onCreate, so adLoader is set by then.
        adLoader =
                new AdLoader.Builder(this, "ca-app-pub-0000000000000000/0000000000")
                        .forNativeAd(
                                new NativeAd.OnNativeAdLoadedListener() {
                                    // OnLoadedListener implementation.
                                    @Override
                                    public void onNativeAdLoaded(NativeAd nativeAd) {
                                        NativeTemplateStyle styles = new
                                                NativeTemplateStyle.Builder().withMainBackgroundColor(background).build();

                                        template = findViewById(R.id.nativeTemplateView);
                                        template.setStyles(styles);
                                        template.setNativeAd(nativeAd);
                                        // Setting the flag before showNativeAd makes that call
                                        // show the template instead of requesting yet another ad.
                                        adLoaded = true;
                                        showNativeAd();
                                    }

                                    private ColorDrawable background;
                                })
                        .withAdListener(
                                new AdListener() {
                                    // Failure is ignored. adLoaded keeps its value, and the next
                                    // request comes from a later onResume or timer tick.
                                    @Override
                                    public void onAdFailedToLoad(LoadAdError adError) {
                                    }
                                })
                        .withNativeAdOptions(new NativeAdOptions.Builder().build())
                        .build();

    }
    /**
     * Nulling the field makes repeat calls do nothing. A cancelled java.util.Timer cannot schedule
     * again, so startTimer must always create a new one.
     */
    public void stoptimertask() {
        //stop the timer, if it's not already null
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void loadNativeAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
    }

    /**
     * With intervalSeconds = 60*60 = 3600, the period is 3600 * 1000 = 3,600,000 ms, one tick per
     * hour after the first at 2 s.
     */
    public void startTimer() {
        //set a new Timer
        timer = new Timer();

        //initialize the TimerTask's job
        initializeTimerTask();

        //schedule the timer, first run after 2 seconds, then every intervalSeconds seconds
        timer.schedule(timerTask, 2000, intervalSeconds * 1000);
    }

    private void showNativeAd(){
        // Before any ad has loaded, this requests one; the loaded callback then calls back here
        // with adLoaded true and shows it.
        if(adLoaded){
            template.setVisibility(View.VISIBLE);
        }else{
            loadNativeAd();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadNativeAd();
        // Stopping first ensures a repeated onResume never leaves an earlier Timer still firing
        // alongside the new one.
        stoptimertask();
        startTimer();
    }

    @Override
    protected void onStop() {
        // Hides the ad and stops ticks while the activity is not visible; onResume restarts both.
        hideNativeAd();
        stoptimertask();
        super.onStop();
    }

    private void hideNativeAd(){
        if(adLoaded){
            template.setVisibility(View.GONE);
        }
    }

    public void initializeTimerTask() {
        timerTask = new TimerTask() {
            public void run() {
                //use a handler to toggle the native ad on the main thread
                handler.post(new Runnable() {
                    public void run() {
                        // Logs every tick at error level under the "Listview" tag.
                        Log.e(TAG, "TimerTask run");
                        // Ticks before the first ad arrives do nothing, because template is still
                        // null.
                        if(template != null) {
                            if (template.getVisibility() == View.GONE) {
                                showNativeAd();
                            } else {
                                // Trace: on a visible tick the template is hidden and a new ad is
                                // requested. When that ad loads, the callback calls showNativeAd,
                                // which makes the template visible again with the new ad.
                                hideNativeAd();
                                loadNativeAd();
                            }
                        }

                    }
                });
            }
        };
    }

}
