/*
 * Shows a list of strings, one text cell per item, after setData supplies the context and items
 * and triggers a refresh.
 */
package cn.seldenor.anxinda.driver.adapter;

import android.content.Context;
import android.support.design.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TextListAdapter extends BaseAdapter {


    Context context;
    List<String> items;

    /**
     * Must be called before the list binds any row, since getView inflates with this context; the
     * items list is kept by reference, not copied.
     */
    public void setData(Context context, List<String> items) {
        this.context = context;
        this.items = items;
        List<String> strings = new ArrayList<>();

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows appear until setData is called.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = View.inflate(context, cn.seldenor.anxinda.driver.R.layout.cell_text_item, null);
        TextView text = (TextView) view.findViewById(R.id.image);
        text.setText(items.get(position));
        return view;
    }


}
