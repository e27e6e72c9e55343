/*
 * The listener for the settings' rewarded ad. It keeps no reference to the fragment and has
 * nothing to do when a reward arrives.
 */
package app.settings.ads;

import com.brinodex.ioskeyboard.fragment.SettingsFragment;

import e.d.b.a.a.p;

/**
 * The reward listener of the settings' rewarded ad, p with an empty body: a reward changes
 * nothing. The fragment argument is ignored.
 */
public class SettingsRewardListener implements p {
    public SettingsRewardListener(SettingsFragment fragment) {
    }
}
