package app.settings.ads;

import com.brinodex.ioskeyboard.fragment.SettingsFragment;

import e.d.b.a.a.p;

/**
 * Implements p with an empty body. The fragment argument is ignored.
 */
public class SettingsAdStub implements p {
    public SettingsAdStub(SettingsFragment fragment) {
    }
}
