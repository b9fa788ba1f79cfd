/*
 * Builds small AlertDialogs in code (a quantity stepper, a one-line text prompt and several yes/no
 * confirmations) and hands the result to a caller's listener. Every dialog goes through show(),
 * which records it in the static dialog field and then shows it; only after that is the positive
 * button's listener replaced, so each method decides itself whether a confirm click closes the
 * dialog. ChangeNum keeps its count at 1 or more through parse and Math.max, GetText stays open on
 * blank input, and confirm serves all four yes/no methods.
 */
package cn.com.dordanor.beefrog.utils;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.dordanor.beefrog.listener.OnNumListener;
import cn.com.dordanor.beefrog.listener.OnTextListener;

/**
 * 对话框工具：确认框、数量输入框、文字输入框。按钮为 确定 / 取消；点 确定 时把被点的按钮交给
 * 调用者的 OnClickListener。除 WarningForListener 外，对话框点 确定 后自行关闭。
 * 最近一次显示的对话框保存在 {@link #dialog}。
 */
public class DialogUtils {

    /**
     * 最近显示的对话框；WarningForListener 的调用者用它关闭对话框
     */
    public static Dialog dialog;

    /**
     * 修改数量：− / + 按钮和输入框，数量最小为 1。确定 后回调 onNum。
     */
    public static void ChangeNum(Context context, long count, final OnNumListener listener) {
        // start is both the first value shown and the fallback for unreadable input; a count of 0
        // or -3 becomes 1.
        final long start = Math.max(1, count);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        int padding = dp(context, 16);
        layout.setPadding(padding, padding, padding, 0);

        TextView minus = new TextView(context);
        minus.setText("−");
        final EditText editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setGravity(Gravity.CENTER);
        editText.setMinEms(4);
        editText.setText(String.valueOf(start));
        // Puts the cursor after the last digit so typing appends to the number.
        editText.setSelection(editText.getText().length());
        TextView plus = new TextView(context);
        plus.setText("+");
        for (TextView button : new TextView[]{minus, plus}) {
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            button.setGravity(Gravity.CENTER);
            button.setMinWidth(dp(context, 44));
        }
        layout.addView(minus);
        layout.addView(editText);
        layout.addView(plus);

        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or non-numeric text counts as start: with start 5 and an empty box, −
                // shows 4; with 1 in the box it stays at 1.
                long num = parse(editText, start);
                editText.setText(String.valueOf(Math.max(1, num - 1)));
                editText.setSelection(editText.getText().length());
            }
        });
        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long num = parse(editText, start);
                // A box reading "abc" with start 3 becomes 4, since parse falls back to start
                // before adding.
                editText.setText(String.valueOf(num + 1));
                editText.setSelection(editText.getText().length());
            }
        });

        // The positive button gets a null listener here; its real one is set after show, when the
        // button exists.
        final AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle("修改数量")
                .setView(layout)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null)
                .create();
        show(alertDialog);
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes first, then reports Math.max(1, value): a box holding 0 reports 1, one
                // holding "abc" reports start.
                alertDialog.dismiss();
                if (listener != null) {
                    listener.onNum(Math.max(1, parse(editText, start)));
                }
            }
        });
    }

    /**
     * 删除确认
     */
    public static void Delete(Context context, View.OnClickListener listener) {
        confirm(context, "确定要删除吗？", listener, true);
    }

    /**
     * 订单状态修改确认，message 如 "确认收货？"
     */
    public static void ChangeState(Context context, String message, View.OnClickListener listener) {
        confirm(context, message, listener, true);
    }

    /**
     * 警告确认：点 确定 时不关闭对话框，由调用者通过 DialogUtils.dialog.dismiss() 关闭
     */
    public static void WarningForListener(Context context, String message, View.OnClickListener listener) {
        confirm(context, message, listener, false);
    }

    /**
     * 清空记录确认
     */
    public static void DeleteSearch(Context context, View.OnClickListener listener) {
        confirm(context, "确定要清空记录吗？", listener, true);
    }

    /**
     * 文字输入：确定 时把去掉首尾空白的文字交给 onText；没有输入时对话框保持打开
     */
    public static void GetText(Context context, final OnTextListener listener) {
        final EditText editText = new EditText(context);
        editText.setSingleLine(true);
        LinearLayout layout = new LinearLayout(context);
        int padding = dp(context, 16);
        layout.setPadding(padding, padding / 2, padding, 0);
        layout.addView(editText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        final AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle("请输入")
                .setView(layout)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null)
                .create();
        show(alertDialog);
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed before the check, so "  ab " is passed on as "ab" and a box of only
                // spaces counts as empty.
                String text = editText.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                alertDialog.dismiss();
                if (listener != null) {
                    listener.onText(text);
                }
            }
        });
    }

    private static void confirm(Context context, String message, final View.OnClickListener listener,
                                final boolean dismissOnConfirm) {
        final AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null)
                .create();
        show(alertDialog);
        // Set after show(): only then does the button exist, and this listener, unlike the
        // builder's, receives the clicked view and does not close the dialog by itself.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When false, the dialog stays up and the static dialog field is the caller's only
                // handle to it, so another show() call before the caller closes it replaces that
                // handle.
                if (dismissOnConfirm) {
                    alertDialog.dismiss();
                }
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    private static void show(AlertDialog alertDialog) {
        // Recorded before show(), so the field points at this dialog while it is shown and until
        // the next dialog replaces it.
        dialog = alertDialog;
        alertDialog.show();
    }

    /**
     * The number in the box, or fallback when it is empty or not a number.
     */
    private static long parse(EditText editText, long fallback) {
        // Trims first, so " 12 " gives 12; "", "1.5" or a value beyond the long range throws
        // NumberFormatException and gives fallback; "-4" is returned as -4 and left to the
        // callers' Math.max.
        try {
            return Long.parseLong(editText.getText().toString().trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Converts dp to pixels with the screen density and truncates: 16 dp at density 1.5 gives 24
     * px, 44 dp gives 66.
     */
    private static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
