/*
 * Shows the settings list and reacts to its taps, which OptionAdapter reports to onKey as integer
 * codes. onCreateView binds the list view, wires the adapter, starts a background
 * SettingsListUpdateTask to fill settingsItems, and begins loading a rewarded ad into rewardedAd.
 * Code 1 runs the ad flow through the callback MyApp holds under NewSettingsActivity's simple
 * name, code 9 opens a plain-text share, and code 10 tells that callback loading has begun. Every
 * onKey call, whatever the code, then refreshes the list with a new task.
 */
package com.brinodex.ioskeyboard.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brinodex.ioskeyboard.NewSettingsActivity;
import com.brinodex.ioskeyboard.R;
import com.brinodex.ioskeyboard.app.MyApp;

import ime.keyboard.core.adapter.OptionAdapter;
import app.ads.callback.AdCallback;
import app.ads.callback.SettingsAdCallback;
import app.keys.KeyCodeListener;
import app.settings.model.SettingsItem;
import app.settings.ads.SettingsRewardListener;
import app.settings.ads.SettingsFullScreenCallback;
import app.settings.ads.SettingsListUpdateTask;

import e.d.b.a.a.y.b.g1;
import e.d.b.a.h.a.fb0;
import e.d.b.a.h.a.jp;
import e.d.b.a.h.a.pb0;
import e.d.b.a.h.a.tb0;
import e.d.b.a.h.a.us;
import e.d.b.a.h.a.vs;

import java.util.ArrayList;
import java.util.List;

public class SettingsFragment extends Fragment implements KeyCodeListener {
    public Context context;
    public OptionAdapter adapter;
    /**
     * The adapter is built over this same list object.
     */
    public List<SettingsItem> settingsItems = new ArrayList<>();

    @BindView(R.id.lv_settings)
    public ListView lv_settings;

    /**
     * Null until a load succeeds; while it is null, onKey code 1 finishes the ad flow without
     * showing anything.
     */
    public e.d.b.a.a.d0.a_2 rewardedAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        // Must run before lv_settings is used below, since binding is what sets it.
        ButterKnife.bind(this, rootView);
        context = rootView.getContext();

        rootView.findViewById(R.id.rlFontkeyboard).setOnClickListener(view -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.google_play_url))));
        });

        adapter = new OptionAdapter(context, settingsItems);
        // Routes list taps back to onKey.
        adapter.listener = this;
        lv_settings.setAdapter(adapter);
        SettingsListUpdateTask listUpdateTask = new SettingsListUpdateTask(this);
        // The thread pool lets this task run alongside other AsyncTasks instead of queuing on the
        // default serial executor.
        listUpdateTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context);

        // getContext and getString inside this call need the fragment attached, which holds during
        // onCreateView.
        loadRewardedAd();
        return rootView;
    }

    @Override
    public void onKey(int keyCode) {
        Log.d("TAG", "onItemClicked: " + keyCode);
        if (1 == keyCode) {
            // Code 1 does nothing when no callback is stored under this tag.
            AdCallback adCallback = MyApp.instance.findAd(NewSettingsActivity.class.getSimpleName());
            if (adCallback != null) {
                // With no loaded ad the callback is told at once that the ad finished, so the flow
                // goes on without one; the stored callback must be a SettingsAdCallback.
                if (rewardedAd == null) {
                    Log.d("TAG", "The rewarded ad wasn't ready yet.");
                    ((SettingsAdCallback) adCallback).onAdFinished();
                } else {
                    rewardedAd.a(new SettingsFullScreenCallback(this, adCallback));
                    rewardedAd.b(getActivity(), new SettingsRewardListener(this));
                }
            }
        }

        else if (9 == keyCode) {
            // Code 9 builds an ACTION_SEND intent with plain text for an app that handles text
            // sends.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT,
                    "Hey check out Keyboard app at: https://play.google.com/store/apps/details?id=com.example.keyboard");
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        }
        else if (10 == keyCode) {

            // Code 10 only notifies the stored callback, and with none stored it does nothing
            // before the refresh.
            AdCallback adCallback = MyApp.instance.findAd(NewSettingsActivity.class.getSimpleName());
            if (adCallback != null) {
                ((SettingsAdCallback) adCallback).onAdLoading();
            }
        }

        // Runs after every code, including ones not handled above, so each tap reloads the list.
        SettingsListUpdateTask listUpdateTask = new SettingsListUpdateTask(this);
        listUpdateTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context);
    }

    public final void loadRewardedAd() {
        // Skips the load when an ad is already held, so a later onCreateView doesn't replace it.
        if (rewardedAd == null) {
            // Ad request with a registered test device
            us configuration = new us();
            configuration.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            vs request = new vs(configuration);
            Context adContext = getContext();
            String adUnitId = getString(R.string.rewarded_ad_unit_id);
            e.d.b.a.a.d0.b_2 loadCallback = new e.d.b.a.a.d0.b_2() {


                        @Override
                        public void a(e.d.b.a.a.m loadAdError) {
                            // Handle the error.
                            Log.d("TAG", loadAdError.b);
                            // Clearing here keeps onKey on its no-ad path after a failed load.
                            rewardedAd = null;
                            Toast.makeText(adContext, "onAdFailedToLoad", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void b(Object ad) {
                            // Stored for onKey code 1; the cast expects the loaded object to be of
                            // this ad type.
                            rewardedAd = (e.d.b.a.a.d0.a_2) ad;
                            Log.d("TAG", "onAdLoaded");
                            // Both toasts use adContext, captured when the load began.
                            Toast.makeText(adContext, "onAdLoaded", Toast.LENGTH_SHORT).show();

                        }
                    };
            e.d.b.a.d.a_2.f(adContext, "Context cannot be null.");
            e.d.b.a.d.a_2.f(adUnitId, "AdUnitId cannot be null.");
            e.d.b.a.d.a_2.f(loadCallback, "LoadCallback cannot be null.");
            pb0 adLoader = new pb0(adContext, adUnitId);
            try {
                fb0 remoteLoader = adLoader.a;
                // When adLoader.a is null no request is sent, neither callback runs and rewardedAd
                // stays null.
                if (remoteLoader != null) {
                    remoteLoader.D0(jp.a.a(adLoader.b, request), new tb0(loadCallback, adLoader));
                }
            } catch (RemoteException ex) {
                g1.l("#007 Could not call remote method.", ex);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
