/*
 * Replacement for FancyButtons' FancyButton (mehdi.sakout.fancybuttons, not served by any registry
 * here): a plain button with text.
 */
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class FancyButton extends Button {
    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
