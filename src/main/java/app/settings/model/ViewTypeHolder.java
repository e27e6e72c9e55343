/*
 * Wraps one mutable view-type int, which defaults to 1 when no argument is given.
 */
package app.settings.model;

public class ViewTypeHolder {
    public int viewType = 1;

    public ViewTypeHolder(int viewType) {
        this.viewType = viewType;
    }

    public ViewTypeHolder() {
    }
}
