/*
 * Builds one cost breakdown row per ExcptionBean, listing up to ten price items. getView inflates
 * a fresh row, reads the price strings from the bean and passes them to showPrice. showPrice
 * parses each string and shows its labelled line only when the amount is above zero. Amounts are
 * printed from the original string after a currency sign, and damage, delivery timeout and
 * compensation also carry a minus sign. Every price string must parse as a float, so a null or
 * non-numeric value throws while the row is built.
 */
package com.pelmelix.hyl.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmelix.hyl.model.order.bean.ExcptionBean;
import com.pelmelix.hyl.order.R;

import java.util.ArrayList;

public class CostListAdapater extends BaseAdapter{

    private ArrayList<ExcptionBean> excptionList;
    private LayoutInflater mInflater;
    private Context mContext;

    /**
     * The list is stored as given. getCount calls size on it without a null check, so the caller
     * must pass a non-null list.
     */
    public CostListAdapater(Context context, ArrayList<ExcptionBean> excptionList){
        this.mContext = context;
        this.excptionList = excptionList;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return excptionList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View itemView;

        // A new row is inflated for every position and convertView is not reused, so each row
        // starts with the layout's default visibility before showPrice sets it.
        itemView = mInflater.inflate(
                R.layout.activity_cost_item, null);
        ExcptionBean bean = excptionList.get(position);
        bean.getOrderNo();
        bean.getConfirmTime();
        String damageGoodsPrice = bean.getDamageGoodsPrice();
        String deliveryTimeOutPrice = bean.getDeliveryTimeOutPrice();
        String emptyRunPrice = bean.getEmptyRunPrice();
        bean.getId();
        String loadingOverTimePrice = bean.getLoadingOverTimePrice();
        String otherPrice = bean.getOtherPrice();
        bean.getSumPrice();
        String unloadingOverTimePrice = bean.getUnloadingOverTimePrice();
        String weightPrice = bean.getWeightPrice();
        String contractPrice = bean.getContractPrice();
        String extraLoadOrUnloadPrice = bean.getExtraLoadOrUnloadPrice();
        String compensationPrice = bean.getCompensationPrice();

        // The argument order must match showPrice's parameter list, which differs from the order
        // the values were read in. All ten are strings, so a swap would still compile.
        showPrice(itemView, damageGoodsPrice, deliveryTimeOutPrice, emptyRunPrice, loadingOverTimePrice, otherPrice, unloadingOverTimePrice, weightPrice, contractPrice, extraLoadOrUnloadPrice, compensationPrice);

        return itemView;
    }

