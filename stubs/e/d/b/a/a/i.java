/*
 * Stand-in for the ad service's banner view (obfuscated e.d.b.a.a.i): a plain grey view of its
 * ad size. No ad is fetched.
 */
package e.d.b.a.a;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class i extends View {
    public String adUnitId;
    public g adSize;

    public i(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(g adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    /** Loads an ad: the stand-in shows its plain view. */
    public void b(f_2 request) {
        setVisibility(VISIBLE);
    }

    /** Destroys the ad. */
    public void a() {
    }

    /** Pauses the ad. */
    public void c() {
    }

    /** Resumes the ad. */
    public void d() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        if (adSize == null) {
            setMeasuredDimension(0, 0);
        } else {
            setMeasuredDimension((int) (adSize.width * density), (int) (adSize.height * density));
        }
    }
}
