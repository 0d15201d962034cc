/*
 * Lists dishes for a trace lookup, one row per dish with its image, four nutrition values, menu
 * group, type label and two tap targets. setData supplies the dishes along with a day and a time,
 * and setCompanyList supplies a supplier list; these are read only when a row is bound or tapped.
 * Tapping the trace area of a dish flagged 1 opens FinishedInformationActivity for ledger type 2
 * or InformationActivity otherwise, passing the suppliers, a date and the dish details. Tapping
 * the detail area opens VarietyDetailActivity. Ledger type 2 also decides the type label and
 * whether the catering type name is shown.
 */
package com.raltetor.hospital.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltetor.hospital.R;
import com.raltetor.hospital.activities.FinishedInformationActivity;
import com.raltetor.hospital.activities.InformationActivity;
import com.raltetor.hospital.activities.VarietyDetailActivity;
import com.raltetor.hospital.bean.RetroFoodBean;
import com.raltetor.hospital.utils.ImageloaderUtils;
import com.xy.util.VStringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;

/**
 * @des 反查适配器
 */
public class RetrospectAdapter extends VBaseRecylerAdapter<RetrospectAdapter.ViewHolder> {
    /**
     * The dishes shown, replaced by reference in setData.
     */
    private ArrayList<RetroFoodBean.DataBean.DishesDtoListBean> list = new ArrayList<>();
    private Context mContext;
    /**
     * Suppliers forwarded unchanged as the "list" extra of both information screens. The extra
     * goes through putExtra as a Serializable ArrayList, so its elements must be serializable at
     * runtime.
     */
    private ArrayList<RetroFoodBean.DataBean.TraceMenuDtoBean.SupplierMaplistBean> mList = new ArrayList<>();
    /**
     * Sent as supplyDateMenu when non-empty; otherwise time is sent in its place.
     */
    private String day = null;
    private String time = null;

    public RetrospectAdapter(Context context) {
        mContext = context;
    }

    /**
     * The day and time apply to every row and are read at tap time, so later calls change what
     * earlier-bound rows send.
     */
    public void setData(ArrayList<RetroFoodBean.DataBean.DishesDtoListBean> list, String day, String time) {
        this.list = list;
        this.day = day;
        this.time = time;
    }

    /**
     * Must be called before a trace tap for the suppliers to reach the opened screen; until then
     * the extra is the empty default list.
     */
    public void setCompanyList (ArrayList<RetroFoodBean.DataBean.TraceMenuDtoBean.SupplierMaplistBean> list){
        mList = list;
    }


