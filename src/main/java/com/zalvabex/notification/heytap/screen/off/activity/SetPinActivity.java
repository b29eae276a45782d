/*
 * Lets the user choose a new four-digit PIN by typing it twice on an on-screen keypad. When both
 * entries match, it stores the PIN in the default shared preferences and opens MainActivity. Each
 * digit button goes through onDigitPressed, which appends to userEntered and fills the matching
 * dot in pinBoxArray. At four digits it compares the entry with the saved PIN and with the first
 * entry held in pin. After a first entry, a mismatch or a PIN equal to the saved one, a
 * LockKeyPadOperation waits about 200 ms off the main thread and then empties the dots and
 * userEntered on the main thread.
 */
package com.zalvabex.notification.heytap.screen.off.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.zalvabex.notification.heytap.screen.off.Common;
import com.zalvabex.notification.heytap.screen.off.ExtensionKt;
import com.zalvabex.notification.heytap.screen.off.R;
import com.zalvabex.notification.heytap.screen.off.util.Base64Util;
import com.zalvabex.notification.heytap.screen.off.util.CenterToast;
import com.zalvabex.notification.heytap.screen.off.util.SharePreUtil;
import com.nlbn.ads.banner.BannerPlugin;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.ConsentHelper;

import java.util.Locale;

public class SetPinActivity extends AppCompatActivity {

    private ImageView[] pinBoxArray;
    private TextView statusView;
    /**
     * While true, digit and delete presses change nothing. It is set only after the first complete
     * entry and cleared when LockKeyPadOperation finishes.
     */
    private boolean keyPadLockedFlag = false;
    /**
     * Holds the digits typed so far, 0 to 4 characters. Its length is also the index of the next
     * dot to fill.
     */
    private String userEntered;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    private Animation shake;
    private Animation scale;
    private ImageView buttonDelete;
    private LinearLayout pinshake;
    private TextView button0, button1, button2, button3, button4, button5,
            button6, button7, button8, button9, titleView;
    private Vibrator vib;
    /**
     * Set in onCreate to the most recently created instance and cleared when that one is destroyed.
     */
    public static SetPinActivity instance;
    public static  SetPinActivity getInstance(){
        return instance;
    }
    /**
     * Holds the first four-digit entry. While its length is not 4, the next complete entry counts
     * as the first; after that it is the value the second entry must equal. It is never cleared
     * here, so after a mismatch the user retries against the same first entry.
     */
    private String pin = "";
    Boolean pinMode;


    @Override
    public void onBackPressed() {
        // overridePendingTransition has to follow finish or startActivity to apply to that exit,
        // so finish comes first and super.onBackPressed then runs on an activity that is already
        // finishing.
        finish();
        overridePendingTransition(R.anim.aright_in, R.anim.aleft_out);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.insertpin);
        findViewById(R.id.shimmer).setVisibility(View.VISIBLE);

        FrameLayout banner = findViewById(R.id.banner);
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        // Arabic locales get a right-to-left layout and a back arrow rotated to point the other
        // way.
        if (language.startsWith("ar")) {
            findViewById(R.id.rv).setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            findViewById(R.id.ic_back).setRotation(180);

        }
        // The banner loads only when ads may be requested, the banner setting allows it and a
        // network is connected; otherwise the container is emptied. The refresh rate and the fetch
        // interval share one value from SharePreUtil.
        if (ConsentHelper.getInstance(this).canRequestAds() && SharePreUtil.isLoadBannerAll(this) && ExtensionKt.isNetworkConnected(this)) {
            banner.setVisibility(View.VISIBLE);
            BannerPlugin.Config config = new BannerPlugin.Config();
            config.defaultAdUnitId = getString(R.string.banner);
            config.defaultBannerType = BannerPlugin.BannerType.Adaptive;
            config.defaultRefreshRateSec = SharePreUtil.cbFetchInterval(this);
            config.defaultCBFetchIntervalSec = config.defaultRefreshRateSec;

            Admob.getInstance().loadBannerPlugin(this, banner, findViewById(R.id.shimmer), config);
        } else {
            banner.removeAllViews();
        }


