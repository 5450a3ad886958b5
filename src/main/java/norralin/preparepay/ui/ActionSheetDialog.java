/*
 * A bottom sheet built in steps. The constructor inflates the layout, wires the cancel row and
 * pins the dialog window to the bottom-left at the width Tools.getScreenWidth gives. setTitle,
 * setCancelTxtColor and addSheetItem then adjust it in chained calls. show turns the stored item
 * list into row views and opens the dialog. Items stay in the list across show calls until
 * clearSheetItem empties it.
 */
package norralin.preparepay.ui;

import norralin.preparepay.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet of choices at the bottom of the screen, with an optional title and a cancel row.
 * Tapping a choice closes the sheet and passes its 1-based position to its listener. Colours are
 * colour resource ids; 0 keeps the default.
 */
public class ActionSheetDialog {

    private Context context;
    private Dialog dialog;
    private TextView titleTv;
    private TextView cancelTv;
    private LinearLayout contentLl;
    /**
     * Rows to build on the next show. Items added after a show appear only when show runs again,
     * and duplicates give duplicate rows.
     */
    private List<SheetItem> sheetItemList = new ArrayList<>();

    public ActionSheetDialog(Activity context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_action_sheet, null);
        titleTv = view.findViewById(R.id.action_sheet_title_tv);
        cancelTv = view.findViewById(R.id.action_sheet_cancel_tv);
        contentLl = view.findViewById(R.id.action_sheet_content_ll);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is assigned further down, but this listener can only fire after the
                // constructor returns, so it is set by then.
                dialog.dismiss();
            }
        });
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.START | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With START|BOTTOM gravity, zero offsets put the window flush against the bottom-left
        // corner.
        lp.x = 0;
        lp.y = 0;
        lp.width = Tools.getScreenWidth(context);
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
    }

    public ActionSheetDialog setCancelTxtColor(int colorRes) {
        if (colorRes != 0) {
            cancelTv.setTextColor(ContextCompat.getColor(context, colorRes));
        }
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        // The title becomes visible even for a null or empty text; show reads its text to decide
        // the first row's margin.
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(title);
        return this;
    }

    public ActionSheetDialog clearSheetItem() {
        sheetItemList.clear();
        return this;
    }

    public ActionSheetDialog addSheetItem(String name, int colorRes, OnSheetItemClickListener listener) {
        sheetItemList.add(new SheetItem(name, colorRes, listener));
        return this;
    }

    public void show() {
        // Clears rows from an earlier show so repeated calls do not stack them.
        contentLl.removeAllViews();
        int height = Tools.dip2px(context, 48);
        for (int i = 0; i < sheetItemList.size(); i++) {
            // Final copies for the click listener; row index 0 reports which = 1.
            final int which = i + 1;
            final SheetItem item = sheetItemList.get(i);
            TextView textView = new TextView(context);
            textView.setText(item.name);
            textView.setTextSize(16);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_ffffff));
            textView.setTextColor(ContextCompat.getColor(context, item.colorRes != 0 ? item.colorRes : R.color.color_333333));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            // A 1px gap goes above every row after the first, and above the first only when the
            // title has text. With no title and three items, only rows 2 and 3 get it.
            if (i > 0 || !TextUtils.isEmpty(titleTv.getText())) {
                params.topMargin = 1;
            }
            textView.setLayoutParams(params);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet closes before the listener runs; a null listener just closes it.
                    dialog.dismiss();
                    if (item.listener != null) {
                        item.listener.onClick(which);
                    }
                }
            });
            contentLl.addView(textView);
        }
        dialog.show();
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private static class SheetItem {
        String name;
        int colorRes;
        OnSheetItemClickListener listener;

        SheetItem(String name, int colorRes, OnSheetItemClickListener listener) {
            this.name = name;
            this.colorRes = colorRes;
            this.listener = listener;
        }
    }
}
