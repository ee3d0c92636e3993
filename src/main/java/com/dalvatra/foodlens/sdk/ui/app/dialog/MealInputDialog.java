/*
 * Builds a full-screen manual food entry dialog anchored to the bottom, checks its four fields,
 * and turns them into a Food2 scaled to a single serving. showManualInputForm inflates the dialog,
 * shows it and wires the close and complete buttons. initListener can later swap the complete
 * handler, and setFoodName prefills the name. Both complete handlers use getDataFromDialogView
 * only as a gate. The caller's listener receives the clicked view, not the Food2, so it must call
 * getDataFromDialogView again on the same dialog to read the values.
 */
package com.dalvatra.foodlens.sdk.ui.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Toast;

import com.dalvatra.foodlens.sdk.R;
import com.dalvatra.foodlens.sdk.ui.network.models.Food2;
import com.dalvatra.foodlens.sdk.ui.network.models.Nutrition;
import com.dalvatra.foodlens.sdk.ui.util.ObjectUtils;

public class MealInputDialog {

    /**
     * Returns the dialog already shown, so callers pass it to setFoodName, initListener or
     * getDataFromDialogView. A null listener is allowed: the complete button then only validates
     * and dismisses.
     */
    public static Dialog showManualInputForm(Context context, View.OnClickListener listener) {
        final Dialog manualDialog = new Dialog(context, R.style.MaterialDialogSheet);
        manualDialog.setContentView(R.layout.foodlens_dialog_manual_input);

        // A back press closes the dialog without validation or any callback.
        manualDialog.setCancelable(true);

        manualDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        manualDialog.getWindow().setGravity(Gravity.BOTTOM);

        // 닫기 버튼
        manualDialog.findViewById(R.id.btn_close)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        manualDialog.dismiss();
                    }
                });

        // 완료 버튼
        manualDialog.findViewById(R.id.btn_complete)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //콜백
                        if (getDataFromDialogView(manualDialog) != null) {
                            if (listener != null) {
                                listener.onClick(v);
                            }

                            manualDialog.dismiss();
                        }
                    }
                });

        EditText foodName = manualDialog.findViewById(R.id.et_input_foodname);
        EditText unit01 = manualDialog.findViewById(R.id.et_unit01); //1회 제공량
        EditText unit02 = manualDialog.findViewById(R.id.et_unit02); //그램(g)
        EditText unit03 = manualDialog.findViewById(R.id.et_unit03); //총열량(Kcal)

        foodName.setImeOptions(EditorInfo.IME_ACTION_DONE); //확인 버튼으로 변경
        unit01.setImeOptions(EditorInfo.IME_ACTION_DONE);
        unit02.setImeOptions(EditorInfo.IME_ACTION_DONE);
        unit03.setImeOptions(EditorInfo.IME_ACTION_DONE);

        manualDialog.show();
        return manualDialog;
    }

    /**
     * Only a non-null, non-empty name overwrites the field, so passing null or "" keeps the
     * current text. A layout without the field is also skipped.
     */
    public static void setFoodName(Dialog dialog, String foodName) {
        EditText etFoodName = dialog.findViewById(R.id.et_input_foodname);
        if (etFoodName != null && foodName != null && !foodName.isEmpty()) {
            etFoodName.setText(foodName);
        }
    }

    /**
     * setOnClickListener replaces the complete handler installed by showManualInputForm, so the
     * most recent listener wins. The order of validating, calling back and dismissing is
     * unchanged.
     */
    public static void initListener(final Dialog dialog, final View.OnClickListener listener) {
                dialog.findViewById(R.id.btn_complete)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //콜백
                        if (getDataFromDialogView(dialog) != null) {
                            if (listener != null) {
                                listener.onClick(v);
                            }

                            dialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Reads the form and returns one serving's values, or returns null after a toast. The checks
     * run in order: name, then all three numbers present, then nonzero quantity and gram. Calorie
     * may be 0. A numeric field whose text Float.valueOf rejects also returns null after a
     * toast.
     */
    public static Food2 getDataFromDialogView(Dialog dialog) {
        EditText unit01 = dialog.findViewById(R.id.et_unit01); //1회 제공량
        EditText unit02 = dialog.findViewById(R.id.et_unit02); //그램(g)
        EditText unit03 = dialog.findViewById(R.id.et_unit03); //총열량(Kcal)

        String foodName = ((EditText) dialog.findViewById(R.id.et_input_foodname)).getText().toString();
        String quantity = unit01.getText().toString();
        String manualGram = unit02.getText().toString();
        String manualCalorie = unit03.getText().toString();

        if (ObjectUtils.isEmpty(foodName)) {
            Toast.makeText(dialog.getContext(), R.string.foodlens_text_add_foodname, Toast.LENGTH_SHORT).show();
            return null;
        }

        if (ObjectUtils.isEmpty(quantity)
                || ObjectUtils.isEmpty(manualGram)
                || ObjectUtils.isEmpty(manualCalorie)) {
            Toast.makeText(dialog.getContext(), R.string.foodlens_text_req_update_all_nutrition, Toast.LENGTH_SHORT).show();
            return null;
        }

        float _quantity;
        float _manualGram;
        float _manualCalorie;
        try {
            // The zero test sits inside the try, so text such as "abc" reaches the same catch.
            // "0", "0.0" and "-0" all equal 0 and are rejected. Calorie is not tested here.
            if (Float.valueOf(quantity) == 0 || Float.valueOf(manualGram) == 0) {
                Toast.makeText(dialog.getContext(), R.string.foodlens_text_req_update_all_nutrition, Toast.LENGTH_SHORT).show();
                return null;
            }

            _quantity = Float.valueOf(quantity);
            _manualGram = Float.valueOf(manualGram);
            _manualCalorie = Float.valueOf(manualCalorie);
        } catch (NumberFormatException e) {
            Toast.makeText(dialog.getContext(), R.string.foodlens_text_req_update_all_nutrition, Toast.LENGTH_SHORT).show();
            return null;
        }

        //1회 제공량이 1이 넘는 경우 1을 기준으로 계산함
        if (_quantity > 1) {
            if (_manualGram != 0) {
                _manualGram /= _quantity;
            }
            if (_manualCalorie != 0) {
                _manualCalorie /= _quantity;
            }
        } else if (_quantity < 1) {
            _manualGram *= (1 / _quantity);
            _manualCalorie *= (1 / _quantity);
        }

        // A manual entry always gets id 0. The quantity stays as typed while gram and calorie hold
        // per-serving values, so multiplying them by the quantity gives back the typed totals.
        Food2 input = new Food2();
        input.setId(0);
        input.setFoodName(foodName);
        input.setQuantity(_quantity);
        input.setManualGram(_manualGram);
        input.setManualCalorie(_manualCalorie);

        // The values are read back through the getters, so Nutrition carries the same scaled
        // calorie and gram as the Food2.
        Nutrition _nutrition = new Nutrition();
        _nutrition.setCalories(input.getManualCalorie());
        _nutrition.setTotalGram(input.getManualGram());
        input.setNutrition(_nutrition);

        return input;
    }
}
