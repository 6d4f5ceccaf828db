/*
 * Runs at launch and starts two POST requests through Volley, one for a list of other apps and one
 * for ad settings. After two seconds it opens Age_act and finishes, whether or not the replies
 * have arrived. The replies fill the static lists in AppData and the static adConfig and
 * startAppId, so code that runs after the splash reads whatever has arrived by then. A reply that
 * fails to parse only prints a stack trace, and a network error shows its message in a toast.
 */
package com.chat.stranger.livestreaming.room_live.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.chat.stranger.livestreaming.AdConfig;
import com.chat.stranger.livestreaming.AppData;
import com.chat.stranger.livestreaming.AppInfo;
import com.chat.stranger.livestreaming.AppItem;
import com.chat.stranger.livestreaming.LiveCall.ServerUrls;
import com.chat.stranger.livestreaming.R;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashAct extends AppCompatActivity {

    /**
     * Holds the "Startapp_id" of the last ad-settings row parsed, and stays null until that reply
     * is handled.
     */
    public static String startAppId;
    /**
     * A new instance is created on every onCreate, and the ad-settings reply writes into whichever
     * instance is current when it arrives.
     */
    public static AdConfig adConfig;

    /**
     * Fetches ad settings for this package. The rows under "response" replace those of an
     * earlier launch in AppData.appInfos, and each is also written into adConfig, so with several
     * rows adConfig ends up holding the last row's values.
     */
    private void loadAdKeys()
    {
        StringRequest stringRequest =
                new StringRequest(Request.Method.POST,
                        ServerUrls.keyApplicationUrl,
                        new Response.Listener<String>()
                        {
                            @Override
                            public void onResponse(String response) {
                                Log.d("respone_get", "response:" + response);

                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // getJSONArray throws when "response" is missing or not an
                                    // array, which ends parsing before the clear below runs.
                                    JSONArray jsonArray = jsonObject.getJSONArray("response");
                                    // The list is cleared only after the array is found, so a
                                    // malformed reply keeps the earlier rows.
                                    AppData.appInfos.clear();

                                    for(int i = 0; i<jsonArray.length(); i++)
                                    {
                                        // A missing key throws inside the AppInfo construction,
                                        // before any setter runs for that row. Rows already added
                                        // stay in the list, and adConfig keeps the last complete
                                        // row's values.
                                        JSONObject jsonRow = jsonArray.getJSONObject(i);
                                        AppInfo appInfo = new AppInfo(
                                                jsonRow.getString("App_Name"),
                                                jsonRow.getString("FB_app_id"),
                                                jsonRow.getString("FB_interstial"),
                                                jsonRow.getString("FB_native"),
                                                jsonRow.getString("FB_native_banner"),
                                                jsonRow.getString("FB_banner"),
                                                jsonRow.getString("FB_custome_native"),
                                                jsonRow.getString("Admob_app_id"),
                                                jsonRow.getString("Admob_native"),
                                                jsonRow.getString("Admob_intertial"),
                                                jsonRow.getString("Admob_Banner"),
                                                jsonRow.getString("add_status"),
                                                jsonRow.getString("Startapp_id")
                                        );
                                        startAppId = jsonRow.getString("Startapp_id");
                                        adConfig.setAppName(jsonRow.getString("App_Name"));
                                        adConfig.setFbAppId(jsonRow.getString("FB_app_id"));
                                        adConfig.setFbInterstitial(jsonRow.getString("FB_interstial"));
                                        adConfig.setFbNative( jsonRow.getString("FB_native"));
                                        adConfig.setFbNativeBanner(jsonRow.getString("FB_native_banner"));
                                        adConfig.setFbBanner(  jsonRow.getString("FB_banner"));
                                        adConfig.setFbCustomNative(   jsonRow.getString("FB_custome_native"));
                                        adConfig.setAdmobAppId(   jsonRow.getString("Admob_app_id"));
                                        adConfig.setAdmobNative(   jsonRow.getString("Admob_native"));
                                        adConfig.setAdmobInterstitial(  jsonRow.getString("Admob_intertial"));
                                        adConfig.setAdmobBanner(  jsonRow.getString("Admob_Banner"));
                                        adConfig.setAddStatus(   jsonRow.getString("add_status"));
                                        adConfig.setStartAppId(   jsonRow.getString("Startapp_id"));
                                        // The row is added after adConfig is written, so each row
                                        // that reaches the list has also reached adConfig.
                                        AppData.appInfos.add(appInfo);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error)
                            {
                                // Volley delivers this on the main thread, and the splash still
                                // moves on after its delay.
                                Toast.makeText(getApplicationContext(),error.getMessage(),Toast.LENGTH_SHORT).show();
                            }
                        });

        //adding the string request to request queue
        Volley.newRequestQueue(this).add(stringRequest);
    }
    /**
     * Fetches the list of other apps into AppData.items, in random order.
     */
    private void loadApps()
    {
        StringRequest stringRequest =
                new StringRequest(Request.Method.POST,
                        ServerUrls.ourApplicationUrl,
                        new Response.Listener<String>()
                        {
                            @Override
                            public void onResponse(String response) {
                                Log.d("respone_get", "response:" + response);

                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // This throws when "response" is absent, before the clear
                                    // below, so a malformed reply leaves the earlier list in
                                    // place.
                                    JSONArray products = jsonObject.getJSONArray("response");
                                    // The rows replace those of an earlier launch and are then
                                    // shuffled.
                                    AppData.items.clear();
                                    for (int i = 0; i < products.length(); i++) {
                                        JSONObject jsonRow = products.getJSONObject(i);
                                        // A row missing any key throws and stops the loop. The
                                        // shuffle is then skipped, leaving the rows added so far
                                        // in server order.
                                        AppItem item = new AppItem(
                                                jsonRow.getString("AId"),
                                                jsonRow.getString("App_Name"),
                                                jsonRow.getString("Package_Name"),
                                                jsonRow.getString("App_Logo"),
                                                jsonRow.getString("App_Banner"),
                                                jsonRow.getString("Playstore_link"),
                                                jsonRow.getString("App_Description")
                                        );
                                        AppData.items.add(item);
                                    }
                                    // Reorders the list in place with Java's default random
                                    // source, so each launch gets a new random order.
                                    Collections.shuffle(AppData.items);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error)
                            {
                                Toast.makeText(getApplicationContext(),error.getMessage(),Toast.LENGTH_SHORT).show();
                            }
                        });

        //adding the string request to request queue
        Volley.newRequestQueue(this).add(stringRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        // This must come before loadAdKeys, whose reply calls setters on this instance.
        adConfig = new AdConfig(this);

        // Each request runs asynchronously on its own new request queue, so the order in which
        // they complete is not fixed.
        loadApps();
        loadAdKeys();

        // The two-second wait runs off the main thread and does not depend on the network replies,
        // so Age_act may start before AppData is filled.
        Thread myThread = new Thread(){
            @Override
            public void run() {
                try {
                    // An interrupt during the sleep lands in the empty catch, so neither the next
                    // screen nor finish runs.
                    sleep(2000);
                    Intent intent = new Intent(getBaseContext(),Age_act.class);
                    startActivity(intent);
                    // Finishing removes the splash from the back stack, so back from Age_act does
                    // not return here.
                    finish();
                } catch (Exception e) {

                }
            }
        };
        myThread.start();
    }
}
