/*
 * Single-method callback that receives an int key code through onKey.
 */
package app.keys;

public interface KeyCodeListener {
    void onKey(int code);
}