        // pinMode is true only when the launching intent carries the string extra "pin" with the
        // value "pin". An intent with no extras gives false.
        Bundle extras=getIntent().getExtras();
        if (extras==null){
            pinMode=false;

        }else if(extras.getString("pin").equals("pin")){
            pinMode=true;
        }else{
            pinMode=false;
        }
        instance=SetPinActivity.this;
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);


        // These default preferences hold the saved PIN under "p", the vibration switch "vib"
        // written by SettingActivity, and the background choice under "bg" and "bgg".
        pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = pref.edit();


        scale = AnimationUtils.loadAnimation(this, R.anim.anim_larger);
        shake = AnimationUtils.loadAnimation(this, R.anim.shake);

        userEntered = "";
        pinBoxArray = new ImageView[4];

        vib = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        buttonDelete = findViewById(R.id.buttonDeleteBack);
        titleView = findViewById(R.id.titleBox);
        titleView.setText(R.string.enter_new_pin);
        pinshake = findViewById(R.id.ltt);

        buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if ((!keyPadLockedFlag) && (userEntered.length() > 0)) {

                    buttonDelete.setAnimation(scale);

                    // Removing the last digit makes the new length equal to the index of the dot
                    // to clear. For example, "123" becomes "12" and pinBoxArray[2] is emptied.
                    userEntered = userEntered.substring(0, userEntered.length() - 1);

                    pinBoxArray[userEntered.length()].setImageResource(R.drawable.empty_dot);

                    // Vibration is on unless the "vib" preference has been set to false.
                    if (pref.getBoolean("vib",true))
                    vib.vibrate(20);
                }
            }
        });


        ImageView imgBG=findViewById(R.id.img_bg);
        // A non-empty Base64 string under "bgg" is decoded to a bitmap and takes precedence.
        // Otherwise "bg" indexes the built-in backgrounds, using 0 when unset.
        int selectBG=pref.getInt("bg",0);
        String base64Data=pref.getString("bgg","");
        if (base64Data.isEmpty()){
            Glide.with(this).load(backgroundResIds[selectBG]).into(imgBG);
        }else {
            Bitmap bmCrop = Base64Util.decodeBase64(base64Data);
            Glide.with(this).load(bmCrop).into(imgBG);
        }
        pinBoxArray[0] = findViewById(R.id.pinBox0);
        pinBoxArray[1] = findViewById(R.id.pinBox1);
        pinBoxArray[2] = findViewById(R.id.pinBox2);
        pinBoxArray[3] = findViewById(R.id.pinBox3);

        statusView = findViewById(R.id.statusMessage);
        button0 = findViewById(R.id.button0);
        button0.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onDigitPressed(v, button0);
            }
        });

        button1 = findViewById(R.id.button1);
        button1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onDigitPressed(v, button1);
            }
        });

        button2 = findViewById(R.id.button2);
        button2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onDigitPressed(v, button2);
            }
        });

        button3 = findViewById(R.id.button3);
        button3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onDigitPressed(v, button3);

            }
        });

        button4 = findViewById(R.id.button4);
        button4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onDigitPressed(v, button4);

            }
        });


        button5 = findViewById(R.id.button5);
        button5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onDigitPressed(v, button5);
            }
        });

        button6 = findViewById(R.id.button6);
        button6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onDigitPressed(v, button6);
            }
        });

        button7 = findViewById(R.id.button7);
        button7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onDigitPressed(v, button7);
            }
        });

        button8 = findViewById(R.id.button8);
        button8.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onDigitPressed(v, button8);
            }
        });

        button9 = findViewById(R.id.button9);
        button9.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onDigitPressed(v, button9);
            }
        });

        findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Shared handler for all ten digit buttons; the digit comes from the id of b. Vibration
     * happens before the lock check, so a press during the locked pause still vibrates but adds no
     * digit.
     */
    public void onDigitPressed(View v,TextView b) {

        if(pref.getBoolean("vib",true))
        vib.vibrate(20);

        if (!keyPadLockedFlag) {

            b.startAnimation(scale);


            String value = null;


            if (b.getId() == R.id.button0) {
                value = "0";
            } else if (b.getId() == R.id.button1) {
                value = "1";
            } else if (b.getId() == R.id.button2) {
                value = "2";
            } else if (b.getId() == R.id.button3) {
                value = "3";
            } else if (b.getId() == R.id.button4) {
                value = "4";
            } else if (b.getId() == R.id.button5) {
                value = "5";
            } else if (b.getId() == R.id.button6) {
                value = "6";
            } else if (b.getId() == R.id.button7) {
                value = "7";
            } else if (b.getId() == R.id.button8) {
                value = "8";
            } else if (b.getId() == R.id.button9) {
                value = "9";
            }



                // Below four digits, a press extends the entry. A press that arrives while four
                // digits are still shown starts a fresh entry in the else branch.
                if (userEntered.length() < 4) {

                    userEntered = userEntered + value;

                    // For example, the third digit makes the length 3 and fills pinBoxArray[2].
                    pinBoxArray[userEntered.length() - 1].setImageResource(R.drawable.filled_dot);
                    pinBoxArray[userEntered.length() - 1].startAnimation(scale);
                    if (userEntered.length() == 4) {

                        // Gets the saved PIN, or "0" when none exists. A one-character default can
                        // never equal a four-digit entry, so with no saved PIN this check always
                        // falls through.
                        String userpass = pref.getString("p", "0");


                        // A new PIN identical to the saved one is rejected with a message, and the
                        // entry is cleared after the pause. pin is not touched, so an earlier
                        // first entry still stands.
                        if (userEntered.equals(userpass)) {

                            pinshake.startAnimation(shake);

                            statusView.setTextColor(Color.RED);

                            titleView.setText(R.string.enter_new_pin);
                            statusView.setText(getString(R.string.has_pin_title));

                            LockKeyPadOperation lockTask = new LockKeyPadOperation();
                            lockTask.execute("");
                        } else {

                            // First complete entry: lock the keypad, schedule the reset, and keep
                            // the digits in pin for the confirmation round.
                            if (pin.length() != 4) {

                                keyPadLockedFlag = true;
                                LockKeyPadOperation lockTask = new LockKeyPadOperation();
                                lockTask.execute("");

                                titleView.setText(R.string.re_enter_pin);
                                pin = userEntered;
                            } else if (userEntered.equals(pin)) {
                                // Stores the confirmed PIN under "p", sets "2" to 1 and empties
                                // "pass". commit writes synchronously, so the values are saved
                                // before MainActivity starts.
                                editor.putInt("2", 1);
                                editor.putString("p", pin);
                                editor.putString("pass", "");
                                editor.commit();
                                // Both branches open MainActivity; the first-use flag is cleared
                                // only when it was set.
                                if (Common.INSTANCE.getFirstUserPinLock(this)) {
                                    goToMainAfterPinSet();
                                    Common.INSTANCE.setFirstUserPinLock(this, false);
                                } else {
                                    goToMainAfterPinSet();
                                }


                            } else {

                                // Mismatch on confirmation. Here, as in the existing-PIN case,
                                // keyPadLockedFlag stays false, so digits typed during the pause
                                // reach the restart branch below.
                                pinshake.startAnimation(shake);

                                statusView.setTextColor(Color.RED);
                                statusView.setText(R.string.pin_not_match);
                                LockKeyPadOperation lockTask = new LockKeyPadOperation();
                                lockTask.execute("");

                                titleView.setText(R.string.re_enter_pin);
                            }
                        }

                    }

                } else {

                    // Reached when four digits are already shown, for example after a fifth tap
                    // before LockKeyPadOperation clears them. All dots are emptied and the new
                    // digit becomes the first of a fresh entry.
                    pinBoxArray[0].setImageResource(R.drawable.empty_dot);
                    pinBoxArray[1].setImageResource(R.drawable.empty_dot);
                    pinBoxArray[2].setImageResource(R.drawable.empty_dot);
                    pinBoxArray[3].setImageResource(R.drawable.empty_dot);

                    userEntered = "";
                    statusView.setText("");
                    userEntered = userEntered + value;

                    Log.v("PinView", "User entered=" + userEntered);

                    pinBoxArray[userEntered.length() - 1].setImageResource(R.drawable.filled_dot);

                }

        }
    }

    /**
     * Clearing the task leaves MainActivity as the only activity, so pressing back from it does
     * not return to this screen.
     */
    void goToMainAfterPinSet(){
        new CenterToast(SetPinActivity.this, getString(R.string.set_password_successfully)).show();
                Intent intent = new Intent(SetPinActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.aright_in, R.anim.aleft_out);

    }

    /**
     * Declared as an inner class so it can reset the activity's fields. doInBackground runs off
     * the main thread and onPostExecute runs back on it.
     */
    public class LockKeyPadOperation extends AsyncTask<String, Void, String> {

        private LockKeyPadOperation() {
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        public String doInBackground(String... params) {

            // Short pause before the keypad is cleared and unlocked
            for (int i = 0; i < 2; i++) {
                try {
                    // Each sleep lasts 100 ms, about 200 ms in all. An interrupted sleep is
                    // printed and the loop carries on.
                    Thread.sleep(100);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return "Executed";
        }

        @Override
        public void onPostExecute(String result) {

            // Runs on the main thread, so views can be updated here. It empties all four dots,
            // resets userEntered and unlocks the keypad.
            statusView.setText("");
            pinBoxArray[0].setImageResource(R.drawable.empty_dot);
            pinBoxArray[1].setImageResource(R.drawable.empty_dot);
            pinBoxArray[2].setImageResource(R.drawable.empty_dot);
            pinBoxArray[3].setImageResource(R.drawable.empty_dot);

            userEntered = "";
            keyPadLockedFlag = false;
        }

        @Override
        public void onProgressUpdate(Void... values) {

        }

    }

    @Override
    public void onDestroy() {
        // Clears the static reference only while it still points at this activity, so destroying
        // an older instance leaves a newer one registered.
        if (instance == this) instance = null;
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The hide flags from onCreate are applied again on every focus change, so the bars stay
        // hidden after the window loses and regains focus.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Field initializers run before onCreate, so the array is ready when onCreate indexes it with
     * "bg".
     */
    protected Integer[] backgroundResIds = ExtensionKt.getResourceBG();


}
