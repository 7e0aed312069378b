// Stand-in for Android-PickerView 3.2.x (com.bigkoo.pickerview, not served by any registry here): only the members this app calls.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.List;

/** 条件选择器：一级或两级联动 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener optionsSelectListener;
    private final NumberPicker wvOption1, wvOption2;
    private List<List<T>> options2Items;

    private OptionsPickerView(Builder builder) {
        super(builder.context);
        optionsSelectListener = builder.optionsSelectListener;
        wvOption1 = addWheel(null);
        wvOption2 = addWheel(null);
        wvOption2.setVisibility(View.GONE);
        wvOption1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (options2Items != null) {
                fill(wvOption2, options2Items.get(newVal), wvOption2.getValue());
            }
        });
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options2Items = options2Items;
        fill(wvOption1, options1Items, 0);
        wvOption2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        if (options2Items != null) {
            fill(wvOption2, options2Items.isEmpty() ? null : options2Items.get(0), 0);
        }
    }

    public void setSelectOptions(int option1, int option2) {
        wvOption1.setValue(Math.max(0, Math.min(option1, wvOption1.getMaxValue())));
        if (options2Items != null && !options2Items.isEmpty()) {
            fill(wvOption2, options2Items.get(wvOption1.getValue()), option2);
        }
    }

    @Override
    protected void onSubmit() {
        if (optionsSelectListener != null) {
            // This stub always reports 0 for the third option and null for the view. The library
            // passes the third wheel's index and the view that was clicked.
            optionsSelectListener.onOptionsSelect(wvOption1.getValue(),
                    options2Items == null ? 0 : wvOption2.getValue(), 0, null);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener optionsSelectListener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.optionsSelectListener = listener;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