    @Override
    protected ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.retro_spect_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * protein蛋白质
     * Fat脂肪
     * Carbohydrate碳水化合物
     * Heat热量
     */
    @Override
    protected void onBindDataViewHolder(final ViewHolder holder, final int position) {
        // Builds a label for each of the first four nutrition entries by index, in the order
        // protein, fat, carbohydrate and heat. Entries past the fourth are still parsed but not
        // shown. An entry named N with weight "3" and unit "g" becomes "N:3.0g". Labels for
        // indexes the list does not reach stay null.
        String protein = null;
        String fat = null;
        String carbohydrate = null;
        String heat = null;
        for(int i = 0; i < list.get(position).getNutritionalList().size(); i ++){
            String counts = "";
            if(list.get(position).getNutritionalList().get(i).getWeight() != null){
                counts = list.get(position).getNutritionalList().get(i).getWeight();
            }
            BigDecimal weight = new BigDecimal(counts);
            // Rounds half up at one decimal, so "12.35" shows as 12.4 and "3" shows as 3.0.
            BigDecimal newWeight = weight.setScale(1, BigDecimal.ROUND_HALF_UP);
            if(i == 0){
                protein = list.get(position).getNutritionalList().get(i).getName() + ":" + newWeight + list.get(position).getNutritionalList().get(i).getUnit();
            }
            if(i == 1){
                fat = list.get(position).getNutritionalList().get(i).getName() +":" + newWeight +list.get(position).getNutritionalList().get(i).getUnit();
            }
            if(i == 2){
                carbohydrate = list.get(position).getNutritionalList().get(i).getName() + ":" + newWeight + list.get(position).getNutritionalList().get(i).getUnit();
            }
            if(i == 3){
                heat = list.get(position).getNutritionalList().get(i).getName() + ":" + newWeight + list.get(position).getNutritionalList().get(i).getUnit();
            }

        }



        holder.name.setText(list.get(position).getDishesName());
        if(VStringUtil.isEmpty(protein)){
            holder.tvProtein.setText("蛋白质："+ "0.0g");
        }else{
            holder.tvProtein.setText(""+ protein);
        }
        if(VStringUtil.isEmpty(protein)){
            holder.tvFat.setText("脂肪："+ "0.0g");
        }else{
            holder.tvFat.setText("" + fat);
        }
        if(VStringUtil.isEmpty(protein)){
            holder.tvCarbohydrate.setText("碳水化合物："+ "0.0g");
        }else{
            holder.tvCarbohydrate.setText("" + carbohydrate);
        }
        if(VStringUtil.isEmpty(protein)){
            holder.tvHeat.setText("热量："+"0.0kj");
        }else{
            holder.tvHeat.setText("" + heat);
        }

        ImageloaderUtils.showImgaeWithPh(list.get(position).getDishesImage(), holder.ivIcon, R.mipmap.cook_default);

        // Only flag 1 gets the trace button image and a listener that opens an information screen.
        int isRetro = list.get(position).getFlag();
        if (isRetro == 1) {
            holder.ivRetro.setBackgroundResource(R.mipmap.retro_button);
            holder.ll_retro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both branches send the same extras and differ only in the target activity.
                    // The position captured at bind time is looked up in the current list when the
                    // tap happens.
                    String id = list.get(position).getId();
                    if (list.get(position).getLedgerType() == 2){
                        Intent intent = new Intent(mContext, FinishedInformationActivity.class);
                        intent.putExtra("list" , mList);
                        // A non-empty day always wins, so an empty day with a set time sends the
                        // time as supplyDateMenu.
                        if (VStringUtil.isEmpty(day)){
                            intent.putExtra("supplyDateMenu" , time);
                        }else{
                            intent.putExtra("supplyDateMenu" , day);
                        }
                        intent.putExtra("dishesIdMenu" , id);
                        intent.putExtra("retroName" , list.get(position).getDishesName());
                        intent.putExtra("menuGroupName" , list.get(position).getMenuGroupName());
                        intent.putExtra("caterTypeName" , list.get(position).getCaterTypeName());
                        intent.putExtra("ledgerType" , list.get(position).getLedgerType());
                        mContext.startActivity(intent);
                    }else {
                        Intent intent = new Intent(mContext , InformationActivity.class);
                        intent.putExtra("list" , mList);
                        if (VStringUtil.isEmpty(day)){
                            intent.putExtra("supplyDateMenu" , time);
                        }else{
                            intent.putExtra("supplyDateMenu" , day);
                        }
                        intent.putExtra("dishesIdMenu" , id);
                        intent.putExtra("retroName" , list.get(position).getDishesName());
                        intent.putExtra("menuGroupName" , list.get(position).getMenuGroupName());
                        intent.putExtra("caterTypeName" , list.get(position).getCaterTypeName());
                        intent.putExtra("ledgerType" , list.get(position).getLedgerType());
                        mContext.startActivity(intent);
                    }
                }
            });
        }else{
            // The listener is replaced rather than removed, so a recycled holder cannot keep a
            // previous row's navigation listener. Here the tap only asks the parent not to
            // intercept touch events.
            holder.ivRetro.setBackgroundResource(R.mipmap.trace_null);
           holder.ll_retro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   holder.ll_retro.getParent().requestDisallowInterceptTouchEvent(true);
                }
            });
        }

        // Set on every bind regardless of the flag; the dish id is sent as a string, and the row
        // id is sent as packageId.
        holder.ll_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String dashesIds = list.get(position).getDishesId() + "";
                String packageId = list.get(position).getId();
                Intent intent = new Intent(mContext, VarietyDetailActivity.class);
                intent.putExtra("dashesIds" , dashesIds);
                intent.putExtra("packageId" , packageId);
                mContext.startActivity(intent);
            }
        });

        // Visibility is set in both branches so a recycled row does not keep the previous row's
        // state.
        if (VStringUtil.isEmpty(list.get(position).getMenuGroupName())){
            holder.tvInter.setVisibility(View.GONE);
        }else {
            holder.tvInter.setText(list.get(position).getMenuGroupName());
            holder.tvInter.setVisibility(View.VISIBLE);
        }

        // Ledger type 2 shows the finished-food label and the catering type name when present;
        // every other type shows the material label and hides the catering name.
        if (list.get(position).getLedgerType() == 2){
            holder.tvType.setText(mContext.getString(R.string.retro_second_finish_food));
            if (VStringUtil.isEmpty(list.get(position).getCaterTypeName())){
                holder.tvLunch.setVisibility(View.GONE);
            }else {
                holder.tvLunch.setText(list.get(position).getCaterTypeName());
                holder.tvLunch.setVisibility(View.VISIBLE);
            }
        }else {
            holder.tvType.setText(mContext.getString(R.string.variety_deal_material));
            holder.tvLunch.setVisibility(View.GONE);
        }

        // The item view's tag is the dish bean itself, not its position.
        holder.itemView.setTag(list.get(position));
    }


    @Override
    protected int getItemCountNum() {
        return list.size();
    }

    /**
     * Holds the row's views, found once when the layout is inflated.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {


        private ImageView ivIcon;
        private TextView name;
        private LinearLayout ll_retro;
        private LinearLayout ll_detail;
        private TextView tvProtein;
        private TextView tvFat;
        private TextView tvCarbohydrate;
        private TextView tvHeat;
        private ImageView ivRetro;
        private TextView tvInter;
        private TextView tvType;
        private TextView tvLunch;

        public ViewHolder(View view) {
            super(view);
            ivIcon = (ImageView) view.findViewById(R.id.iv_retro_item_icon);
            name = (TextView) view.findViewById(R.id.tv_retro_item_name);
            ll_retro = (LinearLayout) view.findViewById(R.id.ll_retro_item_add);
            ll_detail = (LinearLayout) view.findViewById(R.id.ll_va_detail);
            tvProtein = (TextView) view.findViewById(R.id.tv_retro_item_protein);
            tvFat = (TextView) view.findViewById(R.id.tv_retro_item_fat);
            tvCarbohydrate = (TextView) view.findViewById(R.id.tv_retro_item_carbohydrate);
            tvHeat = (TextView) view.findViewById(R.id.tv_retro_item_heat);
            tvInter = (TextView)view.findViewById(R.id.tv_retro_spec_inter);
            tvType = (TextView)view.findViewById(R.id.tv_retro_spec_finish);
            tvLunch = (TextView)view.findViewById(R.id.tv_retro_spec_lunch);
            ivRetro = (ImageView) view.findViewById(R.id.iv_retro_item_add);
        }
    }
}
