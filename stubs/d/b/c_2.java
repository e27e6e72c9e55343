/* Stand-in for ButterKnife's view finder (obfuscated d.b.c_2). */
package d.b;

import android.view.View;

public final class c_2 {
    /** The view of that id below source, as that class; it must be there. */
    public static <T> T c(View source, int id, String who, Class<T> viewClass) {
        View view = source.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Required view with ID " + id + " for " + who + " was not found.");
        }
        return viewClass.cast(view);
    }
}
