// Stand-in for the com.ajithvgiri.searchdialog library, which no registry serves. Written from its
// callers in this project (only the members they call): a Dialog with a title, a search box and the
// items' titles; typing keeps the titles that contain the text (case ignored); a tap reports the
// item and its position in the caller's list. show and dismiss are the Dialog's own.
package com.ajithvgiri.searchdialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchableDialog extends Dialog {

    private final ArrayList<SearchListItem> mItems;
    /** Positions in mItems of the rows shown, in order. */
    private final List<Integer> mShown = new ArrayList<>();
    private final ArrayAdapter<String> mAdapter;
    private OnSearchItemSelected mListener;

    public SearchableDialog(Context context, ArrayList<SearchListItem> items, String title) {
        super(context);
        mItems = items;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18);
        root.addView(titleView);

        EditText search = new EditText(context);
        search.setHint("Search");
        search.setSingleLine(true);
        root.addView(search);

        ListView list = new ListView(context);
        mAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(mAdapter);
        list.setOnItemClickListener((parent, view, row, id) -> {
            if (mListener != null) {
                int position = mShown.get(row);
                mListener.onClick(position, mItems.get(position));
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
        setContentView(root);
        filter("");
    }

    public void setOnItemSelected(OnSearchItemSelected listener) {
        mListener = listener;
    }

    private void filter(String text) {
        String query = text.trim().toLowerCase(Locale.ROOT);
        mShown.clear();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < mItems.size(); i++) {
            String title = mItems.get(i).title == null ? "" : mItems.get(i).title;
            if (title.toLowerCase(Locale.ROOT).contains(query)) {
                mShown.add(i);
                titles.add(title);
            }
        }
        mAdapter.clear();
        mAdapter.addAll(titles);
    }
}
