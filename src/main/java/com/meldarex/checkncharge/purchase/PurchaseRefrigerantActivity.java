/*
 * Screen listing refrigerants for purchase: it binds the layout, fills the list from
 * calculatorHolder's names and routes taps to PurchaseItemClickListener, which reads and writes
 * lastClickTime here.
 */
package com.meldarex.checkncharge.purchase;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.emerson.checkncharge.R;
import com.meldarex.checkncharge.base.BaseActivity;

public class PurchaseRefrigerantActivity extends BaseActivity {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.titleTextView)
    TextView textView;


    PurchaseRefrigerant_adapter adapter;
    /**
     * Last accepted tap time in elapsedRealtime milliseconds; starting at zero lets the first tap
     * through.
     */
    long lastClickTime = 0L;

    public void refreshList(){adapter.notifyDataSetChanged(); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_purchase_refrigerant_activity);
        this.getSharedPreferences("prefs", MODE_PRIVATE);
        textView.setText(getString(R.string.PURCHASE_REFS));

        adapter = new PurchaseRefrigerant_adapter(this, calculatorHolder.getRefrigerantNames());
        listView.setAdapter(adapter);
        // The activity serves as both the state holder and the dialog context for the tap
        // listener.
        listView.setOnItemClickListener(new PurchaseItemClickListener(this, this));
        listView.setAdapter(adapter);
    }

    /**
     * Redraws rows on return so the purchase ticks reflect any change made while the screen was
     * away.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshList();
    }


}
