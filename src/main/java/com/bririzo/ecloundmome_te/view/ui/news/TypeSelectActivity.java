/*
 * Shows a single-choice list whose content depends on the "type" extra and returns the tapped row
 * to the caller. Type 0 shows the visibility options and type 1 shows the publish-type options,
 * each with its own title. onCreate sets the binding and then calls initViews, which reads the
 * extras and builds the list. The row holders read the activity's mPosition to decide which
 * checkbox is ticked. A tap on any row sends back that row's index and text with RESULT_OK and
 * closes the screen.
 */
package com.bririzo.ecloundmome_te.view.ui.news;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.databinding.ActivityTypeSelectBinding;
import com.bririzo.ecloundmome_te.databinding.ItemInspectionBinding;
import com.bririzo.ecloundmome_te.view.custom.divider.DividerItemDecoration;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.base.BaseAdapter;
import com.bririzo.ecloundmome_te.view.ui.base.BaseHolder;

import java.util.Arrays;
import java.util.List;

public class TypeSelectActivity extends BaseActivity {
    ActivityTypeSelectBinding mBinding;
    private int mType, mPosition;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_type_select);
        initViews();
    }

    private void initViews() {
        // Any type other than 0 or 1 matches no case, so mList stays null and mPosition stays 0.
        mType = getIntent().getIntExtra("type", 0);
        List<String> mList = null;
        switch (mType) {
            case 0:
                // The default differs by type: with no "position" extra, type 0 ticks the second
                // row (index 1) and type 1 ticks the first (index 0).
                mPosition = getIntent().getIntExtra("position", 1);
                mBinding.setTitle("谁可以看");
                mList = Arrays.asList(getResources().getStringArray(R.array.news_visible));
                break;
            case 1:
                mPosition = getIntent().getIntExtra("position", 0);
                mBinding.setTitle("选择发布类型");
                mList = Arrays.asList(getResources().getStringArray(R.array.news_type));
                break;
        }

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, 1, R.drawable.e6e6e6_divider_line_shape));
        mBinding.recyclerView.setAdapter(new BaseAdapter<String, TypeHolder>(this, mList) {
            @Override
            public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new TypeHolder(LayoutInflater.from(TypeSelectActivity.this).inflate(R.layout.item_inspection, parent, false));
            }
        });

    }

    class TypeHolder extends BaseHolder<String> {
        ItemInspectionBinding mBinding;

        public TypeHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }

        @Override
        public void bind(final String mS, final int position) {
            mBinding.setText(mS);
            // Exactly one row is ticked, the one whose index equals mPosition. The checkbox is
            // made non-clickable so taps reach the row's click listener instead of toggling the
            // box.
            mBinding.checkbox.setChecked(position == mPosition);
            mBinding.checkbox.setClickable(false);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent();
                    // The caller reads the chosen index under "position" and the row text under
                    // "string"; the list is not refreshed because the activity finishes right
                    // away.
                    mIntent.putExtra("position", position);
                    mIntent.putExtra("string", mS);
                    setResult(RESULT_OK, mIntent);
                    finish();
                }
            });
        }
    }
}
