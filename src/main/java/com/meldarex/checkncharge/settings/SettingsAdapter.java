/*
 * Supplies the nine settings rows and their three sticky section headers from parallel label and
 * icon arrays indexed by position. Rows 0 and 1 carry a unit switch tied to the stored Celsius and
 * kPa preferences, and the other rows show only a title and an icon. Row and header views are
 * recycled through tags holding their holders, so every bind resets text, visibility and the
 * switch listener. SettingsActivity picks click actions from the same positions, and its tap on
 * row 0 or 1 toggles the switch so that the listener here stores the change.
 */
package com.meldarex.checkncharge.settings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.emerson.checkncharge.R;
import com.meldarex.checkncharge.base.App;
import com.meldarex.checkncharge.helpers.PrefsStore;
import com.meldarex.checkncharge.utility.AppInfo;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class SettingsAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private Context context;
    /**
     * Uses the app-wide context and the store named prefs, the same store SetSystemValue_adapter
     * reads its units from.
     */
    private PrefsStore prefs = PrefsStore.getInstance(App.getAppContext().getSharedPreferences("prefs",Context.MODE_PRIVATE));
    private String[] sections;
    private String[] labels;
    private String[] icons;

    public SettingsAdapter(Context context) {
        this.context = context;

        // The order here is the order that SettingsActivity and getView branch on. icons holds one
        // entry per label, nine each, so getView can index both by position.
        this.labels = new String[]{context.getString(R.string.TEMPERATURE),
                context.getString(R.string.PRESSURE),
                context.getString(R.string.CONTACT_US),
                context.getString(R.string.RATE_US_TEXT),
                context.getString(R.string.DOWNLOAD_OUR_APPS),
                context.getString(R.string.SHARE_BUTTON),
                context.getString(R.string.OPEN_COPELAND_MOBILE),
                context.getString(R.string.EULA_ACRONYM),
                context.getString(R.string.VERSION, AppInfo.getVersionName(context))};

        // Entries use the {faw-name} placeholder form. In getView, row 6's icon is replaced by a
        // drawable.
        this.icons = new String[]{"{faw-thermometer-half}",
                "{faw-tachometer-alt}",
                "{faw-envelope1}",
                "{faw-star1}",
                "{faw-download}",
                "{faw-share-alt}",
                "{faw-square}",
                "{faw-book}",
                "{faw-info-circle}"};
        // Indexed by the type computed in getHeaderView: 0 is unit settings, 1 is connect and 2 is
        // about.
        this.sections = new String[]{context.getString(R.string.UNIT_SETTINGS),
                context.getString(R.string.CONNECT),
                context.getString(R.string.ABOUT)};

    }

    @Override
    public View getHeaderView(int position, View view, ViewGroup parent) {
        final HeaderViewHolder viewHolder;
        // A null view means a fresh header. Otherwise the tag holds the holder made when that view
        // was inflated.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_section, parent, false);
            viewHolder = new HeaderViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (HeaderViewHolder) view.getTag();
        }
        // Rows 0-1 are unit settings, 2-6 connect, the rest about.
        int type = 0;

        // For example, position 4 gives type 1 and position 8 gives type 2.
        if (position > 1) {
            if (position <= 6) {
                type = 1;
            } else {
                type = 2;
            }
        }

        viewHolder.title.setText(sections[type]);


        return view;
    }

    @Override
    public long getHeaderId(int position) {
        // The list starts a new header wherever this id changes, so the ids only need to differ
        // between groups. 0, 2 and 3 give the same grouping as getHeaderView's 0, 1 and 2. For
        // example, positions 1 and 2 return 0 and 2, so a header sits between them.
        if (position <= 1) {
            return 0;
        } else if (position <= 6) {
            return 2;
        } else {
            return 3;
        }
    }

    @Override
    public int getCount() {
        // Nine rows, one per label.
        return labels.length;
    }

    @Override
    public Object getItem(int position) {
        // The item is just the boxed position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class HeaderViewHolder {
        @BindView(R.id.section)
        TextView title;

        public HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        //Using a ViewHolder improves the performance of the ListView because you don't need to call 'findViewById()' on your layout.
        final ViewHolder viewHolder;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_settings, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Text and icon are reset on every bind, which also clears an image span left behind by a
        // recycled row 6 view.
        viewHolder.title.setText(labels[position]);
        viewHolder.iconView.setText(icons[position]);

        // Row 6 is found by comparing its title with the localized string. Its icon becomes a
        // single-space ImageSpan whose drawable is sized square to the icon view's line height.
        if (viewHolder.title.getText().toString().equals(context.getString(R.string.OPEN_COPELAND_MOBILE))) {
            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_copelandmobile, null);
            drawable.setBounds(0, 0, viewHolder.iconView.getLineHeight(), viewHolder.iconView.getLineHeight());
            SpannableStringBuilder str = new SpannableStringBuilder(" ");
            str.setSpan(new ImageSpan(drawable), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            viewHolder.iconView.setText(str, TextView.BufferType.SPANNABLE);
        }

        // Every branch sets visibility, because recycled views can come from a switch row.
        // INVISIBLE rather than GONE keeps every row the same layout. The recycled row's listener
        // is dropped first, so setting the switch below does not run it.
        viewHolder.unitSwitch.setOnCheckedChangeListener(null);
        if (position == 0) {
            viewHolder.unitSwitch.setVisibility(View.VISIBLE);
            viewHolder.unitLeft.setVisibility(View.VISIBLE);
            viewHolder.unitRight.setVisibility(View.VISIBLE);
            // Unchecked is the left caption and checked is the right one, so °C shows as checked
            // exactly when isCelcius is true, and kPa likewise below.
            viewHolder.unitSwitch.setChecked(prefs.isCelcius());
            viewHolder.unitLeft.setText("°F");
            viewHolder.unitRight.setText("°C");
        } else if (position == 1) {
            viewHolder.unitSwitch.setVisibility(View.VISIBLE);
            viewHolder.unitLeft.setVisibility(View.VISIBLE);
            viewHolder.unitRight.setVisibility(View.VISIBLE);
            viewHolder.unitSwitch.setChecked(prefs.isKPA());
            viewHolder.unitLeft.setText("psig");
            viewHolder.unitRight.setText("kPa");
        } else {
            viewHolder.unitSwitch.setVisibility(View.INVISIBLE);
            viewHolder.unitLeft.setVisibility(View.INVISIBLE);
            viewHolder.unitRight.setVisibility(View.INVISIBLE);
        }


        // A new listener is attached on every bind. It flips the stored preference instead of
        // reading isChecked, syncs the switch to the stored value and shows a toast with the new
        // unit.
        viewHolder.unitSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                                             @Override
                                                             public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                                                 // position is the one captured at this bind. Because
                                                                 // the listener is replaced on each bind, a recycled
                                                                 // switch always reports its current row.
                                                                 if (position == 0) {
                                                                     prefs.setCelcius(!prefs.isCelcius());

                                                                     // The switch showed the stored value before the tap,
                                                                     // so after the flip the pref equals the new checked
                                                                     // state. This setChecked therefore changes nothing
                                                                     // and does not re-fire the listener.
                                                                     viewHolder.unitSwitch.setChecked(prefs.isCelcius());

                                                                     // The toast names the unit now stored. For example,
                                                                     // after switching to Celsius it formats
                                                                     // TEMP_UNIT_SET with °C.
                                                                     Toast.makeText(context, context.getString(R.string.TEMP_UNIT_SET, (prefs.isCelcius() ? "°C" : "°F")),
                                                                             Toast.LENGTH_SHORT).show();
                                                                 } else if (position == 1) {
                                                                     prefs.setKPA(!prefs.isKPA());

                                                                     viewHolder.unitSwitch.setChecked(prefs.isKPA());

                                                                     Toast.makeText(context, context.getString(R.string.PRESS_UNIT_SET, (prefs.isKPA() ? "kPa" : "psig")),
                                                                             Toast.LENGTH_SHORT).show();
                                                                 }
                                                             }
                                                         }
        );
        return view;
    }

    /**
     * Rows 2 to 8 keep their unit views too, hidden as INVISIBLE by getView.
     */
    static class ViewHolder {
        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.iconView)
        TextView iconView;

        @BindView(R.id.unitLeft)
        TextView unitLeft;

        @BindView(R.id.unitRight)
        TextView unitRight;

        @BindView(R.id.unitSwitch)
        Switch unitSwitch;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
