/*
 * Shows one wage record as a header with the total, the amount due and the date, plus a list of
 * line items with their change and amount. A regular record arrives under the extra key wage and
 * an extra record under other; the first wins when both are present. The record's sub-objects are
 * serialized with Gson, and getWageList flattens each one into a list of strings in groups of
 * three: label, wave, salary. MyAdapter reads that list three entries per row, so every insert or
 * removal must keep whole triples together. onNewIntent runs the same setup again for a new
 * record.
 */
package com.bririzo.ecloundmome_te.view.ui.userinfo.wage;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityWageDetailBinding;
import com.bririzo.ecloundmome_te.model.wage.OtherWage;
import com.bririzo.ecloundmome_te.model.wage.Wage;
import com.bririzo.ecloundmome_te.model.wage.WageNum;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WageDetailActivity extends BaseActivity {

    ActivityWageDetailBinding mBinding;

    private Wage mWage;

    private List<String> mDeductionList;

    private List<String> mShouldList;

    private OtherWage mOtherWage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_wage_detail);
        initViews(getIntent());
    }

    private void initViews(Intent mIntent){
        if(mIntent == null){
            showToast("暂无工资信息");
            finish();
        }else {
            // getSerializableExtra returns null for a missing key, so only the key that was
            // actually sent yields a record.
            mWage = (Wage) mIntent.getSerializableExtra("wage");
            mOtherWage = (OtherWage) mIntent.getSerializableExtra("other");
            Gson g = new Gson();
            if(mWage !=null){
                mBinding.setTitle("我的工资");
                mBinding.setTotal(mWage.getNetPayroll());
                mBinding.setShould(""+mWage.getShouldWage().getTotal().getSalary());
                mBinding.setTime(StringUtils.format(mWage.getCreateAt(),"yyyy-MM-dd"));
                // Gson writes the model's fields as JSON keys, and those keys become the row
                // labels shown in the list.
                mShouldList = getWageList(g.toJson(mWage.getShouldWage()));
                if(!StringUtils.isEmpty(mShouldList)){
                    // move the total entry (tag, wave, salary) to the top under its own label
                    int index = mShouldList.indexOf("总额");
                    // The three removals at one index drop the key, wave and salary of the total
                    // entry, since each remove shifts the rest left; for example [总额, 2, 5000, 基本,
                    // 0, 3000] becomes [基本, 0, 3000].
                    if(index >= 0) {
                        mShouldList.remove(index);
                        mShouldList.remove(index);
                        mShouldList.remove(index);
                    }
                    // Inserted in reverse at index 0 so the list starts with label, wave, salary;
                    // with a model total of wave 2 and salary 5000, the example becomes [应发工资, 2,
                    // 5000, 基本, 0, 3000].
                    mShouldList.add(0,""+mWage.getShouldWage().getTotal().getSalary());
                    mShouldList.add(0,""+mWage.getShouldWage().getTotal().getWave());
                    mShouldList.add(0,"应发工资");
                    mBinding.shouldListView.setAdapter(new MyAdapter(mShouldList));
                }
                // The deduction list goes through the same steps, under the header 扣发工资, which
                // MyAdapter colors red.
                mDeductionList = getWageList(g.toJson(mWage.getDeductionWage()));
                if(!StringUtils.isEmpty(mDeductionList)){
                    int index = mDeductionList.indexOf("总额");
                    if(index >= 0) {
                        mDeductionList.remove(index);
                        mDeductionList.remove(index);
                        mDeductionList.remove(index);
                    }
                    mDeductionList.add(0,""+mWage.getDeductionWage().getTotal().getSalary());
                    mDeductionList.add(0,""+mWage.getDeductionWage().getTotal().getWave());
                    mDeductionList.add(0,"扣发工资");
                    mBinding.deductionListView.setAdapter(new MyAdapter(mDeductionList));
                }
            }else if(mOtherWage != null){
                mBinding.setTitle("我的工资");
                // For an extra record, both the header total and the amount due show the
                // should-wage total; OtherWageHolder fills in a missing should-wage before it
                // opens this screen.
                mBinding.setTotal(""+mOtherWage.getShouldWage().getTotal().getSalary());
                mBinding.setShould(""+mOtherWage.getShouldWage().getTotal().getSalary());
                mBinding.setTime(StringUtils.format(mOtherWage.getCreateAt(),"yyyy-MM-dd"));
                mShouldList = getWageList(g.toJson(mOtherWage.getShouldWage()));
                if(!StringUtils.isEmpty(mShouldList)){
                    // Extra records mark their total as 合计; that triple is dropped, no header row
                    // is added and the deduction list is left unset.
                    int index = mShouldList.indexOf("合计");
                    if(index >= 0) {
                        mShouldList.remove(index);
                        mShouldList.remove(index);
                        mShouldList.remove(index);
                    }
                    mBinding.shouldListView.setAdapter(new MyAdapter(mShouldList));
                }
            }else{
                showToast("暂无工资信息");
                mBinding.getRoot().setVisibility(View.GONE);
                finish();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent replaces both record fields, so a record from an earlier intent does not
        // linger when the new one carries the other kind.
        initViews(intent);
    }

    /**
     * Flattens the JSON object into consecutive triples of key, wave and salary,
     * skipping entries whose salary is empty or "0".
     */
    public List<String> getWageList(String s){
        // Returns null for empty input, and an empty list when the object has no keys or nothing
        // passes the salary filter; on a JSONException it returns whatever was collected up to
        // that point.
        if(StringUtils.isEmpty(s))
            return null;
        List<String> mList = new ArrayList<>();
        try {
            JSONObject mObject = new JSONObject(s);
            JSONArray mArray = mObject.names();
            int size = mArray == null ? 0 : mArray.length();
            Gson mGson = new Gson();
            for(int i = 0 ; i < size ; i ++){
                String key = mArray.optString(i);
                // Each value is read back as its own JSON text and parsed into a WageNum; a value
                // with no salary or a salary of 0 adds no triple, so a zero line item never
                // becomes a row.
                WageNum value = mGson.fromJson(mObject.optString(key),WageNum.class);
                if(value != null && !StringUtils.isEmpty(value.getSalary()) && !"0".equals(value.getSalary())){
                    mList.add(key);
                    mList.add(value.getWave());
                    mList.add(value.getSalary());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mList;
    }

    class ViewHolder{
        TextView mTag;
        TextView mWave;
        TextView mMoney;
        ColorStateList mTagColors;
        ColorStateList mMoneyColors;
    }

    class MyAdapter extends BaseAdapter{

        List<String> mList;

        public MyAdapter(List<String> mList) {
            this.mList = mList;
        }

        @Override
        public int getCount() {
            // One row per triple: a list of 9 strings gives 3 rows, and the strings of an
            // incomplete last triple are ignored.
            return mList==null?0:mList.size()/3;
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder mHolder;
            if(convertView == null){
                convertView = LayoutInflater.from(WageDetailActivity.this).inflate(R.layout.item_wage_detail,parent,false);
                mHolder = new ViewHolder();
                mHolder.mTag = (TextView) convertView.findViewById(R.id.tag);
                mHolder.mWave = (TextView) convertView.findViewById(R.id.wave);
                mHolder.mMoney = (TextView) convertView.findViewById(R.id.mm_number);
                // The layout's own text colors are saved once per inflated row, so plain rows can
                // be restored when the view is recycled from a colored header row.
                mHolder.mTagColors = mHolder.mTag.getTextColors();
                mHolder.mMoneyColors = mHolder.mMoney.getTextColors();
                convertView.setTag(mHolder);
            }else{
                mHolder = (ViewHolder) convertView.getTag();
            }
            mHolder.mTag.setText(mList.get(position*3));
            mHolder.mMoney.setText(mList.get(position*3+2)+"元");
            // An empty wave counts as 0, otherwise the text must parse as a double; 1.5 shows in
            // red with an up arrow, -1.5 in green with a down arrow, and 0 is hidden.
            double wave = StringUtils.isEmpty(mList.get(position*3+1))?0:Double.valueOf(mList.get(position*3+1));
            // Reset to visible first, because a recycled row may still be hidden from an earlier
            // zero wave.
            mHolder.mWave.setVisibility(View.VISIBLE);
            if(wave == 0){
                mHolder.mWave.setVisibility(View.GONE);
            }else if(wave > 0){
                mHolder.mWave.setText(mList.get(position*3+1));
                mHolder.mWave.setTextColor(Color.RED);
                mHolder.mWave.setCompoundDrawablesWithIntrinsicBounds(R.drawable.up_red,0,0,0);
            }else{
                mHolder.mWave.setText(mList.get(position*3+1));
                mHolder.mWave.setTextColor(Color.GREEN);
                mHolder.mWave.setCompoundDrawablesWithIntrinsicBounds(R.drawable.down_green,0,0,0);
            }
            // Header rows are recognized by their label text: 扣发工资 is red, 应发工资 is blue, and any
            // other label gets the saved default colors.
            if(mHolder.mTag.getText().equals("扣发工资")){
                mHolder.mTag.setTextColor(Color.RED);
                mHolder.mMoney.setTextColor(Color.RED);
            }else if(mHolder.mTag.getText().equals("应发工资")){
                mHolder.mTag.setTextColor(Color.parseColor("#36A3F7"));
                mHolder.mMoney.setTextColor(Color.parseColor("#36A3F7"));
            }else{
                mHolder.mTag.setTextColor(mHolder.mTagColors);
                mHolder.mMoney.setTextColor(mHolder.mMoneyColors);
            }
            return convertView;
        }
    }
}
