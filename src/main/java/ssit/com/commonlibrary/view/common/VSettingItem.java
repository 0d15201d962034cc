/*
 * A horizontal settings row that inflates its child views into itself and reads a title, a value
 * text and an arrow flag from XML attributes. Clicks on its inner row layout go to a registered
 * listener, or to the overridable handleClick hook when there is none. The setItem and
 * setSwitchItem variants each set which of the icon, arrow and switch are visible and what the
 * title and value views show, so the last variant called decides the look. Plain getters and
 * setters let callers change the title and value text later.
 */
package ssit.com.commonlibrary.view.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ssit.com.commonlibrary.R;

public class VSettingItem extends LinearLayout implements View.OnClickListener {

    private Context mContext;
 
    private TextView tvSettingItem;
    private TextView tvValueInfo;
    private ImageView ivIcon;
    private ImageView ivMoreArrow;
    public ImageView ivDelete;
    private SwitchCompat btnSwitch;
    private OnSettingItemClickListener listener;

    public VSettingItem(Context context, AttributeSet attrs) {

        super(context, attrs);

        mContext = context;
        setOrientation(HORIZONTAL);
        setBackgroundColor(mContext.getResources().getColor(
                R.color.common_bg));
        // Inflating with this view as the root adds the layout's views as its children, so the
        // findViewById calls below must come after this line.
        inflate(context, R.layout.v_setting_item, this);

        ivIcon = (ImageView) findViewById(android.R.id.icon);
        tvSettingItem = (TextView) findViewById(android.R.id.text1);
        tvValueInfo = (TextView) findViewById(android.R.id.text2);
        ivMoreArrow = (ImageView) findViewById(R.id.arrow);
        ivDelete = (ImageView) findViewById(R.id.right_delete);
        btnSwitch = (SwitchCompat) findViewById(R.id.btn_switch);


        // Attributes are read only when the view comes from XML; with a null set, the texts stay
        // as the layout defines them.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs,
                    R.styleable.VSettingItem);
            ta.getResourceId(R.styleable.VSettingItem_item_icon, 0);
            CharSequence title = ta
                    .getText(R.styleable.VSettingItem_item_name);
            CharSequence summary = ta
                    .getText(R.styleable.VSettingItem_item_name1); // 右边的值
            boolean showArrow = ta.getBoolean(
                    R.styleable.VSettingItem_show_arrow, false);
            boolean showSwitch = ta.getBoolean(
                    R.styleable.VSettingItem_show_switch, false);
            // When show_switch is true, setItem is skipped, so the XML title and value are not
            // applied and the switch keeps the visibility the layout gives it.
            if (!showSwitch) {
                setItem(title, summary, showArrow);
            }
            ta.recycle();
        }
        // Clicks are taken on the inner row layout, not on this view, which is why setEnabled also
        // toggles that inner layout.
        findViewById(R.id.wt_setting_item_layout).setOnClickListener(this);
        
    }
    /**
     * Receives the whole VSettingItem, not the inner layout that was tapped.
     */
    public interface OnSettingItemClickListener{
    	void onSettingItemClick(View  view);
    }
    public void setOnSettingItemClickListener(OnSettingItemClickListener listener){
    	this.listener=listener;
    }
    
    /**
     * A registered listener replaces handleClick entirely; the hook runs only when no listener is
     * set.
     */
    @Override
    public void onClick(View v) {
    	if(listener!=null){
    		listener.onSettingItemClick(VSettingItem.this);
    	}else{
    		handleClick();
    	}
    }

    /**
     * Empty hook for subclasses, called on a click only when no OnSettingItemClickListener is
     * registered.
     */
    protected void handleClick() {
    }

    @Override
    public void setEnabled(boolean enabled) {
        findViewById(R.id.wt_setting_item_layout).setEnabled(enabled);
        super.setEnabled(enabled);
        // The title color follows the state, t16b when enabled and t14d when disabled, and this
        // overwrites any color set through setSettingItemColor.
        tvSettingItem.setTextColor(mContext.getResources().getColor(
                enabled ? R.color.t16b : R.color.t14d));
    }

    public void setValueInfo(String info) {
        tvValueInfo.setText(info);
    }

    public String getValueInfo() {
        return tvValueInfo.getText().toString();
    }

    public void setCheckied(boolean checkied) {
        btnSwitch.setChecked(checkied);
    }

    public boolean isChecked() {
        return btnSwitch.isChecked();
    }

    /**
     * Sets the title and value, shows the arrow only when asked (GONE otherwise, so it takes no
     * space) and hides the switch; the icon is left unchanged.
     */
    protected void setItem(CharSequence tv, CharSequence tv1, boolean showArrow) {

        tvSettingItem.setText(tv);
        tvValueInfo.setText(tv1);
        ivMoreArrow.setVisibility(showArrow ? View.VISIBLE : View.GONE);
        btnSwitch.setVisibility(View.GONE);
    }
    
    /**
     * Reads the current value text, so call it after the value is set; the delete icon is hidden
     * only when the value equals the literal compared here, and its image is set in both cases.
     */
    public void setDelete(){
    	if(this.getValueInfo().equals("请选择")){
    		ivDelete.setVisibility(View.GONE);
    	}else{
    		ivDelete.setVisibility(View.VISIBLE);
    	}
		ivDelete.setImageResource(R.mipmap.empty_review);
    }

    public void setItem(int textId,
                        boolean showArrow) {
        ivIcon.setVisibility(View.GONE);
        tvSettingItem.setText(textId);
        tvValueInfo.setText(textId);
        // Unlike the other variants, a hidden arrow here is INVISIBLE, so it still reserves its
        // space and the value text keeps its position.
        ivMoreArrow.setVisibility(showArrow ? View.VISIBLE : View.INVISIBLE);
        btnSwitch.setVisibility(View.GONE);
    }

    /**
     * Changes visibility only: it hides the icon and switch and sets the arrow, leaving the title
     * and value text unchanged.
     */
    public void setItem(boolean showArrow) {
        ivIcon.setVisibility(View.GONE);

        ivMoreArrow.setVisibility(showArrow ? View.VISIBLE : View.GONE);
        if (!showArrow) {
            // With the arrow GONE, a 30 px right padding keeps the value text off the edge;
            // showing the arrow later through another call does not reset this padding.
            tvValueInfo.setPadding(0, 0, 30, 0);
        }
        btnSwitch.setVisibility(View.GONE);
    }

    public void setItem(String textId,
                        String textId1, boolean showArrow) {
        ivIcon.setVisibility(View.GONE);
        tvSettingItem.setText(textId);

        tvValueInfo.setText(textId1);
        ivMoreArrow.setVisibility(showArrow ? View.VISIBLE : View.GONE);
        btnSwitch.setVisibility(View.GONE);
    }

    /**
     * Switch variant: it hides the icon and arrow, shows the switch and sets its checked state.
     */
    protected void setSwitchItem(int textId,
                                 boolean isSwitchOpen) {
        ivIcon.setVisibility(View.GONE);
        tvSettingItem.setText(textId);
        tvValueInfo.setText(textId);
        ivMoreArrow.setVisibility(View.GONE);
        btnSwitch.setVisibility(View.VISIBLE);
        btnSwitch.setChecked(isSwitchOpen);
    }
    public void setSettingItemColor(int color){
    	tvSettingItem.setTextColor(color);
    }
    public void setSettingItemValue(String text){
    	tvSettingItem.setText(text);
    }
    public String getSettingItemValue(){
    	return tvSettingItem.getText().toString();
    }
}