    /**
     * Handles each price in the same three steps: parse it, find its TextView and its LinearLayout
     * wrapper by id, then either show the wrapper with the formatted amount or hide it.
     */
    private void showPrice(View itemView, String damageGoodsPrice, String deliveryTimeOutPrice,
                           String emptyRunPrice, String loadingOverTimePrice,
                           String otherPrice, String unloadingOverTimePrice, String weightPrice, String contractPrice, String extraLoadOrUnloadPrice, String compensationPrice) {
        TextView unloadingOverTimePriceTV;
        TextView otherPriceTV;
        TextView loadingOverTimePriceTV;
        TextView deliveryTimeOutPriceTV;
        TextView emptyRunPriceTV;
        TextView weightPriceTV;
        TextView damageGoodsPriceTV;
        TextView extraLoadOrUnloadPriceTV;
        TextView contractPriceTV;
        TextView compensationPriceTV;

        LinearLayout unloadingOverTimePriceLL;
        LinearLayout otherPriceLL;
        LinearLayout loadingOverTimePriceLL;
        LinearLayout deliveryTimeOutPriceLL;
        LinearLayout emptyRunPriceLL;
        LinearLayout weightPriceLL;
        LinearLayout damageGoodsPriceLL;
        LinearLayout extraLoadOrUnloadPriceLL;
        LinearLayout contractPriceLL;
        LinearLayout compensationPriceLL;

        // Float.parseFloat trims whitespace and accepts forms such as "12.5" or "3e2". An empty
        // string throws NumberFormatException and a null throws NullPointerException.
        float unloadingOverTimePriceFloat = Float.parseFloat(unloadingOverTimePrice);
        unloadingOverTimePriceTV = (TextView) itemView.findViewById(R.id.unloadingOverTimePrice);
        unloadingOverTimePriceLL = (LinearLayout) itemView.findViewById(R.id.ll_unloadingOverTimePrice);
        // Only strictly positive amounts are shown: "0", "0.00" and negatives hide the line. For
        // "35.5" the wrapper becomes visible and the text reads ¥35.5.
        if (unloadingOverTimePriceFloat > 0f) {
            unloadingOverTimePriceLL.setVisibility(View.VISIBLE);
            // The raw string is shown, not the parsed float, so "35.50" keeps its trailing zero.
            unloadingOverTimePriceTV.setText("¥" + unloadingOverTimePrice);
        } else {
            // GONE rather than INVISIBLE lets the remaining lines close up without an empty gap.
            unloadingOverTimePriceLL.setVisibility(View.GONE);
        }

        // Each block touches only its own views, so reordering the blocks does not change what is
        // shown.
        float otherPriceFloat = Float.parseFloat(otherPrice);
        otherPriceTV = (TextView) itemView.findViewById(R.id.otherPrice);
        otherPriceLL = (LinearLayout) itemView.findViewById(R.id.ll_otherPrice);
        if (otherPriceFloat > 0f) {
            otherPriceLL.setVisibility(View.VISIBLE);
            otherPriceTV.setText("¥" + otherPrice);
        } else {
            otherPriceLL.setVisibility(View.GONE);
        }

        float damageGoodsPriceFloat = Float.parseFloat(damageGoodsPrice);
        damageGoodsPriceTV = (TextView) itemView.findViewById(R.id.damageGoodsPrice);
        damageGoodsPriceLL = (LinearLayout) itemView.findViewById(R.id.ll_damageGoodsPrice);
        if (damageGoodsPriceFloat > 0f) {
            damageGoodsPriceLL.setVisibility(View.VISIBLE);
            // Damage to goods is shown as a deduction, so "80" displays as ¥ -80, while the test
            // still needs the stored value to be positive.
            damageGoodsPriceTV.setText("¥ -" + damageGoodsPrice);
        } else {
            damageGoodsPriceLL.setVisibility(View.GONE);
        }

        float loadingOverTimePriceFloat = Float.parseFloat(loadingOverTimePrice);
        loadingOverTimePriceTV = (TextView) itemView.findViewById(R.id.loadingOverTimePrice);
        loadingOverTimePriceLL = (LinearLayout) itemView.findViewById(R.id.ll_loadingOverTimePrice);
        if (loadingOverTimePriceFloat > 0f) {
            loadingOverTimePriceLL.setVisibility(View.VISIBLE);
            loadingOverTimePriceTV.setText("¥" + loadingOverTimePrice);
        } else {
            loadingOverTimePriceLL.setVisibility(View.GONE);
        }

        float emptyRunPriceFloat = Float.parseFloat(emptyRunPrice);
        emptyRunPriceTV = (TextView) itemView.findViewById(R.id.emptyRunPrice);
        emptyRunPriceLL = (LinearLayout) itemView.findViewById(R.id.ll_emptyRunPrice);
        if (emptyRunPriceFloat > 0f) {
            emptyRunPriceLL.setVisibility(View.VISIBLE);
            emptyRunPriceTV.setText("¥" + emptyRunPrice);
        } else {
            emptyRunPriceLL.setVisibility(View.GONE);
        }

        float deliveryTimeOutPriceFloat = Float.parseFloat(deliveryTimeOutPrice);
        deliveryTimeOutPriceTV = (TextView) itemView.findViewById(R.id.deliveryTimeOutPrice);
        deliveryTimeOutPriceLL = (LinearLayout) itemView.findViewById(R.id.ll_deliveryTimeOutPrice);
        if (deliveryTimeOutPriceFloat > 0f) {
            deliveryTimeOutPriceLL.setVisibility(View.VISIBLE);
            // Delivery timeout uses the same deduction prefix as damage.
            deliveryTimeOutPriceTV.setText("¥ -" + deliveryTimeOutPrice);
        } else {
            deliveryTimeOutPriceLL.setVisibility(View.GONE);
        }

        //超重
        float weightPriceFloat = Float.parseFloat(weightPrice);
        weightPriceTV = (TextView) itemView.findViewById(R.id.weightPrice);
        weightPriceLL = (LinearLayout) itemView.findViewById(R.id.ll_weightPrice);
        // Comparing with the int 0 promotes it to float, so this test matches the 0f checks above.
        if (weightPriceFloat > 0) {
            weightPriceLL.setVisibility(View.VISIBLE);
            weightPriceTV.setText("¥" + weightPrice);
        } else {
            weightPriceLL.setVisibility(View.GONE);
        }

        //合同分成
        float contractPriceFloat = Float.parseFloat(contractPrice);
        contractPriceTV = (TextView) itemView.findViewById(R.id.contractPrice);
        contractPriceLL = (LinearLayout) itemView.findViewById(R.id.ll_contractPrice);
        // The contract share is shown as a plain amount, without the minus prefix.
        if (contractPriceFloat > 0) {
            contractPriceLL.setVisibility(View.VISIBLE);
            contractPriceTV.setText("¥" + contractPrice);
        } else {
            contractPriceLL.setVisibility(View.GONE);
        }

        //超装超卸
        float extraLoadOrUnloadPriceFloat = Float.parseFloat(extraLoadOrUnloadPrice);
        extraLoadOrUnloadPriceTV = (TextView) itemView.findViewById(R.id.extraLoadOrUnloadPrice);
        extraLoadOrUnloadPriceLL = (LinearLayout) itemView.findViewById(R.id.ll_extraLoadOrUnloadPrice);
        // Shown as a plain amount like the other surcharges.
        if (extraLoadOrUnloadPriceFloat > 0) {
            extraLoadOrUnloadPriceLL.setVisibility(View.VISIBLE);
            extraLoadOrUnloadPriceTV.setText("¥" + extraLoadOrUnloadPrice);
        } else {
            extraLoadOrUnloadPriceLL.setVisibility(View.GONE);
        }

        //损失
        float compensationPriceFloat = Float.parseFloat(compensationPrice);
        compensationPriceTV = (TextView) itemView.findViewById(R.id.compensationPrice);
        compensationPriceLL = (LinearLayout) itemView.findViewById(R.id.ll_compensationPrice);
        if (compensationPriceFloat > 0) {
            compensationPriceLL.setVisibility(View.VISIBLE);
            // Compensation is the third item printed as a deduction; for "20" the text is ¥ -20.
            compensationPriceTV.setText("¥ -" + compensationPrice);
        } else {
            compensationPriceLL.setVisibility(View.GONE);
        }
    }
}
