/*
 * Loads region.json off the UI thread. onPostExecute then builds three side-by-side NumberPickers
 * in an AlertDialog and fills them top-down through fill, with each level reading the children of
 * the area selected above it. Changing a province or city refills every level below it, and OK
 * hands the three selected JSON objects to the subclass's onPicked; a read or parse failure goes
 * to onLoadError instead. selectedNames is shared state: doInBackground stores the execute
 * arguments, the first fill reads them, and then the array is emptied.
 */
package cn.seldenor.ezcx.client.apublic.widget;

import android.app.Activity;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 省市区三级选择：后台读取 assets/region.json，再弹出省、市、区三列滚轮
 * region.json 为省份数组，每项 {"areaId","areaName","children"}，children 为下一级（区县无 children）
 * execute 的参数依次是默认选中的省、市、区名称，找不到时选第一项
 */
public abstract class AreaPickerTask extends AsyncTask<String, Void, JSONArray> {
    protected Activity activity;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private boolean provinceCyclic = true;
    private boolean cityCyclic = true;
    /**
     * Holds the names passed to execute, indexed by level; any level at or beyond the array's
     * length selects index 0.
     */
    private String[] selectedNames;

    public AreaPickerTask(Activity activity) {
        this.activity = activity;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setProvinceCyclic(boolean provinceCyclic) {
        this.provinceCyclic = provinceCyclic;
    }

    public void setCityCyclic(boolean cityCyclic) {
        this.cityCyclic = cityCyclic;
    }

    protected abstract void onPicked(JSONObject province, JSONObject city, JSONObject district);

    protected abstract void onLoadError();

    @Override
    protected JSONArray doInBackground(String... names) {
        // Stored here because execute's arguments reach only doInBackground, while fill reads them
        // later on the UI thread.
        selectedNames = names;
        try (InputStream in = activity.getAssets().open("region.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies the asset in 4096-byte chunks until read returns -1, then decodes the whole
            // buffer as UTF-8 at once, so a multibyte character split across chunks is still
            // decoded correctly.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return new JSONArray(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            // Both a missing asset and malformed JSON end up as null, which onPostExecute turns
            // into onLoadError.
            return null;
        }
    }

    @Override
    protected void onPostExecute(JSONArray provinces) {
        if (provinces == null) {
            onLoadError();
            return;
        }
        final NumberPicker[] pickers = new NumberPicker[3];
        LinearLayout layout = new LinearLayout(activity);
        for (int i = 0; i < pickers.length; i++) {
            final int level = i;
            pickers[i] = new NumberPicker(activity);
            // A width of 0 with weight 1 gives each of the three columns an equal third of the
            // row.
            layout.addView(pickers[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            // A new province refills the cities and a new city refills the districts.
            if (level < 2) {
                pickers[i].setOnValueChangedListener((picker, oldVal, newVal) ->
                        fill(pickers, level + 1, area(picker).optJSONArray("children")));
            }
        }
        fill(pickers, 0, provinces);
        // The names given to execute only pick the first selection.
        selectedNames = new String[0];
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (d, which) ->
                        onPicked(area(pickers[0]), area(pickers[1]), area(pickers[2])))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }

    private static JSONObject area(NumberPicker picker) {
        // The tag set in fill is the JSONArray currently shown, so the picker's value indexes
        // straight into it.
        return ((JSONArray) picker.getTag()).optJSONObject(picker.getValue());
    }

    /**
     * Shows the areas in the picker of this level, then fills the levels below from the selection.
     */
    private void fill(NumberPicker[] pickers, int level, JSONArray areas) {
        String[] names = new String[areas.length()];
        int selected = 0;
        for (int i = 0; i < names.length; i++) {
            names[i] = areas.optJSONObject(i).optString("areaName");
            // If a name appears twice at one level, the later index wins, because the loop keeps
            // overwriting selected. For example, execute(p, c) passes two names, so level 2 keeps
            // index 0.
            if (level < selectedNames.length && names[i].equals(selectedNames[level])) {
                selected = i;
            }
        }
        NumberPicker picker = pickers[level];
        picker.setTag(areas);
        // The old names must go before the range shrinks, or NumberPicker rejects the new range.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(selected);
        // Districts always wrap; only province and city wrapping follow the setters.
        picker.setWrapSelectorWheel(level == 0 ? provinceCyclic : level == 1 ? cityCyclic : true);
        if (level < 2) {
            // Cascades downward: filling the provinces fills the city list from the selected
            // province, which in turn fills the district list, so one call at level 0 sets all
            // three columns.
            fill(pickers, level + 1, areas.optJSONObject(selected).optJSONArray("children"));
        }
    }
}
