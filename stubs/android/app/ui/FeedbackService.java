/*
 * Stand-in for the maker's feedback notification (android.app.ui, not served by any registry):
 * posts nothing and only logs.
 */
package android.app.ui;

import com.blankj.utilcode.util.LogUtils;

public class FeedbackService {
    public static void addNotification() {
        LogUtils.dTag("FeedbackService", "feedback notification stand-in: nothing is posted");
    }
}
