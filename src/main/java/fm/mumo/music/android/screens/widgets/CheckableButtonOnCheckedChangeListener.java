/*
 * Callback receiving the CheckableButton and its new checked state.
 */
package fm.mumo.music.android.screens.widgets;

public interface CheckableButtonOnCheckedChangeListener {
    void onCheckedChanged(CheckableButton button, Boolean checked);
}
