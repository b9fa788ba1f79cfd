// Stand-in for razerdp's BasePopupWindow 1.x (razerdp.basepopup.BasePopupWindow): a full-screen
// android.widget.PopupWindow over the activity, built by the subclass callbacks in the constructor;
// a tap on the dismiss view outside the anima view closes it.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    public interface OnDismissListener {
        void onDismiss();
    }

    private final Context context;
    private final PopupWindow popup;
    private final View popupView;
    private final View animaView;
    private final Animation showAnimation;
    private OnDismissListener dismissListener;

    public BasePopupWindow(Context context) {
        this.context = context;
        popupView = onCreatePopupView();
        animaView = initAnimaView();
        showAnimation = initShowAnimation();
        // The exit animation is built but discarded, so in this stub dismiss closes the window at
        // once, unlike razerdp's BasePopupWindow, which plays it before dismissing.
        initExitAnimation();
        popup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissListener != null) dismissListener.onDismiss();
            }
        });
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // The anima view takes its own taps, so only taps outside it reach the dismiss view.
            if (animaView != null && animaView != dismissView) animaView.setClickable(true);
        }
    }

    public abstract View onCreatePopupView();

    public abstract View initAnimaView();

    public abstract View getClickToDismissView();

    protected abstract Animation initShowAnimation();

    protected Animation initExitAnimation() {
        return null;
    }

    public View findViewById(int id) {
        return popupView == null ? null : popupView.findViewById(id);
    }

    public View getPopupWindowView() {
        return popupView;
    }

    public Context getContext() {
        return context;
    }

    public void showPopupWindow() {
        View parent = context instanceof Activity ? ((Activity) context).getWindow().getDecorView() : null;
        if (parent == null || isShowing()) return;
        popup.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        startShowAnimation();
    }

    /** Shows the popup as a drop-down under the anchor, filling the space below it. */
    public void showPopupWindow(View anchor) {
        if (isShowing()) return;
        popup.showAsDropDown(anchor);
        startShowAnimation();
    }

    private void startShowAnimation() {
        if (animaView != null && showAnimation != null) animaView.startAnimation(showAnimation);
    }

    public void dismiss() {
        if (popup != null && popup.isShowing()) popup.dismiss();
    }

    public void setOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }
}
